/*
 * Holds the views of the recommender_cell layout, each found by id once in the constructor, plus
 * two values whose setters write straight into those views. Setting the max quantity caps how many
 * characters the quantity field accepts. The data-binding hooks do nothing, so views change only
 * through these setters or code that touches the view fields directly.
 */
package com.dranero.android.beerrecommender.databinding;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dranero.android.beerrecommender.R;
import com.dranero.android.beerrecommender.model.RecommendationItem;

/**
 * Binding of recommender_cell, one recommended product's card; the cell (RecommenderCell) fills
 * its views, but for the item's name and whether its (combo) availability shows, which the item sets.
 */
public class RecommenderCellBinding extends ViewDataBinding {
  @NonNull public final Button beerRecommenderAdd;
  @NonNull public final View beerRecommenderAddClicked;
  @NonNull public final TextView beerRecommenderComboAvailability;
  @NonNull public final TextView beerRecommenderContainer;
  @NonNull public final TextView beerRecommenderGoToDetailsLink;
  @NonNull public final View beerRecommenderMinor;
  @NonNull public final TextView beerRecommenderPackage;
  @NonNull public final TextView beerRecommenderProductName;
  @NonNull public final View beerRecommenderPlus;
  @NonNull public final TextView beerRecommenderPrice;
  @NonNull public final EditText beerRecommenderQty;
  @NonNull public final CardView cardView;
  @NonNull public final ImageView imageProduct;
  @NonNull public final View recommenderCellListDivider;
  @NonNull public final TextView recommenderCellTittle;

  @Nullable private RecommendationItem recommendationItem;
  private int maxQuantity;

  public RecommenderCellBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // The 0 is the number of observed fields, which fits onFieldChange never reporting a change.
    super(bindingComponent, root, 0);
    beerRecommenderAdd = root.findViewById(R.id.beerRecommenderAdd);
    beerRecommenderAddClicked = root.findViewById(R.id.beerRecommenderAddClicked);
    beerRecommenderComboAvailability = root.findViewById(R.id.beerRecommenderComboAvailability);
    beerRecommenderContainer = root.findViewById(R.id.beerRecommenderContainer);
    beerRecommenderGoToDetailsLink = root.findViewById(R.id.beerRecommenderGoToDetailsLink);
    beerRecommenderMinor = root.findViewById(R.id.beerRecommenderMinor);
    beerRecommenderPackage = root.findViewById(R.id.beerRecommenderPackage);
    beerRecommenderProductName = root.findViewById(R.id.beerRecommenderProductName);
    beerRecommenderPlus = root.findViewById(R.id.beerRecommenderPlus);
    beerRecommenderPrice = root.findViewById(R.id.beerRecommenderPrice);
    beerRecommenderQty = root.findViewById(R.id.beerRecommenderQty);
    cardView = root.findViewById(R.id.cardView);
    imageProduct = root.findViewById(R.id.imageProduct);
    recommenderCellListDivider = root.findViewById(R.id.recommenderCellListDivider);
    recommenderCellTittle = root.findViewById(R.id.recommenderCellTittle);
  }

  @NonNull
  public static RecommenderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot false when a pager or RecyclerView adds the view itself.
    return new RecommenderCellBinding(null, inflater.inflate(R.layout.recommender_cell, root, attachToRoot));
  }

  @Nullable
  public RecommendationItem getRecommendationItem() {
    return recommendationItem;
  }

  public void setRecommendationItem(@Nullable RecommendationItem recommendationItem) {
    this.recommendationItem = recommendationItem;
    // A null item clears the name.
    beerRecommenderProductName.setText(recommendationItem == null ? null : recommendationItem.getName());
    // GONE rather than INVISIBLE, so the hidden line takes no space; a null item also hides it.
    beerRecommenderComboAvailability.setVisibility(recommendationItem != null && recommendationItem.isComboWithQuantity() ? View.VISIBLE : View.GONE);
  }

  public int getMaxQuantity() {
    return maxQuantity;
  }

  public void setMaxQuantity(int maxQuantity) {
    this.maxQuantity = maxQuantity;
    // Replaces any other input filters on the field. LengthFilter limits characters, not the
    // number: 2 allows up to 99, and 0 blocks all typed input.
    beerRecommenderQty.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxQuantity)});
  }

  /**
   * Empty because the setters apply their values at once, leaving nothing pending.
   */
  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is ever pending, so executePendingBindings has no work to do.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Returns false for every variable id, so values set through setVariable are ignored; use the
    // typed setters.
    return false;
  }
}
