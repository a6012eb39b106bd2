/*
 * Wraps a Toolbar whose single required child is the header title text view. There is only bind
 * and no inflate, so the caller must already have a Toolbar view tree to bind.
 */
package com.dranero.android.crs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dranero.android.crs.ViewIds;

public final class ToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar root;

  @NonNull
  public final TextView toolbarHeaderTitle;

  private ToolbarHeaderBinding(@NonNull Toolbar root, @NonNull TextView toolbarHeaderTitle) {
    this.root = root;
    this.toolbarHeaderTitle = toolbarHeaderTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarHeaderBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Uses the same labelled-block pattern as the other bindings, even with one lookup, so a
    // missing title throws with its field name.
    missingId: {
      id = ViewIds.toolbar_header_title;
      missingId = "toolbarHeaderTitle";
      TextView toolbarHeaderTitle = rootView.findViewById(id);
      if (toolbarHeaderTitle == null) {
        break missingId;
      }

      // rootView must itself be a Toolbar, or this cast throws ClassCastException.
      return new ToolbarHeaderBinding((Toolbar) rootView, toolbarHeaderTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
