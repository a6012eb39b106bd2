/*
 * Fills the invoice detail binding from an inflated layout. A static table maps view ids to slots
 * in a 45-entry array, the public constructor fills that array from the root view, and the private
 * constructor casts each slot to the type its parameter expects. The layout declares no variables
 * and observes no fields, so the dirty flag only records whether a first pass is still due.
 * executeBindings just clears that flag.
 */
package invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resource.ids.ViewIds;

import com.dranero.android.sdk.customviews.CustomMessageView;
import com.dranero.android.sdk.customviews.loading.BeesLoading;

public class InvoiceDetailBindingImpl extends InvoiceDetailBinding  {

    /**
     * Null because this layout embeds no included layouts that need a binding of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array slot its view lands in, and slot 0 is left for the root. For
        // example, ViewIds.invoiceDetailDueDate maps to 6, so bindings[6] is the view passed as
        // dueDate. These numbers must agree with the indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.beessLoadingDetail, 1);
        sViewsWithIds.put(ViewIds.swipe_events_invoice_detail, 2);
        sViewsWithIds.put(ViewIds.main, 3);
        sViewsWithIds.put(ViewIds.invoice_detail_header, 4);
        sViewsWithIds.put(ViewIds.invoiceDetailStatus, 5);
        sViewsWithIds.put(ViewIds.invoiceDetailDueDate, 6);
        sViewsWithIds.put(ViewIds.invoiceDetailIssuedOn, 7);
        sViewsWithIds.put(ViewIds.invoiceDetailTotalValue, 8);
        sViewsWithIds.put(ViewIds.invoiceDetailExportButton, 9);
        sViewsWithIds.put(ViewIds.invoiceDetailPaymentButton, 10);
        sViewsWithIds.put(ViewIds.exportInvoiceErrorMessage, 11);
        sViewsWithIds.put(ViewIds.invoice_detail_container, 12);
        sViewsWithIds.put(ViewIds.invoiceDetailEmptiesCreditDivider, 13);
        sViewsWithIds.put(ViewIds.invoiceDetailEmptiesCreditLabel, 14);
        sViewsWithIds.put(ViewIds.invoiceDetailEmptiesCredit, 15);
        sViewsWithIds.put(ViewIds.invoiceDetailEmptiesCreditGroup, 16);
        sViewsWithIds.put(ViewIds.invoiceDetailHeaderView, 17);
        sViewsWithIds.put(ViewIds.invoiceDetailIdLabel, 18);
        sViewsWithIds.put(ViewIds.invoiceDetailQtyLabel, 19);
        sViewsWithIds.put(ViewIds.invoiceDetailPriceLabel, 20);
        sViewsWithIds.put(ViewIds.invoice_detail_recycler_view, 21);
        sViewsWithIds.put(ViewIds.invoiceDetailSubTotalDivider, 22);
        sViewsWithIds.put(ViewIds.invoiceDetailSubTotalLabel, 23);
        sViewsWithIds.put(ViewIds.invoiceDetailSubTotal, 24);
        sViewsWithIds.put(ViewIds.invoiceDetailSubTotalGroup, 25);
        sViewsWithIds.put(ViewIds.invoiceDetailTaxAndFeesDivider, 26);
        sViewsWithIds.put(ViewIds.invoiceDetailTaxAndFeesLabel, 27);
        sViewsWithIds.put(ViewIds.invoiceDetailTaxAndFees, 28);
        sViewsWithIds.put(ViewIds.invoiceDetailTaxAndFeesGroup, 29);
        sViewsWithIds.put(ViewIds.invoiceDetailDiscountDivider, 30);
        sViewsWithIds.put(ViewIds.invoiceDetailDiscountLabel, 31);
        sViewsWithIds.put(ViewIds.invoiceDetailDiscount, 32);
        sViewsWithIds.put(ViewIds.invoiceDetailDiscountGroup, 33);
        sViewsWithIds.put(ViewIds.invoiceDetailQuebecTaxDivider, 34);
        sViewsWithIds.put(ViewIds.invoiceDetailQuebecTaxLabel, 35);
        sViewsWithIds.put(ViewIds.invoiceDetailQuebecTax, 36);
        sViewsWithIds.put(ViewIds.invoiceDetailsGroupQuebecTax, 37);
        sViewsWithIds.put(ViewIds.invoiceDetailTotalDivider, 38);
        sViewsWithIds.put(ViewIds.invoiceDetailTotalLabel, 39);
        sViewsWithIds.put(ViewIds.invoiceDetailTotal, 40);
        sViewsWithIds.put(ViewIds.invoiceDetailTotalInformation, 41);
        sViewsWithIds.put(ViewIds.invoiceDetailExportButtonView, 42);
        sViewsWithIds.put(ViewIds.invoiceDetailExportButtonDivider, 43);
        sViewsWithIds.put(ViewIds.alert_message, 44);
    }
    /**
     * The view in slot 0 is cast to FrameLayout, so the layout's outermost element has to be a
     * FrameLayout or construction fails with a ClassCastException.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public InvoiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is one more than the highest slot used, 44, covering the root plus the 44 id-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots because nothing in this layout is watched. Slot 44 is cast to
        // the SDK message view for alertMessage and slot 11 to the invoice module's message view
        // for customMessage, which are two different classes.
        super(bindingComponent, root, 0
            , (CustomMessageView) bindings[44]
            , (BeesLoading) bindings[1]
            , (com.dranero.account.invoice.ui.components.custommessage.CustomMessageView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[32]
            , (View) bindings[30]
            , (Group) bindings[33]
            , (TextView) bindings[31]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (View) bindings[13]
            , (Group) bindings[16]
            , (TextView) bindings[14]
            , (Button) bindings[9]
            , (View) bindings[43]
            , (View) bindings[42]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (Button) bindings[10]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[36]
            , (View) bindings[34]
            , (TextView) bindings[35]
            , (RecyclerView) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[24]
            , (View) bindings[22]
            , (Group) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[28]
            , (View) bindings[26]
            , (Group) bindings[29]
            , (TextView) bindings[27]
            , (TextView) bindings[40]
            , (View) bindings[38]
            , (TextView) bindings[41]
            , (TextView) bindings[39]
            , (TextView) bindings[8]
            , (Group) bindings[37]
            , (ConstraintLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Resets the root's tag once it has been mapped. setRootTag then attaches this binding to
        // the root view so the binding can be found from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only bit this class ever
                // sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were reserved and nothing is registered, so no change can ask for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because this layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
