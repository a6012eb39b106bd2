/*
 * Keeps the views of the rating-service screen in step with a RatingServiceViewModel. Setting the
 * view model, or a change in any of its six observed LiveData fields, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits, re-reads only the
 * LiveData sections whose bits are set, and pushes the values to the texts, the submit button, the
 * content, progress and error visibility, and the options and rating components. The two
 * components report user input through callback objects made in the constructor, which pass it on
 * to the current view model. All reads and writes of mDirtyFlags happen under the instance lock.
 */
package com.dranero.android.ratings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranero.android.ratings.BR;
import com.dranero.android.ratings.R;
import com.dranero.android.ratings.ui.service.rating.RatingServiceViewModel;

/**
 * Implements both generated Listener interfaces so that the callback objects built with source ids
 * 1 and 2 can call back into _internalCallbackOnRatingChanged and
 * _internalCallbackOnOptionsSelectionChange on this instance.
 */
public class ActivityRatingServiceBindingImpl extends ActivityRatingServiceBinding implements com.dranero.android.ratings.generated.callback.RMSOptionsComponentListener.Listener, com.dranero.android.ratings.generated.callback.RMSRatingComponentListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expressions, with their slot in the bindings
        // array; mapBindings uses this table to put each one in slots 10 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratingServiceToolbar, 10);
        sViewsWithIds.put(R.id.ratingServiceToolbarTitle, 11);
        sViewsWithIds.put(R.id.ratingServiceErrorText, 12);
        sViewsWithIds.put(R.id.ratingServiceContent, 13);
        sViewsWithIds.put(R.id.ratingServiceTvNoteLabel, 14);
        sViewsWithIds.put(R.id.ratingServiceTvNoteOptionalLabel, 15);
        sViewsWithIds.put(R.id.ratingServiceEtNote, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // callbacks
    @Nullable
    private final com.dranero.android.ratings.views.RMSOptionsComponent.RMSOptionsComponentListener mCallback2;
    @Nullable
    private final com.dranero.android.ratings.views.RMSRatingComponent.RMSRatingComponentListener mCallback1;

    public ActivityRatingServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array. Slots 0 to 9 hold views found through their layout
        // tags, and slots 10 to 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRatingServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, 0 to 5. They match the ids passed to
        // updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[9]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ProgressBar) bindings[2]
            , (com.dranero.android.ratings.views.RMSOptionsComponent) bindings[8]
            , (com.dranero.android.ratings.views.RMSRatingComponent) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to find expression-bound views leaves those
        // views with no binding tag once binding is set up.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.ratingServiceBtSubmit.setTag(null);
        this.ratingServiceErrorContent.setTag(null);
        this.ratingServiceProgress.setTag(null);
        this.ratingServiceRMSOptionsComponent.setTag(null);
        this.ratingServiceRMSRatingComponent.setTag(null);
        this.ratingServiceTvQuestion.setTag(null);
        this.ratingServiceTvUseCaseId.setTag(null);
        this.ratingServiceTvUseCaseType.setTag(null);
        // Tags the root with this binding so that the data binding library can look the binding up
        // from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dranero.android.ratings.generated.callback.RMSOptionsComponentListener(this, 2);
        mCallback1 = new com.dranero.android.ratings.generated.callback.RMSRatingComponentListener(this, 1);
        // Schedules the first full bind, which is also the bind that installs the two component
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 is assigned on its own, not ORed in, because every section mask in
                // executeBindings includes 0x100, so this single bit reruns all of them.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x80 from setViewModel and the all-ones
            // value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((com.dranero.android.ratings.entities.Status) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RatingServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.dranero.android.ratings.entities.Status Status) {
        // Only stores the value. It sets no dirty bit and asks for no rebind, and executeBindings
        // does not read mStatus.
        this.mStatus = Status;
    }
    @Override
    public void setViewModel(@Nullable RatingServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every data mask, so a new view model makes every LiveData section
            // read again and register again against it. The listener section, bit 0x100, is not
            // run again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true tells the
        // base class to rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuestionResourceId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitIsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOptionsIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUseCaseId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRequestTypeResourceId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelRatingView((androidx.lifecycle.MutableLiveData<com.dranero.android.ratings.entities.RatingView>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuestionResourceId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelQuestionResourceId, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Bit 0x1 then selects only the
        // questionResourceId section for the next executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitIsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubmitIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOptionsIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOptionsIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseCaseId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUseCaseId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRequestTypeResourceId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRequestTypeResourceId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingView(androidx.lifecycle.MutableLiveData<com.dranero.android.ratings.entities.RatingView> ViewModelRatingView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A change that lands while the bindings
        // run sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelQuestionResourceId = null;
        int viewModelQuestionResourceIdGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSubmitIsEnabled = null;
        boolean viewModelSubmitIsEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOptionsIsVisible = null;
        boolean viewModelOptionsIsVisibleGetValue = false;
        com.dranero.android.ratings.ui.service.rating.RatingServiceViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUseCaseId = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRequestTypeResourceId = null;
        androidx.lifecycle.MutableLiveData<com.dranero.android.ratings.entities.RatingView> viewModelRatingView = null;
        java.lang.String viewModelUseCaseIdGetValue = null;
        java.lang.String viewModelUseCaseIdGetValueRatingServiceTvUseCaseIdAndroidStringRatingServiceUsecaseid = null;
        int viewModelRequestTypeResourceIdGetValue = 0;
        java.lang.Integer ratingViewRatingThreshold = null;
        com.dranero.android.ratings.entities.Question ratingViewQuestion = null;
        com.dranero.android.ratings.entities.RatingView ratingViewGetValue = null;
        com.dranero.android.ratings.entities.Status ratingViewStatus = null;
        java.util.List<com.dranero.android.ratings.entities.Option> ratingViewQuestionOptions = null;
        int ratingViewRatingMaxValueGetValue = 0;
        java.lang.Integer ratingViewRatingMinValue = null;
        java.lang.String ratingViewQuestionAnswerType = null;
        int ratingViewRatingMinValueGetValue = 0;
        int ratingViewRatingThresholdGetValue = 0;
        java.lang.Integer ratingViewRatingMaxValue = null;
        java.lang.String ratingViewRatingType = null;
        boolean ratingViewStatusActivityLoaded = false;
        boolean ratingViewStatusLoading = false;
        boolean ratingViewStatusLoadingError = false;

        // 0x1bf is bits 0 to 5, 7 and 8, the union of all data sections. Bit 6 is never set
        // anywhere in this class.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Runs when the question LiveData changed (0x1), the view model was replaced (0x80) or
            // everything was invalidated (0x100). For example, dirtyFlags 0x80 passes here, and
            // 0x2 does not.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.questionResourceId
                        viewModelQuestionResourceId = viewModel.getQuestionResourceId();
                    }
                    // Moves the observer in slot 0 to the LiveData just read. When there is no
                    // view model, the null passed here leaves that slot without a LiveData, and
                    // safeUnbox below turns the missing value into 0.
                    updateLiveDataRegistration(0, viewModelQuestionResourceId);


                    // read viewModel.questionResourceId.getValue()
                    viewModelQuestionResourceIdGetValue = ViewDataBinding.safeUnbox(viewModelQuestionResourceId != null ? viewModelQuestionResourceId.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitIsEnabled
                        viewModelSubmitIsEnabled = viewModel.getSubmitIsEnabled();
                    }
                    // The same pattern applies to slot 1. A null view model, LiveData or value
                    // unboxes to false, so the submit button is disabled.
                    updateLiveDataRegistration(1, viewModelSubmitIsEnabled);


                    // read viewModel.submitIsEnabled.getValue()
                    viewModelSubmitIsEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSubmitIsEnabled != null ? viewModelSubmitIsEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.optionsIsVisible
                        viewModelOptionsIsVisible = viewModel.getOptionsIsVisible();
                    }
                    // Slot 2 observes options visibility. A missing value becomes false and hides
                    // the options component.
                    updateLiveDataRegistration(2, viewModelOptionsIsVisible);


                    // read viewModel.optionsIsVisible.getValue()
                    viewModelOptionsIsVisibleGetValue = ViewDataBinding.safeUnbox(viewModelOptionsIsVisible != null ? viewModelOptionsIsVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useCaseId
                        viewModelUseCaseId = viewModel.getUseCaseId();
                    }
                    updateLiveDataRegistration(3, viewModelUseCaseId);


                    // The value may stay null. It is passed to the format arguments as it is, and
                    // the label is still built from R.string.rating_service_usecaseid.
                    if (viewModelUseCaseId != null) {
                        // read viewModel.useCaseId.getValue()
                        viewModelUseCaseIdGetValue = viewModelUseCaseId.getValue();
                    }


                    // format the use case id label
                    viewModelUseCaseIdGetValueRatingServiceTvUseCaseIdAndroidStringRatingServiceUsecaseid = ratingServiceTvUseCaseId.getResources().getString(R.string.rating_service_usecaseid, viewModelUseCaseIdGetValue);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestTypeResourceId
                        viewModelRequestTypeResourceId = viewModel.getRequestTypeResourceId();
                    }
                    // Slot 4 observes the request type resource id. It unboxes to 0 when the view
                    // model, LiveData or value is missing.
                    updateLiveDataRegistration(4, viewModelRequestTypeResourceId);


                    // read viewModel.requestTypeResourceId.getValue()
                    viewModelRequestTypeResourceIdGetValue = ViewDataBinding.safeUnbox(viewModelRequestTypeResourceId != null ? viewModelRequestTypeResourceId.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ratingView
                        viewModelRatingView = viewModel.getRatingView();
                    }
                    // Slot 5 observes the whole RatingView. Every field read below is
                    // null-guarded, so a missing RatingView leaves the Integer limits null, which
                    // unbox to 0, and makes all three status flags false.
                    updateLiveDataRegistration(5, viewModelRatingView);


                    if (viewModelRatingView != null) {
                        // read viewModel.ratingView.getValue()
                        ratingViewGetValue = viewModelRatingView.getValue();
                    }


                    // Limits and threshold stay boxed until safeUnbox. A RatingView with
                    // ratingMaxValue null still sends 0 to setRmsRatingMax.
                    if (ratingViewGetValue != null) {
                        // read viewModel.ratingView.getValue().ratingMaxValue
                        ratingViewRatingMaxValue = ratingViewGetValue.getRatingMaxValue();
                    }

                    if (ratingViewGetValue != null) {
                        // read viewModel.ratingView.getValue().ratingThreshold
                        ratingViewRatingThreshold = ratingViewGetValue.getRatingThreshold();
                    }

                    if (ratingViewGetValue != null) {
                        // read viewModel.ratingView.getValue().ratingType
                        ratingViewRatingType = ratingViewGetValue.getRatingType();
                    }
                    if (ratingViewGetValue != null) {
                        // read viewModel.ratingView.getValue().status
                        ratingViewStatus = ratingViewGetValue.getStatus();
                    }

                    if (ratingViewGetValue != null) {
                        // read viewModel.ratingView.getValue().ratingMinValue
                        ratingViewRatingMinValue = ratingViewGetValue.getRatingMinValue();
                    }
                    if (ratingViewGetValue != null) {
                        // read viewModel.ratingView.getValue().question
                        ratingViewQuestion = ratingViewGetValue.getQuestion();
                    }


                    ratingViewRatingMaxValueGetValue = ViewDataBinding.safeUnbox(ratingViewRatingMaxValue);

                    ratingViewRatingThresholdGetValue = ViewDataBinding.safeUnbox(ratingViewRatingThreshold);

                    // visibility of content, progress and error views follows the loading status
                    ratingViewStatusActivityLoaded = ratingViewStatus == com.dranero.android.ratings.entities.Status.ACTIVITY_LOADED;
                    // At most one of these three flags is true. For example, LOADING shows only
                    // the progress bar, and null or any other status hides the content, error and
                    // progress views.
                    ratingViewStatusLoading = ratingViewStatus == com.dranero.android.ratings.entities.Status.LOADING;
                    ratingViewStatusLoadingError = ratingViewStatus == com.dranero.android.ratings.entities.Status.LOADING_ERROR;

                    ratingViewRatingMinValueGetValue = ViewDataBinding.safeUnbox(ratingViewRatingMinValue);

                    // The answer type and options come from the nested question. When question is
                    // null, both stay null and reach the options component as null.
                    if (ratingViewQuestion != null) {
                        // read viewModel.ratingView.getValue().question.answerType
                        ratingViewQuestionAnswerType = ratingViewQuestion.getAnswerType();
                    }
                    if (ratingViewQuestion != null) {
                        // read viewModel.ratingView.getValue().question.options
                        ratingViewQuestionOptions = ratingViewQuestion.getOptions();
                    }
            }
        }

        // Every rating-derived value is pushed again together, even when only one field of the
        // RatingView changed, because the whole value sits behind a single LiveData bit.
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.dranero.android.ratings.extensions.ViewKt.bindIsVisible(this.mboundView6, ratingViewStatusActivityLoaded);
            com.dranero.android.ratings.extensions.ViewKt.bindIsVisible(this.ratingServiceErrorContent, ratingViewStatusLoadingError);
            com.dranero.android.ratings.extensions.ViewKt.bindIsVisible(this.ratingServiceProgress, ratingViewStatusLoading);
            this.ratingServiceRMSOptionsComponent.setRmsOptionsEntries(ratingViewQuestionOptions);
            this.ratingServiceRMSOptionsComponent.setRmsOptionsType(ratingViewQuestionAnswerType);
            this.ratingServiceRMSRatingComponent.setRmsRatingType(ratingViewRatingType);
            this.ratingServiceRMSRatingComponent.setRmsRatingMax(ratingViewRatingMaxValueGetValue);
            this.ratingServiceRMSRatingComponent.setRmsRatingMin(ratingViewRatingMinValueGetValue);
            this.ratingServiceRMSRatingComponent.setRmsRatingThreshold(ratingViewRatingThresholdGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Uses the unboxed value computed in the 0x182 section, so it runs under the same
            // mask.
            this.ratingServiceBtSubmit.setEnabled(viewModelSubmitIsEnabledGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Visibility from optionsIsVisible is applied after the 0x1a0 section. When both
            // sections run in one pass, this is the setting the component keeps.
            com.dranero.android.ratings.extensions.ViewKt.bindIsVisible(this.ratingServiceRMSOptionsComponent, viewModelOptionsIsVisibleGetValue);
        }
        // Only bit 8 reaches here, so the listeners are set on the first bind and after
        // invalidateAll, not when the view model changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ratingServiceRMSOptionsComponent.setRmsOptionsListener(mCallback2);
            this.ratingServiceRMSRatingComponent.setRmsRatingListener(mCallback1);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The int overload of setText treats the value as a string resource id.
            this.ratingServiceTvQuestion.setText(viewModelQuestionResourceIdGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Goes through the binding adapter, not TextView.setText directly. The adapter skips
            // the update when the new text matches the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingServiceTvUseCaseId, viewModelUseCaseIdGetValueRatingServiceTvUseCaseIdAndroidStringRatingServiceUsecaseid);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.ratingServiceTvUseCaseType.setText(viewModelRequestTypeResourceIdGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnOptionsSelectionChange(int sourceId , java.util.List<com.dranero.android.ratings.entities.Option> data) {
        // localize variables for thread safety
        // viewModel
        com.dranero.android.ratings.ui.service.rating.RatingServiceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local. When no view model is set, the selected options
        // are dropped without effect.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the list from the options component straight to the view model as it came.
            viewModel.setSelectedOptions(data);
        }
    }
    @Override
    public final void _internalCallbackOnRatingChanged(int sourceId , float rating, boolean isVisible) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dranero.android.ratings.ui.service.rating.RatingServiceViewModel viewModel = mViewModel;



        // Same local copy and null check as the options callback, so a rating change with no view
        // model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Visibility is set before the score. Both come from the same rating component event,
            // and sourceId is not examined.
            viewModel.setOptionsVisibility(isVisible);
            viewModel.setScore(rating);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.questionResourceId
        flag 1 (0x2L): viewModel.submitIsEnabled
        flag 2 (0x4L): viewModel.optionsIsVisible
        flag 3 (0x8L): viewModel.useCaseId
        flag 4 (0x10L): viewModel.requestTypeResourceId
        flag 5 (0x20L): viewModel.ratingView
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
