/*
 * Event payload whose constructor takes an index but keeps no field.
 */
package app.events;

public class IndexEvent {

    public IndexEvent(int index) {

    }
}
