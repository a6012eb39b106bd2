/*
 * Binds the customer support section layout and exposes its toolbar and toolbar title as typed
 * fields. inflate creates the view tree from activity_customer_support_section and passes it to
 * bind. bind checks, in a fixed order, that the section container, toolbar and title exist, and it
 * throws on the first one that is absent. getRoot hands back the CoordinatorLayout that the caller
 * places on screen.
 */
package com.dranero.android.crs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dranero.android.crs.R;

public final class ActivityCustomerSupportSectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so only bind can build an instance, after every lookup has succeeded.
   */
  private ActivityCustomerSupportSectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout customerSupportSectionContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSupportSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params at inflation; this overload suits a
    // root that becomes activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSupportSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself, which bind
    // needs; attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_customer_support_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSupportSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      // Lookups run in this order and stop at the first miss, so a layout lacking both the
      // container and the toolbar reports only "customerSupportSectionContainer".
      FrameLayout customerSupportSectionContainer = rootView.findViewById(R.id.customer_support_section_container);
      if (customerSupportSectionContainer == null) {
        missingId = "customerSupportSectionContainer";
        break missingId;
      }

      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // findViewById is generic, so a view with this id but a class that is not a TextView throws
      // ClassCastException here instead of the NullPointerException below.
      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        missingId = "toolbarTitle";
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws even though all three children
      // were found.
      return new ActivityCustomerSupportSectionBinding((CoordinatorLayout) rootView,
          customerSupportSectionContainer, toolbar, toolbarTitle);
    }
    // missingId always holds the field-style name set just before the break, not the resource
    // name, for example "toolbarTitle" for R.id.toolbar_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
