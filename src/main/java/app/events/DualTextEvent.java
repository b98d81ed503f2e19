/*
 * Event payload whose text field holds only the first constructor argument; the second is not
 * kept.
 */
package app.events;

public class DualTextEvent {

    public String text;

    public DualTextEvent(String productDetails, String galleryUrl) {
        this.text = productDetails;
    }
}
