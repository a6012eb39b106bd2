// Stand-in for Braze (Appboy) marketing SDK: records calls, sends nothing (see com.appboy.Appboy).
// No push reaches the stand-in, so the navigator set here is kept and used only if one did.
package com.appboy.ui;

import android.content.Context;

import com.appboy.ui.actions.UriAction;

public class AppboyNavigator {

    private static AppboyNavigator navigator;

    public static void setAppboyNavigator(AppboyNavigator appboyNavigator) {
        navigator = appboyNavigator;
    }

    public void gotoUri(Context context, UriAction uriAction) {
        uriAction.execute(context);
    }
}
