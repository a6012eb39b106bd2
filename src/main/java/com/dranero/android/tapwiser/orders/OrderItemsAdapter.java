/*
 * Lists the products of a cart order in a RecyclerView, one truck_item_row per product, and turns
 * edits made on those rows into order changes. Each holder's bindPosition wraps its product in an
 * OrderItemDataAdapter or a ComboDataAdapter, and bind copies the name, prices, messages, discount
 * and quantity from that wrapper into the row. Quantity editor changes and remove clicks all end
 * in BaseCartViewHolder.applyProductChange, which updates the order through TruckOrderHandler and
 * then asks the injected OrderItemActions to reprice. All rows share editingItemId as a single
 * edit lock. readOnlyMode and overlayVisible are read only while a row binds, so a change to
 * either shows only after a rebind.
 */
package com.dranero.android.tapwiser.orders;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsListenerExtendedShowComboDetails;
import com.dranero.android.deals.i_layers.i_deals.ii_domain.main.ComboDomain;
import com.dranero.android.sdk.customviews.QuantityEditor;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.common.BaseFragment;
import com.dranero.android.tapwiser.common.recycler.BaseViewHolder;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.discounts.DealsModuleManager;
import com.dranero.android.tapwiser.discounts.ComboUpdater;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.OutputMessages;
import com.dranero.android.tapwiser.model.Product;
import com.dranero.android.tapwiser.model.bonus.Bonus;
import com.dranero.android.tapwiser.model.dao.FreeGoodDAO;
import com.dranero.android.tapwiser.modelhelpers.ComboHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderItemHelper;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;
import com.dranero.android.tapwiser.mytruck.ItemQuantity;
import com.dranero.android.tapwiser.mytruck.MyTruckRemoveMethod;
import com.dranero.android.tapwiser.orders.dataadapter.CartItemDataAdapter;
import com.dranero.android.tapwiser.orders.dataadapter.ComboDataAdapter;
import com.dranero.android.tapwiser.orders.dataadapter.OrderItemDataAdapter;
import com.dranero.android.tapwiser.rewardshub.RewardsHubManager;
import com.dranero.android.tapwiser.services.ApiRequestHelper;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;

import shared.android.deals.ui.databinding.TruckItemRowBinding;
import app.promotion.combo.DealsFragmentFactory;
import app.navigation.FragmentDialog;
import app.navigation.FragmentNavigator;
import shared.events.core.proxy.RequestHelper;

import io.realm.RealmList;

import java.util.List;

