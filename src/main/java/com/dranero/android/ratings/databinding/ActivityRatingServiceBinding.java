/*
 * Declares the binding for the activity_rating_service layout: one final reference per named view,
 * plus two bindable variables, a Status and a RatingServiceViewModel. The constructor receives
 * every view already resolved and passes the component, the root and the local field count to
 * ViewDataBinding. The setters are abstract, so a subclass decides how a new value is stored and
 * applied, while the getters only return the stored fields. Instances come from the static inflate
 * and bind methods. Their short forms fill in DataBindingUtil's default component and delegate to
 * the deprecated long forms, which pass R.layout.activity_rating_service to the ViewDataBinding
 * helpers.
 */
package com.dranero.android.ratings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranero.android.ratings.R;
import com.dranero.android.ratings.entities.Status;
import com.dranero.android.ratings.ui.service.rating.RatingServiceViewModel;
import com.dranero.android.ratings.views.RMSOptionsComponent;
import com.dranero.android.ratings.views.RMSRatingComponent;

public abstract class ActivityRatingServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button ratingServiceBtSubmit;

  @NonNull
  public final ScrollView ratingServiceContent;

  @NonNull
  public final LinearLayout ratingServiceErrorContent;

  @NonNull
  public final TextView ratingServiceErrorText;

  @NonNull
  public final EditText ratingServiceEtNote;

  @NonNull
  public final ProgressBar ratingServiceProgress;

  @NonNull
  public final RMSOptionsComponent ratingServiceRMSOptionsComponent;

  @NonNull
  public final RMSRatingComponent ratingServiceRMSRatingComponent;

  @NonNull
  public final Toolbar ratingServiceToolbar;

  @NonNull
  public final TextView ratingServiceToolbarTitle;

  @NonNull
  public final TextView ratingServiceTvNoteLabel;

  @NonNull
  public final TextView ratingServiceTvNoteOptionalLabel;

  @NonNull
  public final TextView ratingServiceTvQuestion;

  @NonNull
  public final TextView ratingServiceTvUseCaseId;

  @NonNull
  public final TextView ratingServiceTvUseCaseType;

  @Bindable
  protected Status mStatus;

  @Bindable
  protected RatingServiceViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored as given in
   * the field of the same name, and none is checked here.
   */
  protected ActivityRatingServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ratingServiceBtSubmit, ScrollView ratingServiceContent,
      LinearLayout ratingServiceErrorContent, TextView ratingServiceErrorText,
      EditText ratingServiceEtNote, ProgressBar ratingServiceProgress,
      RMSOptionsComponent ratingServiceRMSOptionsComponent,
      RMSRatingComponent ratingServiceRMSRatingComponent, Toolbar ratingServiceToolbar,
      TextView ratingServiceToolbarTitle, TextView ratingServiceTvNoteLabel,
      TextView ratingServiceTvNoteOptionalLabel, TextView ratingServiceTvQuestion,
      TextView ratingServiceTvUseCaseId, TextView ratingServiceTvUseCaseType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingServiceBtSubmit = ratingServiceBtSubmit;
    this.ratingServiceContent = ratingServiceContent;
    this.ratingServiceErrorContent = ratingServiceErrorContent;
    this.ratingServiceErrorText = ratingServiceErrorText;
    this.ratingServiceEtNote = ratingServiceEtNote;
    this.ratingServiceProgress = ratingServiceProgress;
    this.ratingServiceRMSOptionsComponent = ratingServiceRMSOptionsComponent;
    this.ratingServiceRMSRatingComponent = ratingServiceRMSRatingComponent;
    this.ratingServiceToolbar = ratingServiceToolbar;
    this.ratingServiceToolbarTitle = ratingServiceToolbarTitle;
    this.ratingServiceTvNoteLabel = ratingServiceTvNoteLabel;
    this.ratingServiceTvNoteOptionalLabel = ratingServiceTvNoteOptionalLabel;
    this.ratingServiceTvQuestion = ratingServiceTvQuestion;
    this.ratingServiceTvUseCaseId = ratingServiceTvUseCaseId;
    this.ratingServiceTvUseCaseType = ratingServiceTvUseCaseType;
  }

  /**
   * Abstract, so each binding subclass supplies how a new Status is stored and applied; getStatus
   * reads back mStatus.
   */
  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  public abstract void setViewModel(@Nullable RatingServiceViewModel viewModel);

  @Nullable
  public RatingServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRatingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot behaves as in LayoutInflater: when true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRatingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRatingServiceBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityRatingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_rating_service with the given parent and component, and returns
    // the binding typed as this class.
    return ViewDataBinding.<ActivityRatingServiceBinding>inflateInternal(inflater, R.layout.activity_rating_service, root, attachToRoot, component)
    ;
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityRatingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRatingServiceBinding>inflateInternal(inflater, R.layout.activity_rating_service, null, false, component)
    ;
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityRatingServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a binding for this layout; DataBinderMapperImpl
    // returns ActivityRatingServiceBindingImpl for it when the tag matches.
    return (ActivityRatingServiceBinding)bind(component, view, R.layout.activity_rating_service);
  }
}
