/*
 * Gives typed access to the four child views of a public comment list item, so callers avoid
 * repeated id lookups. inflate builds the item from list_item_public_comment and passes it to
 * bind, which looks up the date, description, divider and title and stops at the first one that is
 * absent. The resulting object only holds these view references.
 */
package com.dranero.android.crs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranero.android.crs.LayoutRes2;
import com.dranero.android.crs.ViewIds;

public final class PublicCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView publicCommentDate;

  @NonNull
  public final AppCompatTextView publicCommentDescription;

  @NonNull
  public final View publicCommentDivider;

  @NonNull
  public final AppCompatTextView publicCommentTitle;

  private PublicCommentItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView publicCommentDate,
      @NonNull AppCompatTextView publicCommentDescription, @NonNull View publicCommentDivider,
      @NonNull AppCompatTextView publicCommentTitle) {
    this.root = root;
    this.publicCommentDate = publicCommentDate;
    this.publicCommentDescription = publicCommentDescription;
    this.publicCommentDivider = publicCommentDivider;
    this.publicCommentTitle = publicCommentTitle;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, which is the top of the item layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublicCommentItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records its id and field name before the lookup, so a break from any step leaves
    // missingId naming the view that failed. For example, if the layout lacks the divider, the
    // third step breaks with missingId set to publicCommentDivider.
    missingId: {
      id = ViewIds.public_comment_date;
      missingId = "publicCommentDate";
      AppCompatTextView publicCommentDate = rootView.findViewById(id);
      if (publicCommentDate == null) {
        break missingId;
      }

      id = ViewIds.public_comment_description;
      missingId = "publicCommentDescription";
      AppCompatTextView publicCommentDescription = rootView.findViewById(id);
      if (publicCommentDescription == null) {
        break missingId;
      }

      id = ViewIds.public_comment_divider;
      missingId = "publicCommentDivider";
      View publicCommentDivider = rootView.findViewById(id);
      if (publicCommentDivider == null) {
        break missingId;
      }

      id = ViewIds.public_comment_title;
      missingId = "publicCommentTitle";
      AppCompatTextView publicCommentTitle = rootView.findViewById(id);
      if (publicCommentTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PublicCommentItemBinding((ConstraintLayout) rootView, publicCommentDate,
          publicCommentDescription, publicCommentDivider, publicCommentTitle);
    }
    // Only a break reaches this line, so the failing step has always set missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params for the root, and it returns
    // the item root that bind needs; passing true would return the parent instead.
    View root = inflater.inflate(LayoutRes2.list_item_public_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
