/*
 * Binds the ticket details screen, turning its many child views into typed final fields so the
 * activity can fill and toggle them without its own lookups. inflate builds the tree from
 * activity_ticket_details and passes it to bind. bind walks a fixed list of ids in order and stops
 * at the first one that is absent by throwing a NullPointerException that names it. Only when
 * every lookup succeeds does bind call the private constructor, which copies the views into
 * fields. The nested toolbar gets its own binding, and getRoot returns the ConstraintLayout root.
 */
package com.dranero.android.crs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranero.android.crs.R;
import com.dranero.android.crs.view.customview.InformationView;
import com.dranero.android.crs.view.customview.stateview.StateView;

public final class ActivityTicketDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarHeaderBinding includeToolbar;

  @NonNull
  public final AppCompatButton rmsButton;

  @NonNull
  public final LinearLayoutCompat rmsButtonContainer;

  @NonNull
  public final EditText ticketDetailsEdtMessage;

  @NonNull
  public final NestedScrollView ticketDetailsFullInformationContainer;

  @NonNull
  public final AppCompatImageView ticketDetailsImgAttachment;

  @NonNull
  public final ImageButton ticketDetailsImgSend;

  @NonNull
  public final AppCompatTextView ticketDetailsLastUpdated;

  /**
   * A RecyclerView draws nothing until the caller gives it a layout manager and an adapter; the
   * binding only locates it.
   */
  @NonNull
  public final RecyclerView ticketDetailsListCompleteInformation;

  @NonNull
  public final RecyclerView ticketDetailsListPublicComments;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so hiding this one
   * hides the whole footer in one call.
   */
  @NonNull
  public final Group ticketDetailsMessageFooter;

  @NonNull
  public final AppCompatTextView ticketDetailsTextHeader;

  @NonNull
  public final Group ticketDetailsTextHeaderContainer;

  @NonNull
  public final AppCompatImageView ticketDetailsTextImgLimitError;

  @NonNull
  public final InformationView ticketDetailsTextInformationView;

  @NonNull
  public final TextView ticketDetailsTextLimit;

  @NonNull
  public final TextView ticketDetailsTextMessageLimitError;

  @NonNull
  public final AppCompatTextView ticketDetailsTextMore;

  @NonNull
  public final AppCompatTextView ticketDetailsTextStatus;

  @NonNull
  public final StateView ticketDetailsTextStatusView;

  /**
   * Private, so every instance comes from bind, where each argument has been checked as non-null.
   * Arguments are matched by position, and many share a type.
   */
  private ActivityTicketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomContainer, @NonNull ToolbarHeaderBinding includeToolbar,
      @NonNull AppCompatButton rmsButton, @NonNull LinearLayoutCompat rmsButtonContainer,
      @NonNull View ticketDetailsDivider, @NonNull EditText ticketDetailsEdtMessage,
      @NonNull LinearLayout ticketDetailsFullInformationConstraint,
      @NonNull NestedScrollView ticketDetailsFullInformationContainer,
      @NonNull AppCompatImageView ticketDetailsImgAttachment,
      @NonNull ImageButton ticketDetailsImgSend, @NonNull AppCompatTextView ticketDetailsLastUpdated,
      @NonNull RecyclerView ticketDetailsListCompleteInformation,
      @NonNull RecyclerView ticketDetailsListPublicComments,
      @NonNull Group ticketDetailsMessageFooter,
      @NonNull AppCompatTextView ticketDetailsTextDateCreated,
      @NonNull AppCompatTextView ticketDetailsTextHeader,
      @NonNull FrameLayout ticketDetailsTextHeaderBackground,
      @NonNull Group ticketDetailsTextHeaderContainer,
      @NonNull AppCompatImageView ticketDetailsTextImgLimitError,
      @NonNull InformationView ticketDetailsTextInformationView,
      @NonNull TextView ticketDetailsTextLimit, @NonNull TextView ticketDetailsTextMessageLimitError,
      @NonNull AppCompatTextView ticketDetailsTextMore,
      @NonNull AppCompatTextView ticketDetailsTextStatus,
      @NonNull StateView ticketDetailsTextStatusView) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.rmsButton = rmsButton;
    this.rmsButtonContainer = rmsButtonContainer;
    this.ticketDetailsEdtMessage = ticketDetailsEdtMessage;
    this.ticketDetailsFullInformationContainer = ticketDetailsFullInformationContainer;
    this.ticketDetailsImgAttachment = ticketDetailsImgAttachment;
    this.ticketDetailsImgSend = ticketDetailsImgSend;
    this.ticketDetailsLastUpdated = ticketDetailsLastUpdated;
    this.ticketDetailsListCompleteInformation = ticketDetailsListCompleteInformation;
    this.ticketDetailsListPublicComments = ticketDetailsListPublicComments;
    this.ticketDetailsMessageFooter = ticketDetailsMessageFooter;
    this.ticketDetailsTextHeader = ticketDetailsTextHeader;
    this.ticketDetailsTextHeaderContainer = ticketDetailsTextHeaderContainer;
    this.ticketDetailsTextImgLimitError = ticketDetailsTextImgLimitError;
    this.ticketDetailsTextInformationView = ticketDetailsTextInformationView;
    this.ticketDetailsTextLimit = ticketDetailsTextLimit;
    this.ticketDetailsTextMessageLimitError = ticketDetailsTextMessageLimitError;
    this.ticketDetailsTextMore = ticketDetailsTextMore;
    this.ticketDetailsTextStatus = ticketDetailsTextStatus;
    this.ticketDetailsTextStatusView = ticketDetailsTextStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without container layout params and
    // is returned unattached for use as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always the layout
    // root that bind expects; attaching is done by hand just after when requested.
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so a layout lacking both
      // bottom_container and rms_button reports only "bottomContainer"; reordering these blocks
      // changes which id a broken layout reports.
      LinearLayoutCompat bottomContainer = rootView.findViewById(R.id.bottom_container);
      if (bottomContainer == null) {
        missingId = "bottomContainer";
        break missingId;
      }

      // The include is first found as a plain View, because its class is decided by the toolbar
      // layout, and is then bound on the next step.
      View includeToolbar = rootView.findViewById(R.id.include_toolbar);
      if (includeToolbar == null) {
        missingId = "includeToolbar";
        break missingId;
      }
      // ToolbarHeaderBinding.bind runs its own checks on the included layout, so a view missing
      // inside the toolbar fails there, before rms_button is looked up.
      ToolbarHeaderBinding binding_includeToolbar = ToolbarHeaderBinding.bind(includeToolbar);

      // findViewById is generic and casts to the declared type on assignment, so a view with this
      // id but a different class throws ClassCastException here rather than reaching the null
      // check.
      AppCompatButton rmsButton = rootView.findViewById(R.id.rms_button);
      if (rmsButton == null) {
        missingId = "rmsButton";
        break missingId;
      }

      LinearLayoutCompat rmsButtonContainer = rootView.findViewById(R.id.rms_button_container);
      if (rmsButtonContainer == null) {
        missingId = "rmsButtonContainer";
        break missingId;
      }

      // Declared as plain View, so any view class carrying this id passes; only its presence is
      // required.
      View ticketDetailsDivider = rootView.findViewById(R.id.ticket_details_divider);
      if (ticketDetailsDivider == null) {
        missingId = "ticketDetailsDivider";
        break missingId;
      }

      // The message input is looked up like any other view; a layout without it fails here with
      // "ticketDetailsEdtMessage".
      EditText ticketDetailsEdtMessage = rootView.findViewById(R.id.ticket_details_edt_message);
      if (ticketDetailsEdtMessage == null) {
        missingId = "ticketDetailsEdtMessage";
        break missingId;
      }

      LinearLayout ticketDetailsFullInformationConstraint = rootView.findViewById(R.id.ticket_details_full_information_constraint);
      if (ticketDetailsFullInformationConstraint == null) {
        missingId = "ticketDetailsFullInformationConstraint";
        break missingId;
      }

      NestedScrollView ticketDetailsFullInformationContainer = rootView.findViewById(R.id.ticket_details_full_information_container);
      if (ticketDetailsFullInformationContainer == null) {
        missingId = "ticketDetailsFullInformationContainer";
        break missingId;
      }

      AppCompatImageView ticketDetailsImgAttachment = rootView.findViewById(R.id.ticket_details_img_attachment);
      if (ticketDetailsImgAttachment == null) {
        missingId = "ticketDetailsImgAttachment";
        break missingId;
      }

      ImageButton ticketDetailsImgSend = rootView.findViewById(R.id.ticket_details_img_send);
      if (ticketDetailsImgSend == null) {
        missingId = "ticketDetailsImgSend";
        break missingId;
      }

      AppCompatTextView ticketDetailsLastUpdated = rootView.findViewById(R.id.ticket_details_last_updated);
      if (ticketDetailsLastUpdated == null) {
        missingId = "ticketDetailsLastUpdated";
        break missingId;
      }

      // Two separate RecyclerViews are looked up by different ids; because both have the same
      // type, the ids alone keep them apart.
      RecyclerView ticketDetailsListCompleteInformation = rootView.findViewById(R.id.ticket_details_list_complete_information);
      if (ticketDetailsListCompleteInformation == null) {
        missingId = "ticketDetailsListCompleteInformation";
        break missingId;
      }

      RecyclerView ticketDetailsListPublicComments = rootView.findViewById(R.id.ticket_details_list_public_comments);
      if (ticketDetailsListPublicComments == null) {
        missingId = "ticketDetailsListPublicComments";
        break missingId;
      }

      // A Group must be present even though it draws nothing itself, since it only carries a list
      // of referenced view ids; without it bind throws "ticketDetailsMessageFooter".
      Group ticketDetailsMessageFooter = rootView.findViewById(R.id.ticket_details_message_footer);
      if (ticketDetailsMessageFooter == null) {
        missingId = "ticketDetailsMessageFooter";
        break missingId;
      }

      AppCompatTextView ticketDetailsTextDateCreated = rootView.findViewById(R.id.ticket_details_text_date_created);
      if (ticketDetailsTextDateCreated == null) {
        missingId = "ticketDetailsTextDateCreated";
        break missingId;
      }

      AppCompatTextView ticketDetailsTextHeader = rootView.findViewById(R.id.ticket_details_text_header);
      if (ticketDetailsTextHeader == null) {
        missingId = "ticketDetailsTextHeader";
        break missingId;
      }

      FrameLayout ticketDetailsTextHeaderBackground = rootView.findViewById(R.id.ticket_details_text_header_background);
      if (ticketDetailsTextHeaderBackground == null) {
        missingId = "ticketDetailsTextHeaderBackground";
        break missingId;
      }

      // The second Group, like the footer one, lets the caller show or hide the header views
      // together.
      Group ticketDetailsTextHeaderContainer = rootView.findViewById(R.id.ticket_details_text_header_container);
      if (ticketDetailsTextHeaderContainer == null) {
        missingId = "ticketDetailsTextHeaderContainer";
        break missingId;
      }

      AppCompatImageView ticketDetailsTextImgLimitError = rootView.findViewById(R.id.ticket_details_text_img_limit_error);
      if (ticketDetailsTextImgLimitError == null) {
        missingId = "ticketDetailsTextImgLimitError";
        break missingId;
      }

      // The lookup casts to the custom InformationView class, so the layout must declare that
      // class or a subclass at this id.
      InformationView ticketDetailsTextInformationView = rootView.findViewById(R.id.ticket_details_text_information_view);
      if (ticketDetailsTextInformationView == null) {
        missingId = "ticketDetailsTextInformationView";
        break missingId;
      }

      TextView ticketDetailsTextLimit = rootView.findViewById(R.id.ticket_details_text_limit);
      if (ticketDetailsTextLimit == null) {
        missingId = "ticketDetailsTextLimit";
        break missingId;
      }

      TextView ticketDetailsTextMessageLimitError = rootView.findViewById(R.id.ticket_details_text_message_limit_error);
      if (ticketDetailsTextMessageLimitError == null) {
        missingId = "ticketDetailsTextMessageLimitError";
        break missingId;
      }

      AppCompatTextView ticketDetailsTextMore = rootView.findViewById(R.id.ticket_details_text_more);
      if (ticketDetailsTextMore == null) {
        missingId = "ticketDetailsTextMore";
        break missingId;
      }

      AppCompatTextView ticketDetailsTextStatus = rootView.findViewById(R.id.ticket_details_text_status);
      if (ticketDetailsTextStatus == null) {
        missingId = "ticketDetailsTextStatus";
        break missingId;
      }

      // The last lookup; when it succeeds, every id in the list has been found and construction
      // follows.
      StateView ticketDetailsTextStatusView = rootView.findViewById(R.id.ticket_details_text_status_view);
      if (ticketDetailsTextStatusView == null) {
        missingId = "ticketDetailsTextStatusView";
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Since several share a type,
      // such as the AppCompatTextViews, both RecyclerViews and both Groups, swapping two would
      // still compile but point fields at the wrong views.
      return new ActivityTicketDetailsBinding((ConstraintLayout) rootView, bottomContainer,
          binding_includeToolbar, rmsButton, rmsButtonContainer, ticketDetailsDivider,
          ticketDetailsEdtMessage, ticketDetailsFullInformationConstraint,
          ticketDetailsFullInformationContainer, ticketDetailsImgAttachment, ticketDetailsImgSend,
          ticketDetailsLastUpdated, ticketDetailsListCompleteInformation,
          ticketDetailsListPublicComments, ticketDetailsMessageFooter, ticketDetailsTextDateCreated,
          ticketDetailsTextHeader, ticketDetailsTextHeaderBackground,
          ticketDetailsTextHeaderContainer, ticketDetailsTextImgLimitError,
          ticketDetailsTextInformationView, ticketDetailsTextLimit,
          ticketDetailsTextMessageLimitError, ticketDetailsTextMore, ticketDetailsTextStatus,
          ticketDetailsTextStatusView);
    }
    // Reached only by a break, so missingId is set; a layout without ticket_details_text_more, for
    // example, fails with "Missing required view with ID: ticketDetailsTextMore".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
