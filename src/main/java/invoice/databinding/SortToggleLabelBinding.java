/*
 * Holds the label view and the two values that a concrete sort-toggle binding stores through its
 * setters and writes on rebind. The view is passed in by the subclass rather than looked up here.
 */
package invoice.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of invoice_sort_toggle_label: one sort column's label, with its content description. */
public abstract class SortToggleLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  /**
   * Protected so the subclass setters can write it directly before requesting a rebind.
   */
  @Nullable
  protected String mLabelText;

  @Nullable
  protected String mContentDescription;

  protected SortToggleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }

  public abstract void setLabelText(@Nullable String labelText);

  public abstract void setContentDescription(@Nullable String contentDescription);
}
