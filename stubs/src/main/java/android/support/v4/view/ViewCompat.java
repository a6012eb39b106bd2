// Stand-in for the old support library's ViewCompat, which hellocharts 1.5.8 calls. The served
// support-compat AAR can't be used: its resources clash with androidx core's in aapt. Only the
// member that hellocharts calls.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

    private ViewCompat() {
    }

    /** Redraws the view on the next animation frame. */
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
