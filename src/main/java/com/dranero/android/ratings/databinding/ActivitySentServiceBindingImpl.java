/*
 * Binds the activity_sent_service layout to SentServiceViewModel and picks the subtitle text from
 * showRatingBelowMessage. Setting the view model, or a change in that LiveData, sets a dirty bit
 * and requests a rebind. executeBindings copies and clears the bits under a lock, registers the
 * current LiveData, and sets the subtitle. The seven views are looked up once, by id, when the
 * binding is constructed.
 */
package com.dranero.android.ratings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranero.android.ratings.BR;
import com.dranero.android.ratings.R;
import com.dranero.android.ratings.ui.service.sent.SentServiceViewModel;

/**
 * Binding of activity_sent_service: the subtitle tells of a rating below the threshold when the view
 * model says so.
 */
public class ActivitySentServiceBindingImpl extends ActivitySentServiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. mapBindings fills 8 slots, and the
        // constructor casts indices 1 to 7 to their view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratingServiceToolbar, 1);
        sViewsWithIds.put(R.id.ratingServiceToolbarTitle, 2);
        sViewsWithIds.put(R.id.sentCloseButton, 3);
        sViewsWithIds.put(R.id.sentImageView, 4);
        sViewsWithIds.put(R.id.sentRateAnotherButton, 5);
        sViewsWithIds.put(R.id.sentTextMessageSubtitle, 6);
        sViewsWithIds.put(R.id.sentTextMessageTitle, 7);
    }

    public ActivitySentServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySentServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the single LiveData in slot 0. The cast views
        // must follow the order of the base constructor's parameters.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        setRootTag(root);
        // Invalidating at construction makes the first pass set the subtitle even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the invalidate-all bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SentServiceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SentServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on the binding's viewModel property are notified before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds showRatingBelowMessage. A change to any other slot or field is ignored.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during binding
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SentServiceViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowRatingBelowMessage = null;
        boolean showBelow = false;
        // 0x7 covers all three bits, so any one of them rebinds the subtitle.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelShowRatingBelowMessage = viewModel.getShowRatingBelowMessage();
            }
            // Registers the current LiveData in slot 0 and replaces the earlier one, so
            // onFieldChange follows whichever view model is set.
            updateLiveDataRegistration(0, viewModelShowRatingBelowMessage);
            // safeUnbox turns null into false. With no view model or no value yet, the normal
            // subtitle shows.
            showBelow = ViewDataBinding.safeUnbox(viewModelShowRatingBelowMessage != null ? viewModelShowRatingBelowMessage.getValue() : null);
            this.sentTextMessageSubtitle.setText(showBelow ? R.string.rating_service_sent_below : R.string.rating_service_sent_subtitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showRatingBelowMessage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
