// Stand-in for Braze (Appboy) marketing SDK: records calls, sends nothing (see com.appboy.Appboy).
// The action of a push's deep link: a web link opens through openUriWithWebViewActivityFromPush,
// anything else through ACTION_VIEW.
package com.appboy.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UriAction {

    private final Uri uri;
    private final Bundle extras;

    public UriAction(UriAction original) {
        this.uri = original.uri;
        this.extras = original.extras;
    }

    public Uri getUri() {
        return uri;
    }

    public void execute(Context context) {
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            openUriWithWebViewActivityFromPush(context, uri, extras);
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void openUriWithWebViewActivityFromPush(Context context, Uri uri, Bundle extras) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
