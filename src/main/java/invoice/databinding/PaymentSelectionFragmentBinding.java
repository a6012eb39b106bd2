/*
 * Binds the payment-method choice for an invoice. The constructor maps six views by id, and each
 * of the three setters stores its value, marks the binding dirty and schedules a rebind.
 * executeBindings clears the flag and writes the label and description. It hides the description
 * when that is null and enables both options only while the UI is not blocked. No property-change
 * notice is sent, so only this binding's own rebind picks up the new values.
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
import app.resource.ids.LayoutIds;
import app.resource.ids.ViewIds;
import com.dranero.android.tapwiser.beesEcuador.R;

/**
 * Binding of payment_selection_fragment: the Pix and bank-slip options of one invoice, the
 * invoice's label and the loading or error description; uiBlocked disables the options.
 */
public class PaymentSelectionFragmentBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.pix_option_item, 1);
    sViewsWithIds.put(ViewIds.pix_option_description, 2);
    sViewsWithIds.put(ViewIds.bank_slip_option_item, 3);
    sViewsWithIds.put(ViewIds.bank_slip_option_description, 4);
    sViewsWithIds.put(R.id.payment_selection_label, 5);
    sViewsWithIds.put(R.id.payment_selection_description, 6);
  }

  @NonNull public final View pixOption;
  @NonNull public final TextView pixDescription;
  @NonNull public final View bankSlipOption;
  @NonNull public final TextView bankSlipDescription;
  @NonNull public final TextView labelText;
  @NonNull public final TextView descriptionText;

  @Nullable private String mLabel;
  @Nullable private String mDescription;
  private boolean mUiBlocked;

  public PaymentSelectionFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Count 7 covers slots 0 to 6, with the six mapped views taking 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private PaymentSelectionFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.pixOption = (View) bindings[1];
    this.pixDescription = (TextView) bindings[2];
    this.bankSlipOption = (View) bindings[3];
    this.bankSlipDescription = (TextView) bindings[4];
    this.labelText = (TextView) bindings[5];
    this.descriptionText = (TextView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static PaymentSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates payment_selection_fragment with the default binding component and returns the
    // binding created for it.
    return ViewDataBinding.<PaymentSelectionFragmentBinding>inflateInternal(inflater, LayoutIds.payment_selection_fragment,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public void setLabel(@Nullable String label) {
    mLabel = label;
    invalidateAll();
  }

  public void setDescription(@Nullable String description) {
    mDescription = description;
    invalidateAll();
  }

  public void setUiBlocked(boolean uiBlocked) {
    mUiBlocked = uiBlocked;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Label and description must be Strings or the cast fails. uiBlocked accepts any object and
    // counts only Boolean.TRUE as blocked, so null or the String "true" leaves the options
    // enabled. Any other id returns false.
    if (BR.label == variableId) {
      setLabel((String) variable);
    } else if (BR.description == variableId) {
      setDescription((String) variable);
    } else if (BR.uiBlocked == variableId) {
      setUiBlocked(Boolean.TRUE.equals(variable));
    } else {
      return false;
    }
    return true;
  }

  /**
   * Guarded by the binding's lock and cleared before the views are written, so a setter called
   * during a rebind schedules another pass.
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
    labelText.setText(mLabel);
    descriptionText.setText(mDescription);
    // Only null hides the text; an empty string keeps it visible with nothing in it.
    descriptionText.setVisibility(mDescription == null ? View.GONE : View.VISIBLE);
    // For example, setUiBlocked(true) disables pixOption and bankSlipOption together on the next
    // rebind; neither can be blocked alone.
    pixOption.setEnabled(!mUiBlocked);
    bankSlipOption.setEnabled(!mUiBlocked);
  }
}
