/*
 * Binds one title-and-content row of ticket information and exposes both texts as typed fields.
 * inflate builds the row from item_ticket_details_information, optionally attaches it, and hands
 * the root to bind. bind requires the content view, an inner ConstraintLayout and the title view,
 * in that order, and throws on the first that is missing. The finished binding returns the
 * ConstraintLayout root through getRoot.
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

import com.dranero.android.crs.R;

public final class ItemTicketDetailsInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ticketDetailsItemContent;

  @NonNull
  public final AppCompatTextView ticketDetailsItemTitle;

  /**
   * Private, so instances exist only after bind has found all three views; the two text views are
   * then kept as final fields.
   */
  private ItemTicketDetailsInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ticketDetailsItemContent,
      @NonNull ConstraintLayout ticketDetailsItemRoot,
      @NonNull AppCompatTextView ticketDetailsItemTitle) {
    this.rootView = rootView;
    this.ticketDetailsItemContent = ticketDetailsItemContent;
    this.ticketDetailsItemTitle = ticketDetailsItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating unattached gives the row layout params sized for that
    // container but leaves adding it to the caller, or to the next step when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_ticket_details_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailsInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      // Lookups stop at the first miss, so a row lacking both content and title reports only
      // "ticketDetailsItemContent".
      AppCompatTextView ticketDetailsItemContent = rootView.findViewById(R.id.ticket_details_item_content);
      if (ticketDetailsItemContent == null) {
        missingId = "ticketDetailsItemContent";
        break missingId;
      }

      // View.findViewById also matches the view it is called on, so this id may belong either to
      // rootView itself or to a descendant and the check passes in both cases.
      ConstraintLayout ticketDetailsItemRoot = rootView.findViewById(R.id.ticket_details_item_root);
      if (ticketDetailsItemRoot == null) {
        missingId = "ticketDetailsItemRoot";
        break missingId;
      }

      AppCompatTextView ticketDetailsItemTitle = rootView.findViewById(R.id.ticket_details_item_title);
      if (ticketDetailsItemTitle == null) {
        missingId = "ticketDetailsItemTitle";
        break missingId;
      }

      // Casts the root to ConstraintLayout; a row whose root has another type throws here even
      // after all lookups pass.
      return new ItemTicketDetailsInformationBinding((ConstraintLayout) rootView,
          ticketDetailsItemContent, ticketDetailsItemRoot, ticketDetailsItemTitle);
    }
    // missingId is always set by a break before this point, for example "Missing required view
    // with ID: ticketDetailsItemTitle" when the title view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
