/*
 * Exposes the row views of the invoice detail item layout and inflates that layout into a binding.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with
 * LayoutIds.invoice_detail_item, and the short form supplies the default binding component.
 */
package invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resource.ids.LayoutIds;

public abstract class InvoiceDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView labelText;

  /**
   * Views arrive in layout order from the concrete subclass. quantityText and priceText are both
   * TextView, so swapping their arguments would compile but show values in the wrong columns.
   */
  protected InvoiceDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idText, View invoiceDetailItemDivider, TextView quantityText, TextView priceText,
      TextView amountText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idText = idText;
    this.quantityText = quantityText;
    this.priceText = priceText;
    this.amountText = amountText;
    this.labelText = labelText;
  }

  @NonNull
  public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. Callers without a specific component should use the three-argument form,
   * which passes the default component here.
   */
  @Deprecated
  @NonNull
  public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InvoiceDetailItemBinding>inflateInternal(inflater, LayoutIds.invoice_detail_item, root, attachToRoot, component);
  }
}