public class OrderItemsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final AnalyticsTattler analytics;
    protected final DataSession dataSession;
    private final ItemRepository userContext;
    private final TruckOrderHandler orderHandler;
    private final OrderItemHelper cartItemMapper;
    protected final DecimalFormatter priceFormatter;
    private final BaseFragment fragment;
    private DealsModuleManager comboDiscounts;
    /**
     * Edit lock shared by every row: "" means no row is editing, otherwise it holds the id of the
     * bound adapter that called startEditing. Only one row can hold it at a time, and
     * resetEditState releases it whichever row holds it.
     */
    private String editingItemId = "";
    private Order order;
    private List<Product> products;
    /**
     * When true, bindPrices hides the unit, total and promo price texts. stopEditing and
     * updateItems clear it, but setReadOnlyMode does not rebind.
     */
    private boolean readOnlyMode;
    /**
     * While true, bind draws each row at half alpha and disables its quantity editor and remove
     * button.
     */
    private boolean overlayVisible;
    private StateListener stateListener;
    /**
     * View types 3 and 4 are used only when this flag and the remote cart redesign config are both
     * on.
     */
    private boolean cartRedesignActive;

    public OrderItemsAdapter(AnalyticsTattler analyticsTattler,
                             DataSession dataSession,
                             ItemRepository userContext,
                             TruckOrderHandler orderHandler,
                             OrderItemHelper cartItemMapper,
                             ProductLabelHelper helper,
                             Order order,
                             boolean cartRedesignActive,
                             DecimalFormatter priceFormatter,
                             BaseFragment fragment,
                             List<Product> products) {
        this.analytics = analyticsTattler;
        this.dataSession = dataSession;
        this.userContext = userContext;
        this.orderHandler = orderHandler;
        this.cartItemMapper = cartItemMapper;
        this.order = order;
        this.fragment = fragment;
        this.cartRedesignActive = cartRedesignActive;
        this.priceFormatter = priceFormatter;
        this.products = products;

        // Field initializers run before a constructor body, so the false set on discountEnabled's
        // declaration below does not undo this assignment. Net pricing is switched on through a
        // static setter on ApiRequestHelper, not only for this adapter.
        if (TruckConfigs.isDiscountPercentageEnabled()) {
            discountEnabled = true;
            ApiRequestHelper.setNetPricing(true);
        }
    }

    /**
     * Passed to every OrderItemDataAdapter that an OrderItemViewHolder builds. It is set only by
     * the constructor.
     */
    private boolean discountEnabled = false;

    /**
     * A product counts as a truck combo only if it is a valid Combo of type "DT" and the rewards
     * hub is enabled. Any exception from these checks is logged and treated as false, so the row
     * falls back to the other view types.
     */
    private boolean isTruckCombo(Product product) {
        try {
            return product instanceof Combo && RewardsHubManager.isEnabled() &&
                    ((Combo) product).isValid() && "DT".equals(((Combo) product).getType());
        } catch (Exception e) {
            SDKLogs.instance.error("OrderItemsAdapter", e);
            return false;
        }
    }

    /**
     * Invalid combos are ignored. The DealsModuleManager is created on the first call and kept for
     * later ones, and the listener it receives looks up the discount provider only when a combo is
     * added. The current quantity comes from the provider's map keyed by combo id and is 0 when
     * there is no provider or no entry. The detail screen opens as a dialog on the parent fragment
     * manager, with "Truck" as its origin and the row position.
     */
    private void showComboDetails(Combo combo, int position) {
        if (!combo.isValid()) {
            return;
        }

        ComboDomain comboDomain = ComboHelper.toDomain(combo);
        analytics.trackComboSelected(comboDomain);

        if (comboDiscounts == null) {
            comboDiscounts = new DealsModuleManager();
        }
        DealsListenerExtendedShowComboDetails listenerExtended = new DealsListenerExtendedShowComboDetails() {

            @Override
            public void onComboAdded(ComboDomain combo, int quantity, int availableToday, int availability, String originScreen) {
                comboDiscounts.getDiscountProvider().addCombo(combo, quantity, availableToday, availability, originScreen);
            }

            @Override
            public void onTabClicked(String tabName) {
            }
        };
        comboDiscounts.setComboDetails(dataSession, listenerExtended);

        int currentQuantity = 0;
        ComboUpdater updater = comboDiscounts.getDiscountProvider();
        if (updater != null) {
            Object currQuantity = updater.getComboQuantities().get(combo.getComboId());
            // Map values come back as Object and are cast to Integer here.
            currentQuantity = currQuantity != null ? (Integer) currQuantity : 0;
        }
        Fragment comboFragment = new DealsFragmentFactory().createFragment(comboDomain, currentQuantity, "Truck", position);
        // If the factory returns no fragment, nothing is shown.
        if (comboFragment != null) {
            FragmentNavigator navigator = new FragmentDialog(comboFragment);
            navigator.withFragmentManager(fragment.getParentFragmentManager());
            navigator.commit();
        }
    }

    /**
     * Only clears readOnlyMode; the editingItemId lock is untouched here.
     */
    public void stopEditing() {
        readOnlyMode = false;
    }

    public void setReadOnlyMode(boolean readOnlyMode) {
        this.readOnlyMode = readOnlyMode;
    }

    /**
     * While the truck is being priced its rows are dimmed and their quantities and removal are
     * locked.
     */
    public void setOverlayVisible(boolean overlayVisible) {
        this.overlayVisible = overlayVisible;
        // A full rebind is needed because bind reads overlayVisible only when a row is bound.
        notifyDataSetChanged();
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Replaces both the product list and the order that analytics read their order id from, leaves
     * read-only mode, then rebinds every row.
     */
    public void updateItems(List<Product> products, Order currOrder) {
        this.products = products;
        this.order = currOrder;

        stopEditing();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Type 1 is checked first, so a truck combo stays type 1 even under the redesign. Example: a
     * valid "DT" Combo with the rewards hub on gives 1; a Combo of another type gives 4 with the
     * redesign and 0 without it; an OrderItem gives 3 with the redesign and 0 without it; a Bonus
     * always gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        // Type 2 is returned only for the index one past the last product, and onCreateViewHolder
        // gives it an OrderItemViewHolder.
        if (position == products.size()) {
            return 2;
        }

        int type = 0;
        Product product = products.get(position);
        if (isTruckCombo(product)) {
            type = 1;
        } else if (cartRedesignActive && TruckConfigs.isCartRedesignEnabled()) {
            if (product instanceof OrderItem) {
                type = 3;
            } else if (product instanceof Combo) {
                type = 4;
            }
        }
        return type;
    }

    /**
     * Told EDITING when a row takes the edit lock and DEFAULT whenever the lock is reset.
     */
    public interface StateListener {
        void onEditStateChanged(EditState state);

        enum EditState {
            DEFAULT,
            EDITING
        }
    }

    public List<Product> getItems() {
        return products;
    }

    /**
     * Returns null for an index out of range, a null entry, a product whose isValid is false, or a
     * list access that throws. Holders test the result with instanceof, which also covers null.
     */
    public Product getProductAt(int position) {
        if (position < products.size() && position >= 0) {
            try {
                Product product = products.get(position);
                return product != null && product.isValid() ? product : null;
            } catch (ArrayIndexOutOfBoundsException e) {
                SDKLogs.instance.errorWithTag("OrderItemsAdapter", e.getMessage(), e);
                return null;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        // Marking every bound holder non-recyclable keeps RecyclerView from handing it to another
        // position, so a row's quantity editor and listener stay with the product bound to it.
        // bindPosition then lets the holder subclass pick and bind its product.
        baseHolder.setIsRecyclable(false);
        baseHolder.bindPosition(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        // Types 1 and 4 get a ComboViewHolder; every other type, including 3, is shown as an
        // order item row on the same layout.
        if (viewType == 4 || viewType == 1) {
            TruckItemRowBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.truck_item_row, viewGroup, false);

            return new ComboViewHolder(binding);
        }
        TruckItemRowBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.truck_item_row, viewGroup, false);
        return new OrderItemViewHolder(binding);
    }

    /**
     * Fills a truck_item_row from a CartItemDataAdapter and connects its quantity editor and
     * remove button to the adapter-wide edit lock.
     */
    abstract class CartItemViewHolder extends BaseCartViewHolder {

        protected final TruckItemRowBinding binding;
        /**
         * Stays null until the first bind. isEditingThisItem and startEditing read its id.
         */
        private CartItemDataAdapter<?> boundAdapter = null;
        private QuantityEditor.QuantityListener quantityListener = new QuantityEditor.QuantityListener() {

            // Set on each button press and used later, when the resulting quantity change arrives,
            // as the method sent to analytics. It starts as TEXT_BOX.
            private MyTruckRemoveMethod removeMethod = MyTruckRemoveMethod.TEXT_BOX;

            @Override
            public boolean onButtonTrigger(QuantityEditor.ButtonPress buttonPress) {
                removeMethod = buttonPress == QuantityEditor.ButtonPress.BUTTON_MINUS ? MyTruckRemoveMethod.MINUS_BUTTON :
                        MyTruckRemoveMethod.TEXT_BOX;

                if (isNotEditing()) {
                    startEditing();
                }
                return isEditingThisItem();
            }

            @Override
            public void onQuantityChanged(int quantity) {
                // The lock is released before the change is applied, so it is freed even when
                // changeQuantity returns early.
                resetEditState();
                changeQuantity(quantity);
            }

            private void changeQuantity(int quantity) {
                // NO_POSITION means the holder is not attached to a position, so the change is
                // dropped.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }

                Product currProduct = products.get(pos);
                if (!currProduct.isValid()) return;
                float currCount = currProduct.getItemCount();
                // Products whose count is not above zero are left alone. Example: a new quantity
                // of 3 on an item counting 2 calls applyProductChange(product, 3, true,
                // removeMethod).
                if (currCount > 0) {
                    applyProductChange(currProduct, quantity, true, removeMethod);
                }
            }
        };
        private View.OnClickListener removeClickListener = view -> removeItem(MyTruckRemoveMethod.REMOVE_BUTTON);

        CartItemViewHolder(TruckItemRowBinding binding) {
            super(binding);
            this.binding = binding;

            // A 1000 ms update delay is set on the editor; removeItem flushes any update still
            // pending before it removes.
            binding.quantityEditor.setValueUpdateDelay(1000L);
        }

        abstract View.OnClickListener createClickListener();

        /**
         * The strikethrough layout is chosen when the unit price is below the original. Example:
         * unit 8.50 and original 10.00 put the green per-unit text 8.50 in promoPriceText, a grey
         * struck 10.00 in unitPriceText and a green total. With equal prices the unit text shows
         * the per-unit price in black, the promo text is cleared and the total is black.
         */
        private void bindPrices(CartItemDataAdapter adapter) {
            double totalPrice = adapter.getTotalPrice();
            String prettyPrice = priceFormatter.format(totalPrice);
            binding.totalPriceText.setText(prettyPrice);

            double unitPrice = adapter.getUnitPrice();
            double originalPrice = adapter.getOriginalPrice();
            final boolean showStrikethroughPrice = unitPrice < originalPrice;
            final String perUnitPrice = priceFormatter.format(unitPrice);

            // The promo text needs both a discount and editable mode. The unit and total texts
            // depend only on readOnlyMode.
            binding.promoPriceText.setVisibility(showStrikethroughPrice && !readOnlyMode ? View.VISIBLE : View.GONE);
            binding.unitPriceText.setVisibility(readOnlyMode ? View.GONE : View.VISIBLE);
            binding.totalPriceText.setVisibility(readOnlyMode ? View.GONE : View.VISIBLE);

            if (showStrikethroughPrice) {
                showSuccessPrice(unitPrice);
                showStrikethroughPrice(originalPrice);
            } else {
                showUnitPrice(perUnitPrice);
                binding.promoPriceText.setText(null);
            }

            Resources resources = binding.totalPriceText.getResources();
            int priceColor = ResourcesCompat.getColor(resources,
                                                      showStrikethroughPrice ? R.color.successColor : R.color.black_ff,
                                                      null);
            binding.totalPriceText.setTextColor(priceColor);
        }

        private void bindStatusIcon(CartItemDataAdapter adapter) {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when the status changes.
            int visibility = adapter.isStatusVisible() ? View.VISIBLE : View.INVISIBLE;
            binding.statusIcon.setVisibility(visibility);
        }

        private void showStrikethroughPrice(double price) {
            Resources resources = binding.unitPriceText.getResources();
            int strikePriceColor = ResourcesCompat.getColor(resources, R.color.grey03, null);
            String perUnitPrice = priceFormatter.format(price);
            int length = perUnitPrice.length();

            Spannable priceSpannable = new SpannableString(perUnitPrice);
            // Both spans cover the whole formatted price, so the entire old price is struck and
            // greyed.
            priceSpannable.setSpan(new StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpannable.setSpan(new ForegroundColorSpan(strikePriceColor), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.unitPriceText.setText(priceSpannable);
        }

        private void showUnitPrice(String perUnitPrice) {
            Resources resources = binding.unitPriceText.getResources();
            int blackColor = ResourcesCompat.getColor(resources, R.color.black_ff, null);
            String formattedPrice = ResourceStrings.getStringWithParam(R.string.myTruck_perUnit, perUnitPrice);
            binding.unitPriceText.setText(formattedPrice);
            binding.unitPriceText.setTextColor(blackColor);
        }

        private void showSuccessPrice(double price) {
            Resources resources = binding.unitPriceText.getResources();
            int priceColor = ResourcesCompat.getColor(resources, R.color.successColor, null);
            String perUnitPrice = priceFormatter.format(price);
            String adaptedPrice = ResourceStrings.getStringWithParam(R.string.myTruck_perUnit, perUnitPrice);

            // Only the price inside the localized per-unit template is colored: indexOf finds
            // where the formatted price starts, and the span runs for its length.
            int index = perUnitPrice.length();
            int colorIndex = adaptedPrice.indexOf(perUnitPrice);

            SpannableString priceSpannable = new SpannableString(adaptedPrice);
            priceSpannable.setSpan(
                    new ForegroundColorSpan(priceColor),
                    colorIndex, colorIndex + index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The discounted price goes to promoPriceText; unitPriceText keeps the struck
            // original.
            binding.promoPriceText.setText(priceSpannable);
        }

        private boolean isNotEditing() {
            return editingItemId.equals("");
        }

        /**
         * Zero hides the label. Any other value is rounded to the nearest whole number and
         * followed by the percentage suffix string, so 12.6 is shown as 13 before the suffix.
         */
        private void bindDiscount(Double discount) {
            if (discount != 0.0) {
                int roundedResult = (int) Math.round(discount);
                binding.discountText.setVisibility(View.VISIBLE);
                String discountText = roundedResult + itemView.getContext().getString(R.string.myTruck_discountPercentage);
                binding.discountText.setText(discountText);
            } else {
                binding.discountText.setVisibility(View.GONE);
            }
        }

        /**
         * Only the first output message is shown. Each bind that has messages also sends an
         * invoice-customer event with the current order's invoice id and the account's customer
         * id, or "" when that id is null.
         */
        private void bindMessages(CartItemDataAdapter adapter) {
            RealmList<OutputMessages> messages = adapter.getOutputMessages();

            if (messages.isEmpty()) {
                binding.messageText.setVisibility(View.GONE);
            } else {

                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setText(((OutputMessages) messages.get(0)).getText());
                // Track the invoice customer
                Account currentAccount = BaseUserHandler.getCurrentAccount();
                String customerId = currentAccount.getCustID() != null ? currentAccount.getCustID() : "";
                analytics.trackInvoiceCustomer(order.getInvoiceID(), customerId);
            }
        }

        @Override
        public void removeItem(final MyTruckRemoveMethod metodToremove) {
            if (isNotEditing()) {
                binding.quantityEditor.flushPendingUpdate();
                super.removeItem(metodToremove);
                resetEditState();
            }
        }

        /**
         * The remove method and the quantity listener are the same objects on every bind. The
         * overlay state is applied last, which dims the row and locks its controls.
         */
        void bind(final CartItemDataAdapter adapter) {
            this.boundAdapter = adapter;
            binding.nameText.setText(adapter.getName());
            binding.descriptionText.setText(adapter.getDescription());
            binding.getRoot().setOnClickListener(createClickListener());

            bindStatusIcon(adapter);
            bindPrices(adapter);
            bindMessages(adapter);
            bindDiscount(adapter.getDiscount());

            // The adapter's quantity is truncated to an int, so 2.7 is shown as 2.
            int currQuantity = (int) adapter.getQuantity();
            binding.quantityEditor.applyQuantity(currQuantity);
            binding.quantityEditor.setListener(quantityListener);
            binding.removeButton.setOnClickListener(removeClickListener);
            binding.getRoot().setAlpha(overlayVisible ? 0.5f : 1f);
            binding.quantityEditor.setEnabled(!overlayVisible);
            binding.removeButton.setEnabled(!overlayVisible);
        }

        void resetEditState() {
            editingItemId = "";
            if (stateListener != null) {
                stateListener.onEditStateChanged(StateListener.EditState.DEFAULT);
            }
        }

        public int getQuantity() {
            return binding.quantityEditor.getQuantity();
        }

        /**
         * True only when the bound adapter's id equals the lock; false before the first bind.
         */
        public boolean isEditingThisItem() {
            return boundAdapter != null && boundAdapter.getId().equals(editingItemId);
        }

        /**
         * Does nothing if any row already holds the lock. Otherwise it stores this row's adapter
         * id, so the row must already be bound.
         */
        void startEditing() {
            if (!isNotEditing()) {
                return;
            }

            editingItemId = boundAdapter.getId();
            if (stateListener != null) {
                stateListener.onEditStateChanged(StateListener.EditState.EDITING);
            }
        }
    }

    /**
     * Holder for view types 1 and 4. A row click opens the combo detail dialog.
     */
    public class ComboViewHolder extends CartItemViewHolder {

        /**
         * comboData and position are read when the click happens, so the click uses the last combo
         * bound to this holder.
         */
        private final View.OnClickListener clickListener = view ->
                OrderItemsAdapter.this.showComboDetails(this.comboData.getDataSource(), this.position);
        private ComboDataAdapter comboData;
        private int position;

        ComboViewHolder(TruckItemRowBinding v) {
            super(v);
        }

        /**
         * A combo that is not a reorder caps the editor at the quantity available today; a reorder
         * keeps the editor's current maximum.
         */
        private void bindCombo(final ComboDataAdapter comboData) {
            if (!comboData.isReorder()) {
                binding.quantityEditor.setMaxValue(comboData.getAvailableToday());
            }
            bind(comboData);
        }

        public Product getCurrentProduct() {
            return getProduct();
        }

        @Override
        View.OnClickListener createClickListener() {
            return clickListener;
        }

        @Override
        public void bindPosition(int position) {
            // Cleared first so a position without a Combo leaves no stale data. position is
            // updated only when a combo is bound.
            comboData = null;
            Product item = getProductAt(position);

            if (item instanceof Combo) {
                Combo currCombo = (Combo) item;
                comboData = new ComboDataAdapter(currCombo);
                bindCombo(comboData);
                this.position = position;
            }
        }

        @Override
        Product getProduct() {
            return comboData.getDataSource();
        }
    }

    /**
     * Holder for every view type other than 1 and 4. It binds only OrderItem products and has no
     * row click action.
     */
    public class OrderItemViewHolder extends CartItemViewHolder {

        Product product;

        OrderItemViewHolder(TruckItemRowBinding v) {
            super(v);
        }

        public Product getBoundProduct() {
            return product;
        }

        @Override
        public void bindPosition(int position) {
            product = getProductAt(position);

            if (product instanceof OrderItem) {
                // The wrapper is given the discount flag, a lookup that resolves the row's Item
                // through the cart item mapper, and Item::isReturnable.
                bind(new OrderItemDataAdapter((OrderItem) product, discountEnabled,
                        (item) -> cartItemMapper.lookupItem(userContext, dataSession, item), Item::isReturnable));
            }
        }

        @Override
        Product getProduct() {
            return product;
        }

        @Override
        View.OnClickListener createClickListener() {
            return null;
        }
    }

    /**
     * Base class for the cart item view holders.
     * Applies quantity changes and removals to order items, combos and bonuses.
     */
    public abstract class BaseCartViewHolder extends BaseViewHolder {

        BaseCartViewHolder(ViewDataBinding binding)
        {
            super(binding.getRoot());
        }

        /**
         * Sends the update with the order id from this adapter's order field, then asks the
         * injected OrderItemActions to reprice, passing whether the API may be called.
         */
        private void updateOrderItem(final OrderItem orderItem,
                                     final int quantity,
                                     final int pos,
                                     final boolean updateFromApi,
                                     final int currentCount) {

            OrderItemsAdapter.this.analytics.trackOrderItemUpdate(orderItem,
                                                                  OrderItemsAdapter.this.order.getOrderID(),
                                                                  pos,
                                                                  quantity,
                                                                  currentCount);
            ((OrderItemActions) RequestHelper.inject(OrderItemActions.class).value).updatePriceFromAPI(updateFromApi);
        }

        /**
         * Unlike updateOrderItem, the order id comes from the handler's current order. Afterwards
         * the removal is reported to OrderItemActions.
         */
        private void removeOrderItem(final OrderItem orderItem,
                                     final int quantity,
                                     final int pos,
                                     final int currentCount,
                                     final MyTruckRemoveMethod removeMethod) {

            OrderItemsAdapter.this.analytics.trackItemRemoved(orderItem,
                                                              OrderItemsAdapter.this.orderHandler.getOrder(OrderItemsAdapter.this.dataSession).getOrderID(),
                                                              pos,
                                                              quantity,
                                                              currentCount,
                                                              removeMethod.toString());

            notifyItemRemoved(orderItem);
        }

        /**
         * For a valid item, the count is read before the new quantity is written, so analytics
         * receive the count from before this change. A fractional quantity is truncated, so 2.9
         * becomes 2. An invalid item gets no analytics or repricing, and updateFreeGoodQuantity
         * takes its non-free-good branch because its isValid check fails.
         */
        private void applyItemQuantity(final OrderItem orderItem,
                                       final float quantity,
                                       final int itemPos,
                                       final boolean canFetchPricingFromAPI,
                                       final MyTruckRemoveMethod removeMethod) {

            if (orderItem.isValid()) {
                int currentCount = (int) orderItem.getItemCount();
                updateFreeGoodQuantity(orderItem, (int) quantity);
                updateItemQuantity(orderItem, quantity, currentCount, itemPos, canFetchPricingFromAPI, removeMethod);
            } else {
                updateFreeGoodQuantity(orderItem, (int) quantity);
            }
        }

        /**
         * This is not RecyclerView's notifyItemRemoved(int) and does not update the list; it sends
         * the item and its count at this moment to OrderItemActions.
         */
        private void notifyItemRemoved(final OrderItem orderItem) {
            ItemQuantity removed = new ItemQuantity(orderItem.getItem(), (int) orderItem.getItemCount());
            ((OrderItemActions) RequestHelper.inject(OrderItemActions.class).value).itemHasBeenRemoved(removed);
        }

        private void updateItemQuantity(final OrderItem orderItem,
                                        final float quantity,
                                        final int currentCount,
                                        final int pos,
                                        final boolean canFetchPricingFromAPI,
                                        final MyTruckRemoveMethod removeMethod) {

            // Only an exact zero counts as a removal. Example: 0 goes to removeOrderItem and 5
            // goes to updateOrderItem.
            if (quantity == 0f) {
                removeOrderItem(orderItem, (int) quantity, pos, currentCount, removeMethod);
            } else {
                updateOrderItem(orderItem, (int) quantity, pos, canFetchPricingFromAPI, currentCount);
            }
        }

        /**
         * A free good is only updated when its remaining balance allows the new quantity,
         * otherwise an insufficient balance dialog is shown.
         * Other items are updated through the order handler.
         */
        private void updateFreeGoodQuantity(OrderItem oi, int newQuantity) {
            if (oi.isValid() && oi.isFreeGoodItem()) {
                if (FreeGoodDAO.updateRemainingAmount(OrderItemsAdapter.this.dataSession, oi.getItem(), newQuantity)) {

                    OrderItemsAdapter.this.orderHandler.addItem(OrderItemsAdapter.this.userContext,
                                                                OrderItemsAdapter.this.dataSession,
                                                                OrderItemsAdapter.this.cartItemMapper.lookupItem(OrderItemsAdapter.this.userContext,
                                                                                                                 OrderItemsAdapter.this.dataSession,
                                                                                                                 oi),
                                                                newQuantity);
                } else {
                    String title = ResourceStrings.getString(R.string.freeGoods_insufficientBalanceTitle);
                    String message = ResourceStrings.getString(R.string.freeGoods_insufficientBalanceMessage);
                    OrderItemsAdapter.this.fragment.makeDialog(title, message);
                }
            } else {
                // With removal by order item id enabled, the item count is first set from
                // getOtherItemCount for the current order, and the add carries the order item id
                // as its tag. Otherwise a plain addItem is used.
                if (TruckConfigs.isRemoveItemsByOrderItemIDEnabled()) {
                    OrderItemsAdapter.this.cartItemMapper.updateItemCount(oi,
                                                                          OrderItemsAdapter.this.cartItemMapper.getOtherItemCount(OrderItemsAdapter.this.order,
                                                                                                                                  oi));

                    OrderItemsAdapter.this.orderHandler.addItemWithTag(OrderItemsAdapter.this.userContext,
                                                                       OrderItemsAdapter.this.dataSession,
                                                                       OrderItemsAdapter.this.cartItemMapper.lookupItem(OrderItemsAdapter.this.userContext,
                                                                                                                        OrderItemsAdapter.this.dataSession,
                                                                                                                        oi),
                                                                       newQuantity,
                                                                       oi.getOrderItemID());
                } else {
                    OrderItemsAdapter.this.orderHandler.addItem(OrderItemsAdapter.this.userContext,
                                                                OrderItemsAdapter.this.dataSession,
                                                                OrderItemsAdapter.this.cartItemMapper.lookupItem(OrderItemsAdapter.this.userContext,
                                                                                                                 OrderItemsAdapter.this.dataSession,
                                                                                                                 oi),
                                                                newQuantity);
                }
            }
        }

        /**
         * The product the row acts on: the bound product for order items, the wrapped combo for
         * combos.
         */
        abstract Product getProduct();

        /**
         * Removal is a change to quantity 0 that may reprice from the API.
         */
        public void removeItem(MyTruckRemoveMethod metodToremove) {
            applyProductChange(getProduct(), 0f, true, metodToremove);
        }

        /**
         * Changes made through this method are reported as TEXT_BOX.
         */
        public void updateProductQuantity(Product product, float quantity, boolean updateFromApi) {
            applyProductChange(product, quantity, updateFromApi, MyTruckRemoveMethod.TEXT_BOX);
        }

        /**
         * Dispatches on the product type. An OrderItem goes through applyItemQuantity. A Combo is
         * updated by the handler with its old quantity, row position and order id, then repriced.
         * A Bonus is removed whatever the quantity, then repriced. Any other type, or null, is
         * ignored. itemPos may be NO_POSITION and is then passed on as is.
         */
        public void applyProductChange(Product product,
                                       final float quantity,
                                       final boolean canFetchPricingFromAPI,
                                       final MyTruckRemoveMethod metodToremove) {
            int itemPos = getAdapterPosition();
            if (product instanceof OrderItem) {
                applyItemQuantity((OrderItem) product, quantity, itemPos, canFetchPricingFromAPI, metodToremove);
            } else if (product instanceof Combo) {
                final Combo combo = (Combo) product;
                OrderItemsAdapter.this.orderHandler.updateComboQuantityWithMethod(
                        OrderItemsAdapter.this.dataSession,
                        combo,
                        (int) quantity,
                        OrderItemsAdapter.this.analytics,
                        combo.getQty(),
                        itemPos, OrderItemsAdapter.this.orderHandler.getOrder(OrderItemsAdapter.this.dataSession).getOrderID(),
                        metodToremove);
                ((OrderItemActions) RequestHelper.inject(OrderItemActions.class).value).updatePriceFromAPI(canFetchPricingFromAPI);
            } else if (product instanceof Bonus) {
                final Bonus bonus = (Bonus) product;
                OrderItemsAdapter.this.orderHandler.removeBonus(OrderItemsAdapter.this.dataSession, bonus);
                ((OrderItemActions) RequestHelper.inject(OrderItemActions.class).value).updatePriceFromAPI(canFetchPricingFromAPI);
            }
        }

    }

}
