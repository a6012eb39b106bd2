/*
 * Lists every product of the current truck order in a RecyclerView so the user can enter an
 * estimated selling price, plus a serving size on keg rows, and see the resulting estimated
 * profit. getItemViewType picks the keg layout (type 1) or the standard layout (type 0).
 * onCreateViewHolder inflates the matching binding and attaches the input-formatting watchers once
 * per holder, and bind wires the per-row save listeners. Every edit goes through saveEstimate,
 * which parses the text, stores it through the DAOs, asks the fragment to refresh the overall
 * margin and then redraws the row's profit with bindProfit.
 */
package com.dranero.android.tapwiser.mytruck.orderSummary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.KeyEventEditorActionListener;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.handlers.DataReconciler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.PriceEstimate;
import com.dranero.android.tapwiser.model.Product;
import com.dranero.android.tapwiser.model.dao.ComboDAO;
import com.dranero.android.tapwiser.model.dao.OrderItemDAO;
import com.dranero.android.tapwiser.model.dao.PriceEstimateDAO;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderItemHelper;

import generated.app.ui.ids.databinding.KegPricingLayoutBinding;
import generated.app.ui.ids.databinding.PricingLayoutBinding;

import com.dranero.android.tapwiser.util.DrawableUtils;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Class to set up adapter for products for profit margin.
 */
public class EstimatedProfitAdapter extends RecyclerView.Adapter<EstimatedProfitAdapter.ProductPricingViewHolder> {

    /**
     * Used by bindProfit to work out the estimated selling price of a product before its cost is
     * subtracted.
     */
    private final OrderItemHelper profitCalculator;
    private final EstimateProfitFragment fragment;
    /**
     * Used only in saveEstimate, to reconcile an order item whose item is still missing before a
     * price can be attached to it.
     */
    private final DataReconciler truckDriver;
    private final DecimalFormatter numberFormatter;
    private final LocalDatabase session;
    /**
     * Read once from the order in the constructor, and nothing in this class reloads it, so rows
     * reflect the order as it was when the adapter was created.
     */
    private ArrayList<Product> products;

    /**
     * The separators are captured once at construction and handed to every formatting watcher, so
     * all rows format input the same way.
     */
    private String decimalSeparator;
    private String groupingSeparator;

    private Context context;

    /**
     * The order is fetched through orderHandler with the given session and reduced to its product
     * list here; orderHelper and orderHandler are not kept after the constructor returns.
     */
    public EstimatedProfitAdapter(final LocalDatabase session,
                           final OrderItemHelper profitCalculator,
                           final OrderHelper orderHelper,
                           final EstimateProfitFragment fragment,
                           final TruckOrderHandler orderHandler,
                           final DataReconciler dataReconciler,
                           final DecimalFormatter numberFormatter,
                           final Context context) {
        this.profitCalculator = profitCalculator;
        this.fragment = fragment;
        this.truckDriver = dataReconciler;
        this.numberFormatter = numberFormatter;
        this.session = session;
        this.products = orderHelper.getProducts(orderHandler.getOrder(session));
        this.context = context;
        this.decimalSeparator = DecimalFormatter.getDecimalSeparator();
        this.groupingSeparator = DecimalFormatter.getGroupingSeparator();
    }

    @Override
    public int getItemCount() {
        // A null product list is treated as an empty list, so the RecyclerView shows no rows
        // instead of failing.
        return this.products != null ? products.size() : 0;
    }

    /**
     * A row counts as a keg row (type 1) only when its packaging container name equals the
     * global_keg string, ignoring letter case; a null name or any other name gives type 0.
     */
    @Override
    public int getItemViewType(int position) {
        String shortDescription = products.get(position).getPackagingContainerName();
        if (shortDescription != null && shortDescription.equalsIgnoreCase(ResourceStrings.getString(R.string.global_keg))) {
            return 1;
        }
        return 0;
    }
    /**
     * Used to fill the price inputs, so stored estimates appear in the same currency format the
     * formatter produces elsewhere.
     */
    protected String formatPrice(final float price) {
        return this.numberFormatter.formatCurrency(price);
    }

