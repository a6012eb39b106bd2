/*
 * Gives typed access to a reusable state view from the stateview layout, which holds an image, a
 * title and subtitle, a progress bar and a button. inflate creates the views and passes them to
 * bind, which finds all six children by id and fails with the name of the first that is missing.
 * The binding keeps only these references and the ConstraintLayout root.
 */
package com.dranero.android.crs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dranero.android.crs.LayoutRes2;
import com.dranero.android.crs.ViewIds;

public final class StateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A Group lets a single visibility change apply to every view it references, so the whole state
   * view can be shown or hidden together.
   */
  @NonNull
  public final Group stateView;

  @NonNull
  public final AppCompatButton stateViewButton;

  @NonNull
  public final AppCompatImageView stateViewImage;

  /**
   * Shown in the same layout as the message and button views; which of them are visible is left to
   * the caller.
   */
  @NonNull
  public final ProgressBar stateViewLoading;

  @NonNull
  public final AppCompatTextView stateViewMessageSubTitle;

  @NonNull
  public final AppCompatTextView stateViewMessageTitle;

  private StateViewBinding(@NonNull ConstraintLayout root, @NonNull Group stateView,
      @NonNull AppCompatButton stateViewButton, @NonNull AppCompatImageView stateViewImage,
      @NonNull ProgressBar stateViewLoading, @NonNull AppCompatTextView stateViewMessageSubTitle,
      @NonNull AppCompatTextView stateViewMessageTitle) {
    this.root = root;
    this.stateView = stateView;
    this.stateViewButton = stateViewButton;
    this.stateViewImage = stateViewImage;
    this.stateViewLoading = stateViewLoading;
    this.stateViewMessageSubTitle = stateViewMessageSubTitle;
    this.stateViewMessageTitle = stateViewMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StateViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The id and name are set before each findViewById, so breaking out of the block leaves
    // missingId pointing at the step that found nothing. For example, a layout without the button
    // fails on the second step with stateViewButton.
    missingId: {
      id = ViewIds.stateView;
      missingId = "stateView";
      Group stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds.stateViewButton;
      missingId = "stateViewButton";
      AppCompatButton stateViewButton = rootView.findViewById(id);
      if (stateViewButton == null) {
        break missingId;
      }

      id = ViewIds.stateViewImage;
      missingId = "stateViewImage";
      AppCompatImageView stateViewImage = rootView.findViewById(id);
      if (stateViewImage == null) {
        break missingId;
      }

      id = ViewIds.stateViewLoading;
      missingId = "stateViewLoading";
      ProgressBar stateViewLoading = rootView.findViewById(id);
      if (stateViewLoading == null) {
        break missingId;
      }

      id = ViewIds.stateViewMessageSubTitle;
      missingId = "stateViewMessageSubTitle";
      AppCompatTextView stateViewMessageSubTitle = rootView.findViewById(id);
      if (stateViewMessageSubTitle == null) {
        break missingId;
      }

      id = ViewIds.stateViewMessageTitle;
      missingId = "stateViewMessageTitle";
      AppCompatTextView stateViewMessageTitle = rootView.findViewById(id);
      if (stateViewMessageTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException on this cast.
      return new StateViewBinding((ConstraintLayout) rootView, stateView, stateViewButton,
          stateViewImage, stateViewLoading, stateViewMessageSubTitle, stateViewMessageTitle);
    }
    // Only a failed lookup gets here, so the message always carries the field name of that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent keeps the parent's layout params for the root while returning
    // the root itself for bind. The attachToParent flag is then applied by adding the view
    // manually.
    View root = inflater.inflate(LayoutRes2.stateview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
