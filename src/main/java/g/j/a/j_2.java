package g.j.a;

import com.segment.analytics.Analytics;

/**
 * The app's typed tracking client: each method sends one event of the tracking plan through
 * Segment's Analytics.track with the typed properties built by that event's Builder.
 */
public final class j_2 {

    private final Analytics analytics;

    /** @param analytics null while Segment is off (no key): the events are dropped. */
    public j_2(Analytics analytics) {
        this.analytics = analytics;
    }

    private void track(String event, com.segment.analytics.Properties properties) {
        if (analytics != null) {
            analytics.track(event, properties);
        }
    }

    public void a(a props) {
        track("Button Clicked", props.properties);
    }

    public void b(b props) {
        track("Product Viewed", props.properties);
    }

    public void c(c props) {
        track("Product Added", props.properties);
    }

    public void d(d props) {
        track("Product List Viewed", props.properties);
    }

    public void e(e props) {
        track("Product Quantity Edited", props.properties);
    }

    public void f(f_2 props) {
        track("Product Removed", props.properties);
    }

    public void g(h_2 props) {
        track("Quantity Interaction", props.properties);
    }
}
