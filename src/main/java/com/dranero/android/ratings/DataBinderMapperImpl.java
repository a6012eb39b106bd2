/*
 * Resolves this module's two layouts, activity_rating_service and activity_sent_service, to their
 * binding classes, and turns bindable ids into names for the data binding runtime. A resource
 * layout id is first narrowed to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag then picks the binding implementation. Tag strings map back to layout ids through
 * InnerLayoutIdLookup, and collectDependencies lists other mappers. All tables are filled in
 * static initializers and are only read afterwards.
 */
package com.dranero.android.ratings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranero.android.ratings.databinding.ActivityRatingServiceBindingImpl;
import com.dranero.android.ratings.databinding.ActivitySentServiceBindingImpl;

import shared.module.base.binding.mapper.FeatureBindingMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder treats 0 as a layout outside this module.
   */
  private static final int LAYOUT_ACTIVITYRATINGSERVICE = 1;

  private static final int LAYOUT_ACTIVITYSENTSERVICE = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rating_service, LAYOUT_ACTIVITYRATINGSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sent_service, LAYOUT_ACTIVITYSENTSERVICE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, holding the base adapters mapper and FeatureBindingMapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new FeatureBindingMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id that is not in the table.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.activity_rating_service gives 1, and a tag of
    // layout/activity_rating_service_0 then yields ActivityRatingServiceBindingImpl. Any other tag
    // throws, and an unknown layout id gives 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRATINGSERVICE: {
          if ("layout/activity_rating_service_0".equals(tag)) {
            return new ActivityRatingServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENTSERVICE: {
          if ("layout/activity_sent_service_0".equals(tag)) {
            return new ActivitySentServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sent_service is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and only for a known layout; after that the method
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "status");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_rating_service_0", com.dranero.android.ratings.R.layout.activity_rating_service);
      sKeys.put("layout/activity_sent_service_0", com.dranero.android.ratings.R.layout.activity_sent_service);
    }
  }
}
