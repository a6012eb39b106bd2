/*
 * Republishes layout ids from the app's R class as int constants, one per layout. Each constant
 * holds the same value as the R.layout field of the same name, so callers can use these names
 * without importing that R.
 */
package app.resource.ids;

import com.dranero.android.tapwiser.beesEcuador.R;

/** The layouts of the invoice and payment screens, by the names their code reads. */
public final class LayoutIds {
    /**
     * Private: the class holds constants only.
     */
    private LayoutIds() {
    }

    public static final int custom_message_view = R.layout.custom_message_view;
    public static final int fragment_invoices_detail = R.layout.fragment_invoices_detail;
    public static final int fragment_invoices_listing = R.layout.fragment_invoices_listing;
    public static final int invoice_detail_item = R.layout.invoice_detail_item;
    public static final int invoice_item = R.layout.invoice_item;
    public static final int invoice_sort_toggle_label = R.layout.invoice_sort_toggle_label;
    public static final int payment_list_item = R.layout.payment_list_item;
    public static final int payment_selection_fragment = R.layout.payment_selection_fragment;
}
