/*
 * Gives typed access to every view in the truck's scrolling content, each found once by id under
 * the root passed to the constructor. Most fields are plain widgets. The pricing warning, the
 * unavailable-items cell and the empties block are wrapped in their own bindings built from the
 * same binding component, and their inner views are reached through those objects. The binding
 * only looks views up; filling them, showing or hiding containers and listening to the two text
 * inputs is up to whoever holds it.
 */
package bees.android.core.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.dranero.android.beerrecommender.ui.cell.RecommenderView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of truck_content_layout: the truck's scrolling content: lines, messages, payment, empties, note, summary */
public class MyTruckContentBinding extends CatalogBinding {

    public final NestedScrollView scrollView;
    public final LinearLayout truckDetails;
    public final TextView accountName;
    public final TextView deliveryAddress;
    public final View truckDivider;
    /**
     * Wraps the sub-view at its id, so the retry button is reached as pricingWarning.retryButton.
     */
    public final TruckPricingWarningBinding pricingWarning;
    /**
     * This is the same binding class as the screen-level unavailable banner in MyTruckBinding, so
     * both expose one open button. They are separate instances over different sub-views.
     */
    public final TruckUnavailableBannerBinding unavailableItemsCell;
    public final RecyclerView orderItemsList;
    public final RecyclerView stockMessagesList;
    public final LinearLayout checkoutMessagesContainer;
    public final RecyclerView checkoutMessagesList;
    /**
     * Payment block with label and value pairs for type, method, credit balance and credit
     * applied, plus the interest row in a container of its own.
     */
    public final LinearLayout paymentOptionsContainer;
    public final TextView paymentTypeLabel;
    public final TextView paymentMethodText;
    public final TextView creditBalanceLabel;
    public final TextView creditBalanceValue;
    public final TextView creditAppliedLabel;
    public final TextView creditAppliedValue;
    public final View creditDivider;
    public final LinearLayout interestContainer;
    public final TextView interestValue;
    /**
     * In the empties block, emptiesView is a nested binding, while the list, the reminder and the
     * return-count views are plain fields found from the same root.
     */
    public final LinearLayout emptiesContainer;
    public final EmptiesBinding emptiesView;
    public final RecyclerView emptiesList;
    public final LinearLayout emptiesReminderContainer;
    public final TextView emptiesReminderText;
    public final TextView emptyKegsMessage;
    public final LinearLayout returnCountRequest;
    /**
     * Editable empties count; no listener is attached here, so reading or watching its text is the
     * holder's job.
     */
    public final EditText emptyCasesInput;
    public final TextView executionDiscountDisclaimer;
    public final LinearLayout promotionTile;
    public final TextView promotionDescription;
    public final TextView orderNoteLabel;
    public final LinearLayout orderNoteLayout;
    /**
     * Free-text order note, with its counter and limit views next to it; nothing in this class
     * ties the counter to the note's length.
     */
    public final EditText orderNote;
    public final TextView orderNoteCounter;
    public final TextView orderNoteLimit;
    public final LinearLayout summaryContainer;
    public final RecommenderView inCartRecommendation;

    public MyTruckContentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Lookups run in field order, and each nested binding runs the superclass constructor
        // again on its own sub-view. Because findViewById searches the whole subtree, views inside
        // the scroll view are still found from the root.
        scrollView = root.findViewById(R.id.scrollView);
        truckDetails = root.findViewById(R.id.truckDetails);
        accountName = root.findViewById(R.id.accountName);
        deliveryAddress = root.findViewById(R.id.deliveryAddress);
        truckDivider = root.findViewById(R.id.truckDivider);
        pricingWarning = new TruckPricingWarningBinding(bindingComponent, root.findViewById(R.id.pricingWarning));
        unavailableItemsCell = new TruckUnavailableBannerBinding(bindingComponent, root.findViewById(R.id.unavailableItemsCell));
        orderItemsList = root.findViewById(R.id.orderItemsList);
        stockMessagesList = root.findViewById(R.id.stockMessagesList);
        checkoutMessagesContainer = root.findViewById(R.id.checkoutMessagesContainer);
        checkoutMessagesList = root.findViewById(R.id.checkoutMessagesList);
        paymentOptionsContainer = root.findViewById(R.id.paymentOptionsContainer);
        paymentTypeLabel = root.findViewById(R.id.paymentTypeLabel);
        paymentMethodText = root.findViewById(R.id.paymentMethodText);
        creditBalanceLabel = root.findViewById(R.id.creditBalanceLabel);
        creditBalanceValue = root.findViewById(R.id.creditBalanceValue);
        creditAppliedLabel = root.findViewById(R.id.creditAppliedLabel);
        creditAppliedValue = root.findViewById(R.id.creditAppliedValue);
        creditDivider = root.findViewById(R.id.creditDivider);
        interestContainer = root.findViewById(R.id.interestContainer);
        interestValue = root.findViewById(R.id.interestValue);
        emptiesContainer = root.findViewById(R.id.emptiesContainer);
        emptiesView = new EmptiesBinding(bindingComponent, root.findViewById(R.id.emptiesView));
        emptiesList = root.findViewById(R.id.emptiesList);
        emptiesReminderContainer = root.findViewById(R.id.emptiesReminderContainer);
        emptiesReminderText = root.findViewById(R.id.emptiesReminderText);
        emptyKegsMessage = root.findViewById(R.id.emptyKegsMessage);
        returnCountRequest = root.findViewById(R.id.returnCountRequest);
        emptyCasesInput = root.findViewById(R.id.emptyCasesInput);
        executionDiscountDisclaimer = root.findViewById(R.id.executionDiscountDisclaimer);
        promotionTile = root.findViewById(R.id.promotionTile);
        promotionDescription = root.findViewById(R.id.promotionDescription);
        orderNoteLabel = root.findViewById(R.id.orderNoteLabel);
        orderNoteLayout = root.findViewById(R.id.orderNoteLayout);
        orderNote = root.findViewById(R.id.orderNote);
        orderNoteCounter = root.findViewById(R.id.orderNoteCounter);
        orderNoteLimit = root.findViewById(R.id.orderNoteLimit);
        summaryContainer = root.findViewById(R.id.summaryContainer);
        inCartRecommendation = root.findViewById(R.id.inCartRecommendation);
    }
}
