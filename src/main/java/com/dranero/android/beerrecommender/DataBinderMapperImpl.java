/*
 * Maps this module's three layouts to their generated binding classes. getDataBinder turns a
 * layout resource id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks that the root view's tag equals the expected "layout/<name>_0" string before building the
 * matching binding. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a variable id into its name. collectDependencies lists two further
 * mappers to be consulted together with this one.
 */
package com.dranero.android.beerrecommender;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranero.android.beerrecommender.databinding.RecommenderCellBindingImpl;
import com.dranero.android.beerrecommender.databinding.RecommenderLastCellBindingImpl;
import com.dranero.android.beerrecommender.databinding.RecommenderViewV3BindingImpl;

import common.shared.ui.binding.feature.FeatureBindingMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean "not one of this module's layouts".
   */
  private static final int LAYOUT_RECOMMENDERCELL = 1;

  private static final int LAYOUT_RECOMMENDERLASTCELL = 2;

  private static final int LAYOUT_RECOMMENDERVIEWV3 = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommender_cell, LAYOUT_RECOMMENDERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommender_last_cell, LAYOUT_RECOMMENDERLASTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommender_view_v3, LAYOUT_RECOMMENDERVIEWV3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips all checks and returns null, which leaves the layout id for another
    // mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view inflated without a data-binding tag cannot be matched to any layout, so this is an
      // error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RECOMMENDERCELL: {
          // The tag must match this layout's exact string. A view carrying any other tag is
          // rejected with an exception instead of being bound to the wrong class.
          if("layout/recommender_cell_0".equals(tag)) {
            return new RecommenderCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommender_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDERLASTCELL: {
          if("layout/recommender_last_cell_0".equals(tag)) {
            return new RecommenderLastCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommender_last_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDERVIEWV3: {
          if("layout/recommender_view_v3_0".equals(tag)) {
            return new RecommenderViewV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommender_view_v3 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // None of the three layouts is handled as several root views, so after the tag check this
    // overload returns null for every input.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/recommender_cell_0" gives R.layout.recommender_cell, and any unlisted
    // string gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids absent from the lookup give null; for example, 2 gives "recommendationItem" and 5 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The order of the list is the order in which the two extra mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new FeatureBindingMapper());
    return result;
  }

  /**
   * Nested holder class, so the table is filled only when it is first accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "maxQuantity");
      sKeys.put(2, "recommendationItem");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, and the values are the
   * layout resource ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/recommender_cell_0", com.dranero.android.beerrecommender.R.layout.recommender_cell);
      sKeys.put("layout/recommender_last_cell_0", com.dranero.android.beerrecommender.R.layout.recommender_last_cell);
      sKeys.put("layout/recommender_view_v3_0", com.dranero.android.beerrecommender.R.layout.recommender_view_v3);
    }
  }
}
