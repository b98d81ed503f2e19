/*
 * Event payload holding one label text in a public field.
 */
package app.events;

public class LabelEvent {

    public String text;

    public LabelEvent(String text) {
        this.text = text;
    }
}
