/*
 * Binds the invoice list layout to an InvoiceViewModel. Texts and icon visibility come from five
 * ObservableFields on the view model, and three included sort-toggle layouts get fixed label and
 * accessibility strings from resources. Changes arrive as bits in mDirtyFlags, set by
 * setViewModel, invalidateAll or a field listener through onFieldChange. The next executeBindings
 * snapshots those bits, rereads only the affected fields, re-registers their listeners and writes
 * the views. The child toggle bindings are invalidated, queried for pending work, given the
 * lifecycle owner and executed together with this one.
 */
package invoice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.client.account.invoice.BR;
import app.resource.ids.LayoutIds;
import app.resource.ids.StringIds;
import app.resource.ids.ViewIds;
import app.invoice.format.ViewBindingAdaptersKt;

import com.dranero.account.invoice.ui.invoicelist.InvoiceViewModel;
import com.dranero.android.sdk.customviews.loading.BeesLoading;

public class InvoiceListBindingImpl extends InvoiceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 17 slots match the mapBindings size below. setIncludes(6, ...) records that the view
        // in slot 6 contains three copies of the sort toggle layout, bound into slots 7, 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(6
            , new String[] {"invoice_sort_toggle_label", "invoice_sort_toggle_label", "invoice_sort_toggle_label"}
            , new int[] {7, 8, 9}
            , new int[] {LayoutIds.invoice_sort_toggle_label,
                LayoutIds.invoice_sort_toggle_label,
                LayoutIds.invoice_sort_toggle_label});
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 16 are found through these view ids. The root and slots 1 to 6 are absent
        // from this map, because mapBindings locates them by the tags they carry instead.
        sViewsWithIds.put(ViewIds.v_divider, 10);
        sViewsWithIds.put(ViewIds.contentView, 11);
        sViewsWithIds.put(ViewIds.view_content, 12);
        sViewsWithIds.put(ViewIds.recycler_view, 13);
        sViewsWithIds.put(ViewIds.view_no_invoices, 14);
        sViewsWithIds.put(ViewIds.empty_invoices_date_range_message, 15);
        sViewsWithIds.put(ViewIds.beesLoadingListInvoice, 16);
    }

    public InvoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The resulting array has 17 entries: the root at 0, tagged views 1 to 5, the toggle
        // container at 6, the toggles at 7 to 9, and the id-mapped views at 10 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private InvoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 8 observable slots, matching local field ids 0 to 7 in onFieldChange. Slot 7
        // becomes idSortToggle and slot 8 becomes dateSortToggle, so the order of the includes in
        // the layout decides which toggle is which.
        super(bindingComponent, root, 8
            , (BeesLoading) bindings[16]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[11]
            , (SortToggleLabelBinding) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (SortToggleLabelBinding) bindings[7]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[13]
            , (ConstraintLayout) bindings[6]
            , (SortToggleLabelBinding) bindings[9]
            , (View) bindings[10]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[14]
            );
        // These are the views mapBindings found by tag (slots 0 to 6). Their tags are reset to
        // null now that they have been mapped.
        this.dateSortIcon.setTag(null);
        this.totalSortIcon.setTag(null);
        this.startDateText.setTag(null);
        this.endDateText.setTag(null);
        this.sortLabelText.setTag(null);
        this.contentView.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Sets flag 9 so the first executeBindings writes every view, including the one-time
        // toggle labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment, not OR, so earlier bits are dropped. Nothing is lost,
                // because 0x200 is part of every mask executeBindings tests for the observed
                // fields and alone selects the label block.
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated as well, so their own first-pass work is redone along with
        // the parent's.
        idSortToggle.invalidateAll();
        dateSortToggle.invalidateAll();
        totalSortToggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts, since executeBindings runs the children too.
        if (idSortToggle.hasPendingBindings()) {
            return true;
        }
        if (dateSortToggle.hasPendingBindings()) {
            return true;
        }
        if (totalSortToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable this layout handles. Any other id returns false so the
        // caller knows the value was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((InvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InvoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 8 is in all five field masks (0x301, 0x302, 0x304, 0x310, 0x320) but is not
            // 0x200. A new view model therefore rereads every observed field and moves their
            // listeners, while the resource labels are left as they are.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding's viewModel property that it changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each child, so the toggles observe under the same lifecycle as
        // the parent.
        super.setLifecycleOwner(lifecycleOwner);
        idSortToggle.setLifecycleOwner(lifecycleOwner);
        dateSortToggle.setLifecycleOwner(lifecycleOwner);
        totalSortToggle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 start
        // date, 1 date icon, 2 sort label, 4 end date, 5 total icon. Ids 3, 6 and 7 belong to the
        // toggles, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStartDateText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDateSortIconVisible((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeSortLabelText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeIdSortToggle((SortToggleLabelBinding) object, fieldId);
            case 4 :
                return onChangeEndDateText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeTotalSortIconVisible((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeTotalSortToggle((SortToggleLabelBinding) object, fieldId);
            case 7 :
                return onChangeDateSortToggle((SortToggleLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStartDateText(ObservableField<String> ViewModelStartDateText, int fieldId) {
        // ObservableField.set notifies with BR._all, and only that id sets a bit here. Returning
        // true tells ViewDataBinding a rebind is needed. For example, setting the start date text
        // sets 0x1, and in the next pass only the 0x301 mask matches, so only that field is reread
        // and startDateText rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateSortIconVisible(ObservableField<Boolean> ViewModelDateSortIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortLabelText(ObservableField<String> ViewModelSortLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdSortToggle(SortToggleLabelBinding DataViewModelIdSortToggle, int fieldId) {
        // The toggle handlers set 0x8, 0x40 and 0x80. None of these bits is in 0x337 or any later
        // mask, so they only make hasPendingBindings true and cause a pass that runs the children.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndDateText(ObservableField<String> ViewModelEndDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalSortIconVisible(ObservableField<Boolean> ViewModelTotalSortIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalSortToggle(SortToggleLabelBinding DataViewModelTotalSortToggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateSortToggle(SortToggleLabelBinding DataViewModelDateSortToggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags under the lock means a change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTotalSortIconVisible = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndDateText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDateSortIconVisible = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDateSortIconVisible1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartDateText1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTotalSortIconVisible = null;
        java.lang.String viewModelEndDateTextGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSortLabelText = null;
        java.lang.String viewModelSortLabelTextGet1 = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTotalSortIconVisible1 = null;
        java.lang.String viewModelStartDateTextGet = null;
        com.dranero.account.invoice.ui.invoicelist.InvoiceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDateSortIconVisible = null;

        // 0x337 is the union 0x301|0x302|0x304|0x310|0x320. The reads are skipped when only toggle
        // bits (0x8, 0x40, 0x80) are set.
        if ((dirtyFlags & 0x337L) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStartDateText()
                        viewModelStartDateText1 = viewModel.getStartDateText();
                    }
                    // Registers slot 0 against the field just read, so later set() calls on the
                    // current view model's field reach onFieldChange case 0. The number must match
                    // that case.
                    updateRegistration(0, viewModelStartDateText1);


                    if (viewModelStartDateText1 != null) {
                        // read viewModel.getStartDateText().get()
                        viewModelStartDateTextGet = viewModelStartDateText1.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDateSortIconVisible()
                        viewModelDateSortIconVisible = viewModel.getDateSortIconVisible();
                    }
                    updateRegistration(1, viewModelDateSortIconVisible);


                    if (viewModelDateSortIconVisible != null) {
                        // read viewModel.getDateSortIconVisible().get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDateSortIconVisible1 = viewModelDateSortIconVisible.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getDateSortIconVisible().get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelDateSortIconVisible = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelDateSortIconVisible1);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSortLabelText()
                        viewModelSortLabelText = viewModel.getSortLabelText();
                    }
                    // Slot 2 corresponds to onFieldChange case 2. Slot 3 is skipped because it
                    // belongs to idSortToggle.
                    updateRegistration(2, viewModelSortLabelText);


                    if (viewModelSortLabelText != null) {
                        // read viewModel.getSortLabelText().get()
                        viewModelSortLabelTextGet1 = viewModelSortLabelText.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEndDateText()
                        viewModelEndDateText = viewModel.getEndDateText();
                    }
                    updateRegistration(4, viewModelEndDateText);


                    if (viewModelEndDateText != null) {
                        // read viewModel.getEndDateText().get()
                        viewModelEndDateTextGet1 = viewModelEndDateText.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTotalSortIconVisible()
                        viewModelTotalSortIconVisible = viewModel.getTotalSortIconVisible();
                    }
                    updateRegistration(5, viewModelTotalSortIconVisible);


                    if (viewModelTotalSortIconVisible != null) {
                        // read viewModel.getTotalSortIconVisible().get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTotalSortIconVisible1 = viewModelTotalSortIconVisible.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getTotalSortIconVisible().get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTotalSortIconVisible = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelTotalSortIconVisible1);
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The adapter receives the unboxed value, so a missing view model or field reaches it
            // as false.
            ViewBindingAdaptersKt.visibility(this.dateSortIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelDateSortIconVisible);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            ViewBindingAdaptersKt.visibility(this.totalSortIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelTotalSortIconVisible);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only when flag 9 is set, that is after invalidateAll, because these strings
            // come from resources and do not depend on the view model.
            this.dateSortToggle.setLabelText(getRoot().getResources().getString(StringIds.invoice_list_sort_by_date_column));
            this.dateSortToggle.setContentDescription(getRoot().getResources().getString(StringIds.invoice_list_my_account_date));
            this.idSortToggle.setLabelText(getRoot().getResources().getString(StringIds.invoice_list_id_column));
            this.idSortToggle.setContentDescription(getRoot().getResources().getString(StringIds.invoice_list_my_account_id));
            this.totalSortToggle.setLabelText(getRoot().getResources().getString(StringIds.invoice_list_total_cost_column));
            this.totalSortToggle.setContentDescription(getRoot().getResources().getString(StringIds.invoice_list_total));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // With a null view model or field, viewModelStartDateTextGet stays null, and null is
            // what is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateText, viewModelStartDateTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateText, viewModelEndDateTextGet1);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortLabelText, viewModelSortLabelTextGet1);
        }
        // The children run after their labels are set above, so the new label text and content
        // description are applied in this same pass.
        executeBindingsOn(idSortToggle);
        executeBindingsOn(dateSortToggle);
        executeBindingsOn(totalSortToggle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startDateText
        flag 1 (0x2L): viewModel.dateSortIconVisible
        flag 2 (0x4L): viewModel.sortLabelText
        flag 3 (0x8L): idSortToggle
        flag 4 (0x10L): viewModel.endDateText
        flag 5 (0x20L): viewModel.totalSortIconVisible
        flag 6 (0x40L): totalSortToggle
        flag 7 (0x80L): dateSortToggle
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