    @Override
    public void onBindViewHolder(ProductPricingViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Type 0 gets the standard pricing row and any other value gets the keg row. The watchers are
     * attached here instead of in bind because addTextChangedListener adds a listener rather than
     * replacing one, so attaching on every rebind would stack duplicate watchers on a recycled
     * holder.
     */
    @Override
    public ProductPricingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductPricingViewHolder viewHolder;
        if (viewType == 0) {
            PricingLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.estimate_pricing_layout, parent, false);
            viewHolder = new EstimatedProfitAdapter.PricingViewHolder(binding);
        } else {
            KegPricingLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.estimate_keg_pricing_layout, parent, false);
            viewHolder = new EstimatedProfitAdapter.KegPricingViewHolder(binding);
        }
        viewHolder.attachListeners();
        return viewHolder;
    }

    /**
     * View holder for keg pricing layout.
     */
    public class KegPricingViewHolder extends EstimatedProfitAdapter.ProductPricingViewHolder {
        /**
         * Holds the binding of the keg layout. orderItem is set in bind and read later by the save
         * callbacks, so it always points at the row most recently bound to this holder.
         */
        KegPricingLayoutBinding binding;
        OrderItem orderItem;

        public KegPricingViewHolder(KegPricingLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Shows the stored estimate's price and serving size. A missing price, a missing estimate
         * or a stored value of 0 clears the field so that its hint shows instead; for example, a
         * serving size of 0 appears as an empty box.
         */
        private void bindEstimates() {
            if (orderItem.getItem().getPrice() != null && orderItem.getItem().getPrice().getEstimate() != null && orderItem.getItem().getPrice().getEstimate().getEstimatedPrice() != 0) {
                this.binding.priceInput.setText(formatPrice(orderItem.getItem().getPrice().getEstimate().getEstimatedPrice()));
            } else {
                this.binding.priceInput.setText("");
            }

            if (orderItem.getItem().getPrice() != null && orderItem.getItem().getPrice().getEstimate() != null && orderItem.getItem().getPrice().getEstimate().getServingSize() != 0) {
                this.binding.servingSizeInput.setText(numberFormatter.formatNumber(orderItem.getItem().getPrice().getEstimate().getServingSize()));
            } else {
                this.binding.servingSizeInput.setText("");
            }
        }

        /**
         * Saves price entered.
         */
        private void savePrice() {
            // Passes false so that saveEstimate stores the text as the price. bindEstimates then
            // rewrites both fields from the stored values, so the text the user typed is replaced
            // by its formatted form.
            String price = DrawableUtils.getText(binding.priceInput);

            saveEstimate(orderItem, false, price, binding.profitValue);

            bindEstimates();
        }

        /**
         * Saves serving size entered.
         */
        private void saveServingSize() {
            // Passes true, which makes saveEstimate store the value as the serving size rather
            // than the price.
            String price = DrawableUtils.getText(binding.servingSizeInput);

            saveEstimate(orderItem, true, price, binding.profitValue);

            bindEstimates();
        }

        /**
         * Both fields reformat their text after every edit, using the separators captured by the
         * adapter.
         */
        @Override
        protected void attachListeners() {
            binding.priceInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    DrawableUtils.formatInputText(this, decimalSeparator, groupingSeparator, binding.priceInput, s);
                }
            });

            binding.servingSizeInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    DrawableUtils.formatInputText(this, decimalSeparator, groupingSeparator, binding.servingSizeInput, s);
                }
            });
        }

        /**
         * Only rows whose product is an OrderItem are filled in; for any other product the views
         * keep whatever they showed before.
         */
        @Override
        void bind(int position) {

            if (products.get(position) instanceof OrderItem) {
                orderItem = (OrderItem) products.get(position);
                binding.priceInput.setHint(ResourceStrings.getString(R.string.estimatedProfit_enter));
                binding.servingSizeInput.setHint(ResourceStrings.getString(R.string.estimatedProfit_enter));
                binding.brandName.setText(orderItem.getItem().getValidBrandName());
                binding.packagingDescription.setText(orderItem.getItem().getShortPackagingDescription());
                binding.servingSizeLabel.setText(ResourceStrings.getString(R.string.estimatedProfit_draftServingSize));
                binding.priceChargedLabel.setText(String.format("%s %s",
                        ResourceStrings.getString(R.string.estimatedProfit_priceChargedPer), ResourceStrings.getString(R.string.estimatedProfit_serving)));
                // The item count is formatted with no decimals, so a count of 12.0 appears as "12"
                // before the long packaging description.
                binding.totalProfitLabel.setText(String.format("%s %.0f x %s",
                        ResourceStrings.getString(R.string.estimatedProfit_totalProfitAt), orderItem.getItemCount(), orderItem.getItem().getLongPackagingDescription()));

                bindEstimates();


                // The price is saved whenever the keyboard's editor action fires.
                binding.priceInput.setOnEditorActionListener(new KeyEventEditorActionListener() {
                    @Override
                    public boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
                        savePrice();
                        return false;
                    }
                });

                // When the keyboard is dismissed with back while the price field has focus, the
                // price is saved and the field is limited to 6 characters; otherwise the length
                // limit is lifted by setting it to Integer.MAX_VALUE.
                binding.priceInput.setOnEditTextImeBackListener((textView,event) -> {
                    if (textView.isFocused()) {
                        savePrice();
                        binding.priceInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
                    } else {
                        binding.priceInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                    }
                });
                // Losing focus also saves. A single edit can therefore be saved more than once,
                // and each save re-reads the current text.
                binding.priceInput.setOnFocusChangeListener((textView, hasFocus) -> {
                    if (!hasFocus) {
                        savePrice();
                    }
                });

                binding.servingSizeInput.setOnEditorActionListener(new KeyEventEditorActionListener() {
                    @Override
                    public boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
                        saveServingSize();
                        return false;
                    }
                });

                // The serving size gets the same three save triggers as the price: editor action,
                // back key while focused, and loss of focus.
                binding.servingSizeInput.setOnEditTextImeBackListener((textView,event) -> {
                    if (textView.isFocused()) {
                        saveServingSize();
                    }
                });
                binding.servingSizeInput.setOnFocusChangeListener((textView, hasFocus) -> {
                    if (!hasFocus) {
                        saveServingSize();
                    }
                });

                // Shows the profit computed from the estimate already stored, before the user
                // makes any edit.
                bindProfit(orderItem, binding.profitValue);
            }
        }
    }

    /**
     * View holder for pricing layout.
     */
    public class PricingViewHolder extends EstimatedProfitAdapter.ProductPricingViewHolder {
        /**
         * Holds the binding of the standard layout, which has a single price input and no serving
         * size.
         */
        PricingLayoutBinding binding;

        /**
         * Chains to the View constructor with the root view and then keeps the binding for the
         * other methods.
         */
        public PricingViewHolder(PricingLayoutBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }

        /**
         * An estimated price of 0 is shown as an empty field so that the hint appears.
         */
        private void showEstimatedPrice(Product product) {
            float cost = product.getEstimatedPrice();
            if (cost != 0) {
                this.binding.priceInput.setText(formatPrice(cost));
            } else {
                this.binding.priceInput.setText("");
            }
        }

        /**
         * Always saves the text as a price (flag false), then shows the stored value again in
         * currency format.
         */
        private void saveEstimatedPrice(Product product) {
            saveEstimate(product, false, DrawableUtils.getText(binding.priceInput), binding.profitValue);
            showEstimatedPrice(product);
        }

        @Override
        protected void attachListeners() {
            binding.priceInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    DrawableUtils.formatInputText(this, decimalSeparator, groupingSeparator, binding.priceInput, s);
                }
            });
        }

        /**
         * The listeners are set again on every bind and close over the product of this position.
         * The setOn... calls replace earlier listeners, so a recycled holder saves to its current
         * product only.
         */
        @Override
        void bind(int position) {
            final Product product = products.get(position);

            binding.priceInput.setHint(ResourceStrings.getString(R.string.estimatedProfit_enter));
            
            binding.productName.setText(product.getName());
            // Kotlin's capitalize upper-cases only the first character of the short packaging
            // description.
            binding.packagingDescription.setText(kotlin.text.StringsKt.capitalize(product.getShortPackagingDescription()));
            binding.priceChargedLabel.setText(String.format("%s %s", ResourceStrings.getString(R.string.estimatedProfit_priceChargedPer), ResourceStrings.getString(R.string.estimatedProfit_serving)));

            final String longPackagingDescription = product.getLongPackagingDescription();
            // The total-profit label is set only when a long packaging description exists; the
            // literal "combo" is replaced by the localized combo string.
            if (longPackagingDescription != null) {
                String packagingLabel = longPackagingDescription.equals("combo") ? context.getString(R.string.combo) :
                        longPackagingDescription;
                // Uses the default locale and prints the item count without decimals, for example
                // 6.0 as "6".
                binding.totalProfitLabel.setText(String.format(Locale.getDefault(),"%s %.0f x %s",
                        ResourceStrings.getString(R.string.estimatedProfit_totalProfitAt), product.getItemCount(), packagingLabel));
            }


            showEstimatedPrice(product);
            //sets up filter for input accepting only digits, separators and the currency sign
            List<Character> allowedCharacters = Arrays.asList('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ',', '.', '$');
            // Returning null keeps the inserted text unchanged, while returning "" discards the
            // whole insertion if any of its characters is not allowed. For example, typing "5" is
            // accepted, but pasting "12a" or a space inserts nothing.
            InputFilter digitsFilter = new InputFilter() {

                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    CharSequence returnValue = null;

                    for (int i = start; i < end; i++) {
                        if (!allowedCharacters.contains(source.charAt(i))) {
                            returnValue = "";
                            break;
                        }
                    }
                    return returnValue;
                }

            };
            // Replaces any earlier filters on the field: characters are checked first, then the
            // text is capped at 10 characters.
            binding.priceInput.setFilters(new InputFilter[]{digitsFilter, new InputFilter.LengthFilter(10)});

            // Editor action, back key while focused and loss of focus all save the price, as in
            // the keg row.
            binding.priceInput.setOnEditorActionListener(new KeyEventEditorActionListener() {
                @Override
                public boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
                    saveEstimatedPrice(product);
                    return false;
                }
            });

            binding.priceInput.setOnEditTextImeBackListener((textView,event) -> {
                if (textView.isFocused()) {
                    saveEstimatedPrice(product);
                }
            });

            binding.priceInput.setOnFocusChangeListener((textView, hasFocus) -> {
                if (!hasFocus) {
                    saveEstimatedPrice(product);
                }
            });

            // Shows the profit from the stored estimate when the row is bound.
            bindProfit(product, binding.profitValue);
        }

        public PricingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * View holder for profit row.
     */
    public abstract class ProductPricingViewHolder extends RecyclerView.ViewHolder {

        /**
         * Base class for both row types; it provides saving and profit display, and subclasses
         * provide attachListeners (called once from onCreateViewHolder) and bind (called on every
         * onBindViewHolder).
         */
        public ProductPricingViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Saves estimate to DB.
         *
         * @param product      to update.
         * @param priceInView  true if the serving size was changed (otherwise the price was)
         * @param estimateText to use in calculation.
         * @param profitView   to updated with calculated estimate.
         */
        public void saveEstimate(Product product, boolean priceInView, String estimateText, TextView profitView) {
            // Removes all whitespace before parsing, so "1 234" is parsed as 1234.
            estimateText = estimateText.replaceAll("\\s", "");
            float estimate = numberFormatter.parseNumber(estimateText);

            // An order item needs an item, a price and an estimate before the value can be stored.
            // A missing item is reconciled first, and a missing price is created by updatePrice,
            // whose returned order item replaces the local one.
            if (product instanceof OrderItem) {
                OrderItem orderItem = (OrderItem) product;
                if (orderItem.getItem() == null) {
                    truckDriver.reconcileOrderItem(session, orderItem);
                }

                if (orderItem.getItem().getPrice() == null) {
                    orderItem = OrderItemDAO.updatePrice(session, orderItem);
                }

                // An estimate already on the price is reused. Otherwise one is looked up by
                // productID, or created if none exists, and attached with setPriceEstimate; its
                // return value replaces product so that bindProfit uses the updated object.
                PriceEstimate priceEstimate;
                if (orderItem.getItem().getPrice().getEstimate() != null) {
                    priceEstimate = orderItem.getItem().getPrice().getEstimate();
                } else {
                    priceEstimate = PriceEstimateDAO.find(session, "productID", orderItem.getItem().getID());
                    if (priceEstimate == null) {
                        priceEstimate = PriceEstimateDAO.getNewEstimate(session, orderItem.getItem().getID());
                    }
                    product = PriceEstimateDAO.setPriceEstimate(session, priceEstimate, orderItem);
                }

                // When priceInView is true the number is stored as the serving size; when it is
                // false it is stored as the price.
                if (priceInView) {
                    PriceEstimateDAO.setServingSize(session, priceEstimate, estimate);
                } else {
                    PriceEstimateDAO.setPrice(session, priceEstimate, estimate);
                }
            } else if (product instanceof Combo) {
                Combo combo = (Combo) product;
                ComboDAO.setEstimatedPrice(session, combo, estimate);
            }

            // The fragment's overall margin is refreshed first, then this row's profit text.
            fragment.updateProfitMargin();
            bindProfit(product, profitView);
        }

        /**
         * Method responsible for binding data to the profit view.
         *
         * @param product to calculate the profit for.
         * @param view to bind.
         */
        public void bindProfit(Product product, TextView view) {
            // Starts from a formatted zero shown in grey. When the estimated price is not 0,
            // profit is that price minus the product's cost: an estimate of 25 with a cost of 18
            // gives 7 in green, 18 against 18 gives 0 in grey, and 15 against 18 gives -3 in the
            // error color.
            String profit = numberFormatter.formatCurrency(0.0);
            if (profitCalculator.estimateProductPrice(session, product) != 0) {
                float estimatedProfit = profitCalculator.estimateProductPrice(session, product) - product.getCost();
                profit = numberFormatter.formatCurrency(estimatedProfit);
                if (estimatedProfit < 0) {
                    view.setTextColor(ContextCompat.getColor(context, R.color.error));
                } else {
                    if (estimatedProfit == 0) {
                        view.setTextColor(ContextCompat.getColor(context, R.color.grey01));
                    } else {
                        view.setTextColor(ContextCompat.getColor(context, R.color.money_green));
                    }
                }
            } else {
                view.setTextColor(ContextCompat.getColor(context, R.color.grey01));
            }
            view.setText(profit);
        }

        /**
         * Attach listeners to the view elements.
         */
        protected abstract void attachListeners();

        /**
         * Bind all of the views with the pricing data.
         *
         * @param layoutPosition layoutPosition of the elements to use.
         */
        abstract void bind(int layoutPosition);
    }

}
