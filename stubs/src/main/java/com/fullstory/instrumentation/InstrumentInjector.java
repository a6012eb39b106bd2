// Stand-in for the calls that FullStory's build plugin writes in place of Android ones: each does
// the Android call it stands for (Log.d, ImageView.setImageResource) and records nothing.
package com.fullstory.instrumentation;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

public final class InstrumentInjector {

    private InstrumentInjector() {
    }

    public static void init(Context application, Context base) {
    }

    public static int log_d(String tag, String message) {
        return Log.d(tag, message);
    }

    public static void Resources_setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
