package com.google.android.play.core.common;

import android.content.IntentSender;
import android.os.Bundle;

/**
 * Stand-in for Play Core's interface (not served here): what starts the store's update flow for
 * a result. An Activity implements it with its own startIntentSenderForResult.
 */
public interface IntentSenderForResultStarter {
    void startIntentSenderForResult(IntentSender intent, int requestCode, android.content.Intent fillInIntent,
                                    int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException;
}
