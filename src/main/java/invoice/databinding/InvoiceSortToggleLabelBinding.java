/*
 * Binds a sort column's label. Either setter stores its value, raises the single dirty bit and
 * schedules a rebind. executeBindings clears the bit and writes the label to labelView and the
 * description to the root view. setVariable accepts no id, so values arrive only through the two
 * setters.
 */
package invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.resource.ids.ViewIds;

/** The concrete binding of invoice_sort_toggle_label. */
public class InvoiceSortToggleLabelBinding extends SortToggleLabelBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.sort_toggle_view_content, 1);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1, the only bit
   * this class uses.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public InvoiceSortToggleLabelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private InvoiceSortToggleLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLabelText(@Nullable String labelText) {
    this.mLabelText = labelText;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setContentDescription(@Nullable String contentDescription) {
    this.mContentDescription = contentDescription;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any other bit is dropped; hasPendingBindings stays true until
      // executeBindings zeroes the flags.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
    labelView.setText(mLabelText);
    // The description goes on the root, not on labelView, so it describes the whole toggle view
    // rather than the text inside it.
    getRoot().setContentDescription(mContentDescription);
  }
}
