/*
 * Forwards the rating value and the threshold flag unchanged, with the source id fixed at
 * construction first. One Listener can then handle several rating components by checking that id.
 */
package com.dranero.android.ratings.generated.callback;

/**
 * Hands RMSRatingComponent's rating changes to the binding that owns it, tagged with the source id.
 */
public final class RMSRatingComponentListener implements com.dranero.android.ratings.views.RMSRatingComponent.RMSRatingComponentListener {
    final Listener mListener;
    final int mSourceId;

    public RMSRatingComponentListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRatingChanged(float rating, boolean ratingThresholdValidation) {
        mListener._internalCallbackOnRatingChanged(mSourceId, rating, ratingThresholdValidation);
    }

    public interface Listener {
        void _internalCallbackOnRatingChanged(int sourceId, float rating, boolean ratingThresholdValidation);
    }
}
