/*
 * Declares the abstract binding for the invoice list screen. It holds the sort controls, date
 * range texts, list and empty-state views, plus the InvoiceViewModel the layout reads from. The
 * three sort toggles are bindings in their own right and are registered as children of this one.
 * setViewModel is left to the subclass, which turns a new view model into dirty flags and a
 * rebind.
 */
package invoice.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.account.invoice.ui.invoicelist.InvoiceViewModel;
import com.dranero.android.sdk.customviews.loading.BeesLoading;

public abstract class InvoiceListBinding extends ViewDataBinding {
  /**
   * Read by the subclass during executeBindings. It may be null, and then every observed value is
   * treated as absent.
   */
  @Bindable
  protected InvoiceViewModel mViewModel;

  @NonNull
  public final AppCompatImageView dateSortIcon;

  @NonNull
  public final AppCompatImageView totalSortIcon;

  @NonNull
  public final SortToggleLabelBinding dateSortToggle;

  @NonNull
  public final TextView emptyDateRangeMessage;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final SortToggleLabelBinding idSortToggle;

  @NonNull
  public final TextView sortLabelText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final SortToggleLabelBinding totalSortToggle;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LinearLayout noInvoicesView;

  /**
   * Several parameters land in fields with other names: viewContent becomes contentView,
   * viewInvoiceList becomes rootContainer, viewNoInvoices becomes noInvoicesView, and
   * emptyInvoicesDateRangeMessage becomes emptyDateRangeMessage. The LinearLayout parameter called
   * contentView is not the field contentView, which holds the ConstraintLayout.
   */
  protected InvoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BeesLoading beesLoadingListInvoice, AppCompatImageView dateSortIcon,
      AppCompatImageView totalSortIcon, LinearLayout contentView,
      SortToggleLabelBinding dateSortToggle, TextView emptyInvoicesDateRangeMessage,
      TextView startDateText, TextView endDateText, SortToggleLabelBinding idSortToggle,
      TextView sortLabelText, RecyclerView recyclerView, ConstraintLayout viewContent,
      SortToggleLabelBinding totalSortToggle, View vDivider, ConstraintLayout view,
      ConstraintLayout viewInvoiceList, LinearLayout viewNoInvoices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateSortIcon = dateSortIcon;
    this.totalSortIcon = totalSortIcon;
    this.dateSortToggle = dateSortToggle;
    // Makes this binding the toggle's container, so a rebind the toggle requests is routed through
    // this binding. The same is done for the other two toggles below.
    setContainedBinding(this.dateSortToggle);
    this.emptyDateRangeMessage = emptyInvoicesDateRangeMessage;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.idSortToggle = idSortToggle;
    setContainedBinding(this.idSortToggle);
    this.sortLabelText = sortLabelText;
    this.recyclerView = recyclerView;
    this.contentView = viewContent;
    this.totalSortToggle = totalSortToggle;
    setContainedBinding(this.totalSortToggle);
    this.rootContainer = viewInvoiceList;
    this.noInvoicesView = viewNoInvoices;
  }

  public abstract void setViewModel(@Nullable InvoiceViewModel viewModel);
}
