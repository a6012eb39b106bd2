/*
 * Wraps the inflated customer support layout so callers reach its toolbar and tabs through typed
 * fields instead of repeated lookups. Callers either use inflate, which builds the view tree and
 * hands it to bind, or call bind on a tree that already exists. bind looks up each required child
 * in turn and either builds the binding or throws. The included toolbar is exposed as its own
 * ToolbarHeaderBinding, and getRoot returns the CoordinatorLayout the activity shows.
 */
package com.dranero.android.crs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dranero.android.crs.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCustomerSupportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarHeaderBinding includeToolbar;

  @NonNull
  public final TabLayout tabs;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; the fields are final and set once here.
   */
  private ActivityCustomerSupportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarHeaderBinding includeToolbar, @NonNull TabLayout tabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it itself, for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards. This way bind always
    // receives the inflated root, not the parent that inflating with true would return, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_cutomer_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSupportBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      View includeToolbar = rootView.findViewById(R.id.include_toolbar);
      if (includeToolbar == null) {
        missingId = "includeToolbar";
        break missingId;
      }
      // The included toolbar is bound through its own binding class, so a missing view inside the
      // toolbar layout fails there, before tabs or view_pager are looked up.
      ToolbarHeaderBinding binding_includeToolbar = ToolbarHeaderBinding.bind(includeToolbar);

      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        missingId = "tabs";
        break missingId;
      }

      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      // The cast assumes the bound tree's root is a CoordinatorLayout; any other root type throws
      // ClassCastException even after every lookup has passed.
      return new ActivityCustomerSupportBinding((CoordinatorLayout) rootView,
          binding_includeToolbar, tabs, viewPager);
    }
    // Reached only through a break, so missingId is always assigned here; a layout lacking
    // R.id.tabs, for example, yields "Missing required view with ID: tabs".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
