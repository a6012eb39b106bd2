/*
 * Looks up every row of the order summary once, in the constructor. Most amounts come as a
 * LinearLayout row paired with its TextView, so a caller can hide a whole row and fill only the
 * values of rows that apply. Four views stand alone: the free-goods count, the total, the
 * estimated-profit cell and the truck button. setPricing keeps the layout's pricing variable in a
 * private field.
 */
package generated.app.base.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.browse.databinding.CatalogBinding;

/** Binding of fragment_order_summary: the order summary */
public class OrderSummaryBinding extends CatalogBinding {

    /**
     * Layouts and texts come in pairs, such as subTotalLayout with subTotalText, so a charge that
     * does not apply can be hidden as a row while the amount goes on its text.
     */
    public final LinearLayout subTotalLayout;
    public final TextView subTotalText;
    public final LinearLayout chargeAmountLayout;
    public final TextView chargeAmountText;
    public final LinearLayout deliveryFeeLayout;
    public final TextView deliveryFeeText;
    public final LinearLayout loanDeductionLayout;
    public final TextView loanDeductionText;
    public final LinearLayout modeloramaLayout;
    public final TextView modeloramaText;
    public final LinearLayout quebecTaxLayout;
    public final TextView quebecTaxText;
    public final LinearLayout taxLayout;
    public final TextView taxText;
    public final LinearLayout youSavedLayout;
    public final TextView youSavedText;
    public final LinearLayout depositAmountLayout;
    public final TextView depositAmountText;
    public final LinearLayout paidLayout;
    public final TextView paidText;
    /**
     * Unpaired views: these four have no row layout of their own to hide.
     */
    public final TextView freeGoodsCountText;
    public final TextView totalText;
    public final LinearLayout estimatedProfitCell;
    public final TextView truckButton;
    /** The layout's pricing variable (the order's Pricing); the fragment's presenter fills the texts. */
    private Object pricing;

    /**
     * Every lookup is by id within root, so root must be the inflated fragment_order_summary
     * layout; the references do not change after this.
     */
    public OrderSummaryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        subTotalLayout = root.findViewById(R.id.subTotalLayout);
        subTotalText = root.findViewById(R.id.subTotalText);
        chargeAmountLayout = root.findViewById(R.id.chargeAmountLayout);
        chargeAmountText = root.findViewById(R.id.chargeAmountText);
        deliveryFeeLayout = root.findViewById(R.id.deliveryFeeLayout);
        deliveryFeeText = root.findViewById(R.id.deliveryFeeText);
        loanDeductionLayout = root.findViewById(R.id.loanDeductionLayout);
        loanDeductionText = root.findViewById(R.id.loanDeductionText);
        modeloramaLayout = root.findViewById(R.id.modeloramaLayout);
        modeloramaText = root.findViewById(R.id.modeloramaText);
        quebecTaxLayout = root.findViewById(R.id.quebecTaxLayout);
        quebecTaxText = root.findViewById(R.id.quebecTaxText);
        taxLayout = root.findViewById(R.id.taxLayout);
        taxText = root.findViewById(R.id.taxText);
        youSavedLayout = root.findViewById(R.id.youSavedLayout);
        youSavedText = root.findViewById(R.id.youSavedText);
        depositAmountLayout = root.findViewById(R.id.depositAmountLayout);
        depositAmountText = root.findViewById(R.id.depositAmountText);
        paidLayout = root.findViewById(R.id.paidLayout);
        paidText = root.findViewById(R.id.paidText);
        freeGoodsCountText = root.findViewById(R.id.freeGoodsCountText);
        totalText = root.findViewById(R.id.totalText);
        estimatedProfitCell = root.findViewById(R.id.estimatedProfitCell);
        truckButton = root.findViewById(R.id.truckButton);
    }

    /**
     * Replaces the stored value on each call; passing null clears it.
     */
    public void setPricing(Object pricing) {
        this.pricing = pricing;
    }
}
