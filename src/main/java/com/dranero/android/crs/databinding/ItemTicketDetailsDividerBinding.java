/*
 * Binds a divider row that has no child views to look up, so bind only checks the root and casts
 * it to FrameLayout. inflate builds the row from its layout with the given parent and hands the
 * root to bind.
 */
package com.dranero.android.crs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranero.android.crs.R;

public final class ItemTicketDetailsDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTicketDetailsDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate is offered, so callers always pass a parent, which supplies
    // the row's layout params while the row itself stays unattached unless requested.
    View root = inflater.inflate(R.layout.item_ticket_details_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailsDividerBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation; a null root fails with the
    // message "rootView" instead of passing through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ItemTicketDetailsDividerBinding((FrameLayout) rootView);
  }
}
