// Stand-in for Braze (Appboy) marketing SDK: records calls, sends nothing (see com.appboy.Appboy).
// A push is Braze's when its data says so ("_ab": "true"); the stand-in takes it and shows nothing.
package com.appboy;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class AppboyFirebaseMessagingService {

    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        boolean braze = "true".equals(remoteMessage.getData().get("_ab"));
        if (braze) {
            Appboy.getInstance(context).calls.add("handleBrazeRemoteMessage");
        }
        return braze;
    }
}
