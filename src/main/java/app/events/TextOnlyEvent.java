/*
 * Event payload whose constructor takes a text but keeps no field.
 */
package app.events;

public class TextOnlyEvent {

    public TextOnlyEvent(String text) {
    }
}
