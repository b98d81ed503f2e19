/*
 * Event payload keeping only the first constructor argument as text; the name is not stored.
 */
package app.events;

public class NameTextEvent {

    public String text;

    public NameTextEvent(String dateTime, String name) {
        this.text = dateTime;
    }
}
