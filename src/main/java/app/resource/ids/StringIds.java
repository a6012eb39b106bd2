/*
 * Republishes string resource ids from the app's R class as int constants. Each constant equals
 * the R.string field of the same name, so passing one to a resource lookup gives the same text as
 * passing the R field.
 */
package app.resource.ids;

import com.dranero.android.tapwiser.beesEcuador.R;

/** The strings of the invoice and payment screens, by the names their code reads. */
public final class StringIds {
    /**
     * The private constructor leaves no way to create an instance from outside.
     */
    private StringIds() {
    }

    public static final int invoice_details_due_date = R.string.invoice_details_due_date;
    public static final int invoice_details_due_date_empty = R.string.invoice_details_due_date_empty;
    public static final int invoice_details_title = R.string.invoice_details_title;
    public static final int invoice_file_free = R.string.invoice_file_free;
    public static final int invoice_list_id_column = R.string.invoice_list_id_column;
    public static final int invoice_list_my_account_date = R.string.invoice_list_my_account_date;
    public static final int invoice_list_my_account_id = R.string.invoice_list_my_account_id;
    public static final int invoice_list_sort_by_date_column = R.string.invoice_list_sort_by_date_column;
    public static final int invoice_list_total = R.string.invoice_list_total;
    public static final int invoice_list_total_cost_column = R.string.invoice_list_total_cost_column;
    public static final int invoice_payment_due_date = R.string.invoice_payment_due_date;
    public static final int invoice_payment_issued_on = R.string.invoice_payment_issued_on;
    public static final int invoice_payment_number = R.string.invoice_payment_number;
    public static final int invoice_payment_token_retrieval_failure = R.string.invoice_payment_token_retrieval_failure;
    public static final int invoice_unpaid_list_item_due_date_empty = R.string.invoice_unpaid_list_item_due_date_empty;
    public static final int pix_loading_error_message = R.string.pix_loading_error_message;
    public static final int pix_loading_message = R.string.pix_loading_message;
}
