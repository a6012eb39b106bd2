/*
 * Keeps thirteen views of the contact screen: the account and customer id texts, a message text, a
 * container for the representatives, and a container with six contact buttons. The constructor
 * looks each up under a root the caller has already inflated. Field names drop the contact_ prefix
 * that every id carries.
 */
package shared.app.core.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of contact_sales_rep_layout: the account, the representatives and the contact buttons. */
public class ContactSalesRepLayoutBinding extends CatalogBinding {

    public final TextView accountLabel;
    public final TextView accountName;
    public final TextView customerIdLabel;
    public final TextView customerIdValue;
    public final TextView cellMessage;
    public final LinearLayout representativesContainer;
    public final LinearLayout contactButtons;
    public final Button callButton;
    public final Button textButton;
    public final Button emailButton;
    public final Button chatButton;
    public final Button formButton;
    public final Button whatsAppButton;

    /**
     * A missing id leaves its field null, so a layout variant that lacks a button yields a null
     * field rather than an error here.
     */
    public ContactSalesRepLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        accountLabel = root.findViewById(R.id.contact_account_label);
        accountName = root.findViewById(R.id.contact_account_name);
        customerIdLabel = root.findViewById(R.id.contact_customer_id_label);
        customerIdValue = root.findViewById(R.id.contact_customer_id_value);
        cellMessage = root.findViewById(R.id.contact_cell_message);
        representativesContainer = root.findViewById(R.id.contact_representatives_container);
        contactButtons = root.findViewById(R.id.contact_buttons);
        callButton = root.findViewById(R.id.contact_call_button);
        textButton = root.findViewById(R.id.contact_text_button);
        emailButton = root.findViewById(R.id.contact_email_button);
        chatButton = root.findViewById(R.id.contact_chat_button);
        formButton = root.findViewById(R.id.contact_form_button);
        whatsAppButton = root.findViewById(R.id.contact_whats_app_button);
    }
}
