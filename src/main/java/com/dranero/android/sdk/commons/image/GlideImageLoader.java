/*
 * Static access to Glide for a Context: one method returns the shared Glide singleton, the other
 * that Context's request manager cast to GlideRequestManager.
 */
package com.dranero.android.sdk.commons.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideImageLoader {
    @NonNull
    public static Glide getRequestManager(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static GlideRequestManager getRetriever(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }
}
