/*
 * Binds one invoice row. The constructor maps four text views by id, and setInvoiceItemViewModel
 * stores the invoice, marks the binding dirty and schedules a rebind. executeBindings then clears
 * the flag and writes the number, formatted date, status text and formatted total. It also sets
 * the row activated when the invoice's selected value is true. The binding registers no observed
 * fields, so a later change to selected shows only after the next rebind.
 */
package invoice.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.client.account.invoice.BR;
import app.invoice.format.CurrencyFormatKt;
import app.invoice.format.DateFormatKt;
import app.resource.ids.LayoutIds;
import com.dranero.account.invoice.domain.data.Invoice;
import com.dranero.account.invoice.domain.data.InvoiceStatus;
import com.dranero.android.tapwiser.beesEcuador.R;

/** Binding of invoice_item: one invoice of the list (number, date, status, total), marked when selected. */
public class InvoiceItemBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.invoice_item_id, 1);
    sViewsWithIds.put(R.id.invoice_item_date, 2);
    sViewsWithIds.put(R.id.invoice_item_status, 3);
    sViewsWithIds.put(R.id.invoice_item_total, 4);
  }

  @NonNull public final TextView idText;
  @NonNull public final TextView dateText;
  @NonNull public final TextView statusText;
  @NonNull public final TextView totalText;

  @Nullable
  private Invoice mInvoiceItemViewModel;

  public InvoiceItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Count 5 covers slots 0 to 4, with the four mapped views taking 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private InvoiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.idText = (TextView) bindings[1];
    this.dateText = (TextView) bindings[2];
    this.statusText = (TextView) bindings[3];
    this.totalText = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates invoice_item with the default binding component and returns the binding created for
    // the new views.
    return ViewDataBinding.<InvoiceItemBinding>inflateInternal(inflater, LayoutIds.invoice_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public void setInvoiceItemViewModel(@Nullable Invoice invoice) {
    this.mInvoiceItemViewModel = invoice;
    notifyPropertyChanged(BR.invoiceItemViewModel);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only invoiceItemViewModel is accepted; any other id returns false, and a value that is not
    // an Invoice fails the cast.
    if (BR.invoiceItemViewModel == variableId) {
      setInvoiceItemViewModel((Invoice) variable);
      return true;
    }
    return false;
  }

  /**
   * Read and written under the binding's lock and cleared at the start of executeBindings, so a
   * setter called during a rebind marks it again and schedules another pass.
   */
  private boolean mDirty = true;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    Invoice invoice = mInvoiceItemViewModel;
    // Without an invoice nothing is written, and the views keep whatever they showed before.
    if (invoice == null) {
      return;
    }
    idText.setText(invoice.getInvoiceId());
    dateText.setText(DateFormatKt.formatDateForDayMonthYear(invoice.getDate(), invoice.getLocale()));
    statusText.setText(InvoiceStatus.returnInvoiceStatus(invoice.getStatus()));
    totalText.setText(CurrencyFormatKt.formatCurrency(invoice.getLocale(), invoice.getTotal()));
    // Boolean.TRUE.equals turns a null selected value into false, so such a row is shown not
    // activated.
    getRoot().setActivated(Boolean.TRUE.equals(invoice.getSelected().get()));
  }
}
