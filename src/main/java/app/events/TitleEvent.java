/*
 * Event payload holding one title text in a public field.
 */
package app.events;

public class TitleEvent {

    public String text;

    public TitleEvent(String text) {
        this.text = text;
    }
}
