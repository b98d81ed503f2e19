/*
 * Event payload whose constructor takes two strings but stores neither of them.
 */
package app.events;

public class StringPairEvent {

    public StringPairEvent(String first, String second) {

    }
}
