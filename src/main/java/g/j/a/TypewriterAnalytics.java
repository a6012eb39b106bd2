package g.j.a;

import com.segment.analytics.Analytics;

/**
 * The app's typed tracking client: each method sends one event of the tracking plan through
 * Segment's Analytics.track with the typed properties built by that event's Builder.
 */
public final class TypewriterAnalytics {

    private final Analytics analytics;

    /** @param analytics null while Segment is off (no key): the events are dropped. */
    public TypewriterAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    private void track(String event, com.segment.analytics.Properties properties) {
        if (analytics != null) {
            analytics.track(event, properties);
        }
    }

    public void buttonClicked(ButtonClicked props) {
        track("Button Clicked", props.properties);
    }

    public void productViewed(ProductViewed props) {
        track("Product Viewed", props.properties);
    }

    public void productAdded(ProductAdded props) {
        track("Product Added", props.properties);
    }

    public void productListViewed(ProductListViewed props) {
        track("Product List Viewed", props.properties);
    }

    public void productQuantityEdited(ProductQuantityEdited props) {
        track("Product Quantity Edited", props.properties);
    }

    public void productRemoved(ProductRemoved props) {
        track("Product Removed", props.properties);
    }

    public void quantityInteraction(QuantityInteraction props) {
        track("Quantity Interaction", props.properties);
    }
}
