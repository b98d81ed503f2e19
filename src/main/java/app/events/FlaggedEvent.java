/*
 * Event payload whose constructor takes two texts and a boolean but stores none.
 */
package app.events;

public class FlaggedEvent {

    public FlaggedEvent(String productDetails, String galleryUrl, boolean isLandspace) {
    }
}
