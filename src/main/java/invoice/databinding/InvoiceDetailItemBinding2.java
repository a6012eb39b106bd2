/*
 * Builds the invoice detail row from its root by mapping six view ids to slots 1 to 6, then hands
 * the found views to the parent binding in that order. It declares no variables and no observed
 * fields, so setting a variable by id always returns false and a rebind writes nothing to the
 * views.
 */
package invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.resource.ids.ViewIds;

/** The concrete binding of invoice_detail_item (no variables). */
public class InvoiceDetailItemBinding2 extends InvoiceDetailItemBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.invoiceDetailItemContainer, 1);
    sViewsWithIds.put(ViewIds.invoiceDetailItemDivider, 2);
    sViewsWithIds.put(ViewIds.invoiceDetailItemQty, 3);
    sViewsWithIds.put(ViewIds.invoiceDetailItemUnitPrice, 4);
    sViewsWithIds.put(ViewIds.invoiceDetailItemPrice, 5);
    sViewsWithIds.put(ViewIds.invoiceDetailItemPackaging, 6);
  }

  public InvoiceDetailItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 7 sizes the array for slots 0 to 6; a new id mapped to slot 7 would need the count
    // raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private InvoiceDetailItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the slot numbers in sViewsWithIds: slot 2, the divider, is a plain View and
    // the rest are TextViews. Reordering either side hands the parent the wrong view or fails the
    // cast.
    super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
