/*
 * Gives typed access to the views of a request history row inflated from request_history_row.
 * inflate creates the row and hands it to bind, which looks up nine child views in a fixed order
 * and throws at the first one that is missing, naming its field. Callers reach the row's views
 * through the public fields and get the outer ConstraintLayout from getRoot.
 */
package com.dranero.android.crs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dranero.android.crs.LayoutRes2;
import com.dranero.android.crs.ViewIds;

public final class RequestHistoryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView historyCardDescription;

  @NonNull
  public final TextView historyCardId;

  @NonNull
  public final ConstraintLayout historyCardRoot;

  @NonNull
  public final TextView historyCardStatus;

  @NonNull
  public final TextView historyCardSubject;

  /**
   * A ConstraintLayout Group does not draw anything itself; it applies visibility and similar
   * settings to all the views it references at once.
   */
  @NonNull
  public final Group historyNewMessageContainer;

  @NonNull
  public final TextView rmsLink;

  /**
   * Receives every view that bind found, in the same order as the lookups.
   */
  private RequestHistoryRowBinding(@NonNull ConstraintLayout root,
      @NonNull TextView historyCardDescription, @NonNull TextView historyCardId,
      @NonNull ConstraintLayout historyCardRoot, @NonNull TextView historyCardStatus,
      @NonNull TextView historyCardSubject, @NonNull AppCompatImageView historyMessageIndicatorImage,
      @NonNull TextView historyNewMessage, @NonNull Group historyNewMessageContainer,
      @NonNull TextView rmsLink) {
    this.root = root;
    this.historyCardDescription = historyCardDescription;
    this.historyCardId = historyCardId;
    this.historyCardRoot = historyCardRoot;
    this.historyCardStatus = historyCardStatus;
    this.historyCardSubject = historyCardSubject;
    this.historyNewMessageContainer = historyNewMessageContainer;
    this.rmsLink = rmsLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RequestHistoryRowBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in the order written, so when several views are missing, the message names the
    // earliest one. For example, if both historyCardStatus and rmsLink are absent, the error names
    // historyCardStatus.
    missingId: {
      id = ViewIds.history_card_description;
      missingId = "historyCardDescription";
      TextView historyCardDescription = rootView.findViewById(id);
      if (historyCardDescription == null) {
        break missingId;
      }

      id = ViewIds.history_card_id;
      missingId = "historyCardId";
      TextView historyCardId = rootView.findViewById(id);
      if (historyCardId == null) {
        break missingId;
      }

      id = ViewIds.history_card_root;
      missingId = "historyCardRoot";
      ConstraintLayout historyCardRoot = rootView.findViewById(id);
      if (historyCardRoot == null) {
        break missingId;
      }

      id = ViewIds.history_card_status;
      missingId = "historyCardStatus";
      TextView historyCardStatus = rootView.findViewById(id);
      if (historyCardStatus == null) {
        break missingId;
      }

      id = ViewIds.history_card_subject;
      missingId = "historyCardSubject";
      TextView historyCardSubject = rootView.findViewById(id);
      if (historyCardSubject == null) {
        break missingId;
      }

      // The indicator image and the new-message text must also be present, or bind fails here.
      id = ViewIds.history_message_indicator_image;
      missingId = "historyMessageIndicatorImage";
      AppCompatImageView historyMessageIndicatorImage = rootView.findViewById(id);
      if (historyMessageIndicatorImage == null) {
        break missingId;
      }

      id = ViewIds.history_new_message;
      missingId = "historyNewMessage";
      TextView historyNewMessage = rootView.findViewById(id);
      if (historyNewMessage == null) {
        break missingId;
      }

      id = ViewIds.history_new_message_container;
      missingId = "historyNewMessageContainer";
      Group historyNewMessageContainer = rootView.findViewById(id);
      if (historyNewMessageContainer == null) {
        break missingId;
      }

      id = ViewIds.rms_link;
      missingId = "rmsLink";
      TextView rmsLink = rootView.findViewById(id);
      if (rmsLink == null) {
        break missingId;
      }

      // The cast requires the row's outermost view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new RequestHistoryRowBinding((ConstraintLayout) rootView, historyCardDescription,
          historyCardId, historyCardRoot, historyCardStatus, historyCardSubject,
          historyMessageIndicatorImage, historyNewMessage, historyNewMessageContainer, rmsLink);
    }
    // Reached only by a break, so missingId always holds the field name set by the failing step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RequestHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and false keeps the row root as
    // the return value. The row is then attached by hand when requested, so bind still receives
    // the row itself rather than the parent.
    View root = inflater.inflate(LayoutRes2.request_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
