/*
 * Declares the abstract binding for the invoice detail screen. It receives every view of the
 * layout through one constructor and keeps a subset of them as public final fields that screen
 * code reads directly. A subclass locates the views and passes them in, so this class never looks
 * anything up itself. Dirty tracking and rebinding are left to ViewDataBinding and the subclass.
 */
package invoice.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranero.account.invoice.ui.components.custommessage.CustomMessageView;
import com.dranero.android.sdk.customviews.loading.BeesLoading;

public abstract class InvoiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final BeesLoading loading;

  @NonNull
  public final CustomMessageView customMessage;

  @NonNull
  public final TextView discount;

  @NonNull
  public final Group discountGroup;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final Button exportButton;

  @NonNull
  public final TextView issuedOn;

  @NonNull
  public final Button paymentButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subTotal;

  @NonNull
  public final TextView taxAndFees;

  @NonNull
  public final Group taxAndFeesGroup;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Views are passed by position. Many neighbouring parameters share a type (TextView, View,
   * Group), so reordering or inserting one without changing the call site would still compile
   * while shifting views into the wrong fields. _localFieldCount tells ViewDataBinding how many
   * observable slots to reserve.
   */
  protected InvoiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dranero.android.sdk.customviews.CustomMessageView alertMessage, BeesLoading loading,
      CustomMessageView customMessage, ConstraintLayout container, TextView discount,
      View discountDivider, Group discountGroup, TextView discountLabel, TextView dueDate,
      TextView emptiesCredit, View emptiesCreditDivider, Group emptiesCreditGroup,
      TextView emptiesCreditLabel, Button exportButton, View exportButtonDivider,
      View exportButtonView, ConstraintLayout headerContainer, View headerView,
      TextView idLabel, TextView issuedOn, Button paymentButton, TextView priceLabel,
      TextView quantityLabel, TextView quebecTax, View quebecTaxDivider, TextView quebecTaxLabel,
      RecyclerView recyclerView, TextView status, TextView subTotal, View subTotalDivider,
      Group subTotalGroup, TextView subTotalLabel, TextView taxAndFees, View taxAndFeesDivider,
      Group taxAndFeesGroup, TextView taxAndFeesLabel, TextView total, View totalDivider,
      TextView totalInformation, TextView totalLabel, TextView totalValue, Group quebecTaxGroup,
      ConstraintLayout mainContainer, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.customMessage = customMessage;
    this.discount = discount;
    this.discountGroup = discountGroup;
    this.dueDate = dueDate;
    this.exportButton = exportButton;
    this.issuedOn = issuedOn;
    this.paymentButton = paymentButton;
    this.recyclerView = recyclerView;
    this.subTotal = subTotal;
    this.taxAndFees = taxAndFees;
    this.taxAndFeesGroup = taxAndFeesGroup;
    this.total = total;
    this.totalValue = totalValue;
    this.swipeRefresh = swipeRefresh;
  }
}
