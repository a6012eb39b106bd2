package g.j.a;

import com.segment.analytics.Analytics;

/**
 * The app's typed tracking client: each method sends one event of the tracking plan through
 * Segment's Analytics.track with the typed properties built by that event's Builder.
 */
public final class j_2 {

    private final Analytics analytics;

    public j_2(Analytics analytics) {
        this.analytics = analytics;
    }

    public void a(a props) {
        analytics.track("Button Clicked", props.properties);
    }

    public void b(b props) {
        analytics.track("Product Viewed", props.properties);
    }

    public void c(c props) {
        analytics.track("Product Added", props.properties);
    }

    public void d(d props) {
        analytics.track("Product List Viewed", props.properties);
    }

    public void e(e props) {
        analytics.track("Product Quantity Edited", props.properties);
    }

    public void f(f_2 props) {
        analytics.track("Product Removed", props.properties);
    }

    public void g(h_2 props) {
        analytics.track("Quantity Interaction", props.properties);
    }
}
