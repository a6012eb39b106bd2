/*
 * Declares the sent-service screen's binding type: public view fields filled once by the
 * constructor, a bindable SentServiceViewModel slot, and static factories for
 * R.layout.activity_sent_service. The non-deprecated inflate and bind overloads supply
 * DataBindingUtil's default component and pass to the deprecated overloads, which call
 * inflateInternal or ViewDataBinding.bind. Subclasses implement setViewModel and supply the
 * located views through the constructor.
 */
package com.dranero.android.ratings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dranero.android.ratings.R;

public abstract class ActivitySentServiceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar ratingServiceToolbar;
    @NonNull
    public final android.widget.TextView ratingServiceToolbarTitle;
    @NonNull
    public final android.widget.Button sentCloseButton;
    @NonNull
    public final android.widget.ImageView sentImageView;
    @NonNull
    public final android.widget.TextView sentRateAnotherButton;
    @NonNull
    public final android.widget.TextView sentTextMessageSubtitle;
    @NonNull
    public final android.widget.TextView sentTextMessageTitle;
    /**
     * Only a subclass writes this field, through setViewModel. getViewModel returns it as stored,
     * which is null before any view model is set.
     */
    @Bindable
    protected com.dranero.android.ratings.ui.service.sent.SentServiceViewModel mViewModel;

    /**
     * The subclass passes views it has already found in the inflated layout. _localFieldCount
     * sizes the observable slots held by the base class.
     */
    protected ActivitySentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar ratingServiceToolbar
        , android.widget.TextView ratingServiceToolbarTitle
        , android.widget.Button sentCloseButton
        , android.widget.ImageView sentImageView
        , android.widget.TextView sentRateAnotherButton
        , android.widget.TextView sentTextMessageSubtitle
        , android.widget.TextView sentTextMessageTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingServiceToolbar = ratingServiceToolbar;
        this.ratingServiceToolbarTitle = ratingServiceToolbarTitle;
        this.sentCloseButton = sentCloseButton;
        this.sentImageView = sentImageView;
        this.sentRateAnotherButton = sentRateAnotherButton;
        this.sentTextMessageSubtitle = sentTextMessageSubtitle;
        this.sentTextMessageTitle = sentTextMessageTitle;
    }
    public abstract void setViewModel(@Nullable com.dranero.android.ratings.ui.service.sent.SentServiceViewModel viewModel);
    @Nullable
    public com.dranero.android.ratings.ui.service.sent.SentServiceViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivitySentServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySentServiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySentServiceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySentServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySentServiceBinding>inflateInternal(inflater, R.layout.activity_sent_service, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySentServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the inflated view has no layout parameters from a
        // container until it is added somewhere.
        return ViewDataBinding.<ActivitySentServiceBinding>inflateInternal(inflater, R.layout.activity_sent_service, null, false, component);
    }
    @Deprecated
    public static ActivitySentServiceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, with
        // R.layout.activity_sent_service passed as the layout of the given view.
        return (ActivitySentServiceBinding)ViewDataBinding.bind(component, view, R.layout.activity_sent_service);
    }
}
