/*
 * Forwards each options selection change with the source id fixed at construction. One Listener
 * can then serve several components and tell them apart by that id. The selected list is passed
 * through unchanged.
 */
package com.dranero.android.ratings.generated.callback;

/**
 * Hands RMSOptionsComponent's selection changes to the binding that owns it, tagged with the source
 * id.
 */
public final class RMSOptionsComponentListener implements com.dranero.android.ratings.views.RMSOptionsComponent.RMSOptionsComponentListener {
    final Listener mListener;
    final int mSourceId;

    public RMSOptionsComponentListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onOptionsSelectionChange(java.util.List<com.dranero.android.ratings.entities.Option> selectedOptions) {
        mListener._internalCallbackOnOptionsSelectionChange(mSourceId, selectedOptions);
    }

    public interface Listener {
        void _internalCallbackOnOptionsSelectionChange(int sourceId, java.util.List<com.dranero.android.ratings.entities.Option> selectedOptions);
    }
}
