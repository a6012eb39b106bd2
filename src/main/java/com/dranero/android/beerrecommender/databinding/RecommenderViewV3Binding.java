/*
 * Abstract binding for the recommender_view_v3 layout that exposes the layout's views as final
 * fields. The fields are assigned once by the protected constructor, which the concrete subclass
 * calls with views already located in the inflated tree. The static bind methods attach a binding
 * to a view that already exists, and the inflate methods create the view tree first. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. Those deprecated overloads do the actual work through the base class
 * helpers and cast the result to this type.
 */
package com.dranero.android.beerrecommender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class RecommenderViewV3Binding extends ViewDataBinding {
  @NonNull
  public final Button addAllButton;

  /**
   * Receives the root of the inflated layout; the concrete subclass passes bindings[0] here.
   */
  @NonNull
  public final ConstraintLayout beerRecommenderLayout;

  @NonNull
  public final TextView beerRecommenderQuickOrderCardQuantityIndicator;

  @NonNull
  public final TextView beerRecommenderSubTitle;

  @NonNull
  public final TextView beerRecommenderTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineMarginLeft;

  @NonNull
  public final Guideline guidelineMarginRight;

  /**
   * The three product image views are separate fields, so a fixed number of product images is
   * shown.
   */
  @NonNull
  public final AppCompatImageView imageProduct0;

  @NonNull
  public final AppCompatImageView imageProduct1;

  @NonNull
  public final AppCompatImageView imageProduct2;

  @NonNull
  public final AppCompatImageView lastUpdateImage;

  @NonNull
  public final TextView lastUpdateText;

  @NonNull
  public final AppCompatImageView logoBees;

  @NonNull
  public final TextView quickOrderCardTitle;

  @NonNull
  public final ConstraintLayout quickOrderProductsListRoot;

  @NonNull
  public final FrameLayout rootClickableArea;

  @NonNull
  public final Button seeAllButton;

  /**
   * The views must arrive in exactly this parameter order, because the subclass passes them
   * positionally from its bindings array and a swap would assign the wrong view to a field.
   */
  protected RecommenderViewV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addAllButton, ConstraintLayout beerRecommenderLayout,
      TextView beerRecommenderQuickOrderCardQuantityIndicator, TextView beerRecommenderSubTitle,
      TextView beerRecommenderTitle, CardView cardView, Guideline guideline,
      Guideline guidelineMarginLeft, Guideline guidelineMarginRight, AppCompatImageView imageProduct0,
      AppCompatImageView imageProduct1, AppCompatImageView imageProduct2,
      AppCompatImageView lastUpdateImage, TextView lastUpdateText, AppCompatImageView logoBees,
      TextView quickOrderCardTitle, ConstraintLayout quickOrderProductsListRoot,
      FrameLayout rootClickableArea, Button seeAllButton) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAllButton = addAllButton;
    this.beerRecommenderLayout = beerRecommenderLayout;
    this.beerRecommenderQuickOrderCardQuantityIndicator = beerRecommenderQuickOrderCardQuantityIndicator;
    this.beerRecommenderSubTitle = beerRecommenderSubTitle;
    this.beerRecommenderTitle = beerRecommenderTitle;
    this.cardView = cardView;
    this.guideline = guideline;
    this.guidelineMarginLeft = guidelineMarginLeft;
    this.guidelineMarginRight = guidelineMarginRight;
    this.imageProduct0 = imageProduct0;
    this.imageProduct1 = imageProduct1;
    this.imageProduct2 = imageProduct2;
    this.lastUpdateImage = lastUpdateImage;
    this.lastUpdateText = lastUpdateText;
    this.logoBees = logoBees;
    this.quickOrderCardTitle = quickOrderCardTitle;
    this.quickOrderProductsListRoot = quickOrderProductsListRoot;
    this.rootClickableArea = rootClickableArea;
    this.seeAllButton = seeAllButton;
  }

  public static RecommenderViewV3Binding bind(@NonNull View view) {
    // Uses the default component, so the component set on DataBindingUtil at that moment applies.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommenderViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; root may be null, in which
    // case nothing is attached.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommenderViewV3Binding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout id makes the mapper apply its tag check, so a view whose tag is not
    // "layout/recommender_view_v3_0" raises IllegalArgumentException.
    return (RecommenderViewV3Binding)bind(component, view, com.dranero.android.beerrecommender.R.layout.recommender_view_v3);
  }

  @NonNull
  @Deprecated
  public static RecommenderViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the mapper builds the concrete subclass for this layout id.
    return (RecommenderViewV3Binding)inflateInternal(inflater, com.dranero.android.beerrecommender.R.layout.recommender_view_v3, root, attachToRoot, component);
  }

  @NonNull
  public static RecommenderViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommenderViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root gets no layout parameters from a
    // container.
    return (RecommenderViewV3Binding)inflateInternal(inflater, com.dranero.android.beerrecommender.R.layout.recommender_view_v3, null, false, component);
  }
}
