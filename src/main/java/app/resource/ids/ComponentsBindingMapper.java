/*
 * Lets the data binding runtime turn inflated views of six layouts into their generated binding
 * objects. Layout resource ids map to local indices 1 to 6 in layoutIds. getDataBinder uses that
 * index to pick a case, checks the view's tag against the expected "layout/..._0" string, and only
 * then constructs the matching binding class. getLayoutId goes the other way, from tag string to
 * layout resource id, and convertBrIdToString maps binding variable ids to their names.
 * collectDependencies hands the runtime one further mapper to consult, and all tables are static
 * and filled once in static initializers.
 */
package app.resource.ids;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import invoice.databinding.InvoiceDetailBindingImpl;
import invoice.databinding.InvoiceDetailItemBinding2;
import invoice.databinding.InvoiceItemBinding;
import invoice.databinding.InvoiceListBindingImpl;
import invoice.databinding.InvoiceSortToggleLabelBinding;
import invoice.databinding.PaymentSelectionFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComponentsBindingMapper extends DataBinderMapper {
  
    // Maps layout resource ids to the local indices used by getDataBinder.
    private static final SparseIntArray layoutIds = new SparseIntArray(6);
    
    static {
        layoutIds.put(LayoutIds.fragment_invoices_detail, 1);
        layoutIds.put(LayoutIds.fragment_invoices_listing, 2);
        layoutIds.put(LayoutIds.invoice_detail_item, 3);
        layoutIds.put(LayoutIds.invoice_item, 4);
        layoutIds.put(LayoutIds.invoice_sort_toggle_label, 5);
        layoutIds.put(LayoutIds.payment_selection_fragment, 6);
    }
    
    /**
     * Static nested holder: Java runs its initializer on first use of layoutIdByName, so the table
     * is built on the first getLayoutId call rather than when the mapper loads.
     */
    private static class LayoutIdLookup {
        
        /**
         * Keys are the same tag strings that getDataBinder compares against, so renaming one means
         * changing both places.
         */
        static final HashMap<String, Integer> layoutIdByName = new HashMap<>(6);
        
        static {
            layoutIdByName.put("layout/fragment_invoices_detail_0", LayoutIds.fragment_invoices_detail);
            layoutIdByName.put("layout/fragment_invoices_listing_0", LayoutIds.fragment_invoices_listing);
            layoutIdByName.put("layout/invoice_detail_item_0", LayoutIds.invoice_detail_item);
            layoutIdByName.put("layout/invoice_item_0", LayoutIds.invoice_item);
            layoutIdByName.put("layout/invoice_sort_toggle_label_0", LayoutIds.invoice_sort_toggle_label);
            layoutIdByName.put("layout/payment_selection_fragment_0", LayoutIds.payment_selection_fragment);
        }
    }
    
    private static class BrIdLookup {
        
        /**
         * Keys 0 to 5 are binding variable ids; SparseArray.get returns null for a missing key, so
         * convertBrIdToString yields null for any other id.
         */
        static final SparseArray<String> brIdNames = new SparseArray<>(6);
        
        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "description");
            brIdNames.put(2, "invoiceItemViewModel");
            brIdNames.put(3, "invoiceViewModel");
            brIdNames.put(4, "label");
            brIdNames.put(5, "uiBlocked");
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The library adapters' mapper is returned alongside this one as its dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>
                (1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl
                ());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIdLookup.brIdNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id not registered above reads back as 0, skips the switch and the
        // method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view inflated for one of these layouts must carry a tag; a missing tag raises a
            // RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only one exact tag string, so a view tagged for a different layout
            // or with another suffix throws IllegalArgumentException naming the expected layout.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/fragment_invoices_detail_0".equals(tag)) {
                        return new InvoiceDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_invoices_detail is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/fragment_invoices_listing_0".equals(tag)) {
                        return new InvoiceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_invoices_listing is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/invoice_detail_item_0".equals(tag)) {
                        return new InvoiceDetailItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for invoice_detail_item is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/invoice_item_0".equals(tag)) {
                        return new InvoiceItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for invoice_item is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/invoice_sort_toggle_label_0".equals(tag)) {
                        return new InvoiceSortToggleLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for invoice_sort_toggle_label is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/payment_selection_fragment_0".equals(tag)) {
                        return new PaymentSelectionFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for payment_selection_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same "not mapped" value that layoutIds
        // uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, which keeps the views[0] access
        // below in range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a missing tag throws just as in the
            // single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
