/*
 * Implements TruckProvider by translating product-page models (Promotion, Product, Deal,
 * InteractiveCombo) into reads and writes on the app's current truck Order. Quantities are read
 * from the Order's order items and combos through the handler and DAOs. Combo and product changes
 * are delegated to handler.updateCombo and ItemActions.changeQuantity. Deal, promotion and
 * interactive-combo changes edit order items directly inside Realm transactions and then call
 * sendTruckUpdateSignal, which flags a refresh, recomputes the order cost and notifies
 * TruckUpdateListener. Most calls open a fresh DataSession, and every collaborator field is filled
 * by the injection in the constructor, so the fields are null until that has run.
 */
package app.promotion.combo;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranero.android.pdp.core.repository.TruckProvider;
import com.dranero.android.pdp.datasource.model.Promotion;
import com.dranero.android.pdp.datasource.model.PromotionItem;
import com.dranero.android.pdp.models.pdp.Container;
import com.dranero.android.pdp.models.pdp.Deal;
import com.dranero.android.pdp.models.pdp.InteractiveCombo;
import com.dranero.android.pdp.models.pdp.InteractiveComboItem;
import com.dranero.android.pdp.models.pdp.PackageInfo;
import com.dranero.android.pdp.models.pdp.Product;
import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo;
import com.dranero.android.pdp.models.pdp.segment.ProductQuantity;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.AppConfig;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.common.ItemRepository;
import com.dranero.android.tapwiser.common.itemlist.ItemActions;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.browse.BrowseEndpoints;
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.Packaging;
import com.dranero.android.tapwiser.model.Pallet;
import com.dranero.android.tapwiser.model.Price;
import com.dranero.android.tapwiser.model.dao.ComboDAO;
import com.dranero.android.tapwiser.model.dao.ItemDAO;
import com.dranero.android.tapwiser.model.dao.OrderItemDAO;
import com.dranero.android.tapwiser.model.dao.PricingDAO;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import com.dranero.android.tapwiser.mytruck.listeners.TruckUpdateListener;
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceTracker;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.util.transaction.RealmHelper;

import shared.events.core.proxy.RequestHelper;
import app.remoteconfig.features.FeatureConfigurationHelper;

import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PdpTruckProvider implements TruckProvider {
    /**
     * Central access to the current Order: order lookup, per-item counts, combo updates, points,
     * refresh flag and cost recalculation.
     */
    protected TruckOrderHandler handler;

    protected ItemRepository orderRepository;

    protected ItemHelper itemHelper;

    protected OrderHelper pricingHelper;

    protected EcommerceTracker analytics;

    /**
     * Converts a Promotion into the Combo model that handler.updateCombo expects.
     */
    protected PromotionComboMapper truckHelper;

    /**
     * Injection assigns every protected collaborator field; each method below that touches them
     * depends on this having run.
     */
    public PdpTruckProvider() {
        TapApplication.getAppComponent().inject(this);
    }

    /**
     * Reads the stored combo quantity before the update so the result can report both old and new
     * values; removeCombo uses this path with newQuantity 0. The reported price is the first pack
     * price as given, not multiplied by the quantity.
     */
    private ProductQuantity addPromotionCombo(Promotion promotion, int newQuantity) {
        int oldQuantity = retrieveComboQuantity(promotion.getGeneralId());

        Combo combo = truckHelper.toCombo(promotion);

        DataSession dataSession = new DataSession();
        handler.updateCombo(dataSession, combo, newQuantity, null, null, 0, null);

        // An empty pack price list makes get(0) throw here, after the combo has already been
        // updated.
        return new ProductQuantity(newQuantity, oldQuantity, promotion.getPrices().getPack().get(0).getPrice(), null);
    }

    /**
     * Runs the quantity change through ItemActions and reports the quantity the callback hands
     * back, which may differ from the requested one. Any exception yields a zero result that
     * carries the SKU, while a successful one carries no SKU.
     */
    private ProductQuantity changeProductQuantity(Product product, int newQuantity) {
        ProductQuantity productQuantity;

        int updatedQuantity;
        final String sku = product.getSku();
        final double price;

        try {
            DataSession dataSession = new DataSession();

            ItemActions manager =
                    new ItemActions(orderRepository, pricingHelper, itemHelper, handler, dataSession, analytics, null,
                            null, null, null, null);

            // When the SKU is not stored, or is free while free products are off, this is a new
            // Item built from the product rather than a stored one.
            final Item item = findOrCreateProductItem(product);
            final int oldQuantity = retrieveProductQuantity(sku);

            // The holder is read right after changeQuantity returns, so only a callback run before
            // that return is seen; otherwise the quantity stays 0.
            final AtomicInteger newQuantityHolder = new AtomicInteger(0);

            manager.changeQuantity(item, newQuantity, oldQuantity, result -> {
                newQuantityHolder.set(result);

                return null;
            });

            updatedQuantity = newQuantityHolder.get();
            // Total price for the line, for example unit price 2.5 with 4 units gives 10.0.
            price = product.getPrice() * updatedQuantity;

            productQuantity = new ProductQuantity(updatedQuantity, oldQuantity, price, null);
        } catch (Exception ex) {
            productQuantity = new ProductQuantity(0, 0, 0D, product.getSku());
        }

        return productQuantity;
    }

    /**
     * Discount for a single-item promotion: it takes name from the first promotion item and
     * original price from the first entry of that item's price list.
     */
    private Discount buildPromotionDiscount(Promotion promotion) {
        PromotionItem promotionItem = promotion.getFirstPromotionItem();

        Discount result = new Discount();

        result.setDiscountID(promotion.getGeneralId());
        result.setDescription(promotion.getDescription());
        result.setType(promotion.getType());
        result.setTitle(promotion.getTitle());
        result.setOriginalPrice(promotion.getFirstPromotionItemPrices().get(0).getOriginalPrice());
        result.setImageUrl(promotion.getImage());
        result.setName(promotionItem.getName());

        return result;
    }

    /**
     * Discount for one interactive-combo item: promotion-level id, title, description and type,
     * with item-level name, image and price-step original price.
     */
    private Discount buildComboItemDiscount(Promotion promotion, InteractiveComboItem item) {
        Discount result = new Discount();

        result.setDiscountID(promotion.getGeneralId());
        result.setName(item.getPromotionItem().getName());
        result.setTitle(promotion.getTitle());
        result.setDescription(promotion.getDescription());
        result.setType(promotion.getType());
        result.setOriginalPrice(item.getPriceStep().getOriginalPrice());
        result.setImageUrl(item.getPromotionItem().getImage());

        return result;
    }

    /**
     * Discount built entirely from the deal's own fields, keyed by its discount id.
     */
    private Discount buildDealDiscount(Deal deal) {
        Discount result = new Discount();

        result.setDiscountID(deal.getDiscountId());
        result.setName(deal.getItemName());
        result.setTitle(deal.getTitle());
        result.setDescription(deal.getDescription());
        result.setType(deal.getType());
        result.setOriginalPrice(deal.getPrice());
        result.setImageUrl(deal.getImage());

        return result;
    }

    /**
     * Adds one interactive-combo item as a new order item inside a transaction. The item count
     * comes from the combo item itself, and price is used only as the unit price when a new Item
     * has to be built.
     */
    private void addComboItemToOrder(InteractiveCombo combo,
                                     DataSession dataSession,
                                     Order order,
                                     InteractiveComboItem item,
                                     String sku,
                                     float cost,
                                     float price) {
        RealmHelper.executeTransaction(realm -> {
            Discount discount = buildComboItemDiscount(combo.getPromotion(), item);

            // The discount is saved before the try block, so it stays saved even when building the
            // order item fails and the failure is only logged.
            dataSession.save(discount);

            try {
                Item foundItem = findOrCreateComboItem(item, price);
                // Inserting at index 0 puts this discount ahead of any the item already had; new
                // combo items get an empty list from findOrCreateComboItem, so the add has a list
                // to go into.
                foundItem.getPrice().getDiscounts().add(0, discount);

                OrderItem orderItem = new OrderItem();

                // The promotion id is stored as the deal id so later deal-scoped lookups, such as
                // retrieveProductQuantityForCombo, can find this line.
                orderItem.setDealID(combo.getPromotion().getGeneralId());
                orderItem.setItem(foundItem);
                orderItem.setItemID(sku);
                // Item id and order item id are both the SKU.
                orderItem.setOrderItemID(sku);
                orderItem.setItemCount(item.getQuantity());
                orderItem.setCost(cost);

                order.getPricing().getOrderItems().add(orderItem);
            } catch (Exception ex) {
                SDKLogs.instance.errorWithTag("PdpTruckProvider",
                        "Items - Unable to find item for the ID=%s", ex, sku);
            }
        });
    }

    /**
     * Adds a single-item promotion as a new order item inside a transaction, keyed by the first
     * promotion item's SKU with the promotion id as deal id.
     */
    private void addPromotionItemToOrder(Promotion promotion,
                                         DataSession dataSession,
                                         Order order,
                                         int newQuantity,
                                         float cost) {
        RealmHelper.executeTransaction(realm -> {
            Discount discount = buildPromotionDiscount(promotion);

            PromotionItem promotionItem = promotion.getFirstPromotionItem();
            dataSession.save(discount);

            try {
                Item item = findOrCreatePromotionItem(promotion);

                // A newly built item gets a Price without an explicitly set discount list, so the
                // discount is attached only when the item, its price and that list are all
                // present; the order item is still added either way.
                if (null != item && null != item.getPrice() && null != item.getPrice().getDiscounts()) {
                    item.getPrice().getDiscounts().add(0, discount);
                }

                OrderItem orderItem = new OrderItem();

                orderItem.setDealID(promotion.getGeneralId());
                orderItem.setItem(item);
                orderItem.setItemID(promotionItem.getSku());
                orderItem.setOrderItemID(promotionItem.getSku());
                orderItem.setItemCount(newQuantity);
                orderItem.setCost(cost);

                order.getPricing().getOrderItems().add(orderItem);
            } catch (Exception ex) {
                SDKLogs.instance.errorWithTag("PdpTruckProvider",
                        "Items - Unable to find item for the ID=%s", ex, promotionItem.getSku());
            }
        });
    }

    /**
     * Adds a deal as a new order item inside a transaction, keyed by the deal SKU with the deal's
     * discount id as deal id; any failure is logged and leaves the order without that line.
     */
    private void addDealItemToOrder(Deal deal,
                                    DataSession dataSession,
                                    Order order,
                                    int newQuantity,
                                    float cost) {
        RealmHelper.executeTransaction(realm -> {
            Discount discount = buildDealDiscount(deal);

            dataSession.save(discount);

            try {
                Item item = findOrCreateDealItem(deal);
                Price price = item.getPrice();

                price.getDiscounts().add(0, discount);

                OrderItem orderItem = new OrderItem();

                orderItem.setDealID(deal.getDiscountId());
                orderItem.setItem(item);
                orderItem.setItemID(deal.getSku());
                orderItem.setOrderItemID(deal.getSku());
                orderItem.setItemCount(newQuantity);
                orderItem.setCost(cost);

                order.getPricing().getOrderItems().add(orderItem);
            } catch (Exception ex) {
                SDKLogs.instance.errorWithTag("PdpTruckProvider",
                        "Items - Unable to find item for the ID=%s", ex, deal.getSku());
            }
        });
    }

    /**
     * Counts through one order item: a deal-scoped lookup when dealId is given, otherwise the
     * plain lookup. Returns 0 when none matches, and the count is truncated to int.
     */
    private int countOrderItemQuantity(Item item,
                                       String dealId,
                                       DataSession dataSession) {
        OrderItem orderItem;

        if (null != dealId) {
            orderItem = handler.findDealOrderItem(orderRepository, dataSession, item, dealId);
        } else {
            orderItem = handler.findOrderItem(orderRepository, dataSession, item);
        }

        return null != orderItem ? (int) orderItem.getItemCount() : 0;
    }

    /**
     * Counts through the handler's aggregate counters instead of a single order item, with the
     * same deal or plain choice; a negative total is clamped to 0.
     */
    private int countItemQuantityByOrderItem(Item item,
                                             String dealId,
                                             DataSession dataSession) {
        int itemCount;

        if (null != dealId) {
            itemCount = (int) handler.getDealItemCount(orderRepository, dataSession, item, dealId);
        } else {
            itemCount = (int) handler.getItemCount(orderRepository, dataSession, item);
        }

        if (itemCount < 0) {
            itemCount = 0;
        }

        return itemCount;
    }

    /**
     * Returns null only for the not-found exception; any other exception from the lookup
     * propagates to the caller.
     */
    private Item findItemBySku(String sku) {
        DataSession dataSession = new DataSession();

        Item item = null;

        try {
            item = ItemDAO.find(dataSession, sku);
        } catch (RealmObjectNotFoundException ignored) {
        }

        return item;
    }

    /**
     * The stored item is reused unless it is missing, or it has a zero unit price while
     * TAP_FREE_PRODUCTS_ENABLED is off (&& binds before ||). A stored item priced 0 with the flag
     * off is rebuilt with the promotion's original price. The built item is not saved by this
     * method.
     */
    private Item findOrCreatePromotionItem(Promotion promotion) {
        PromotionItem promotionItem = promotion.getFirstPromotionItem();

        Item item = findItemBySku(promotionItem.getSku());

        // Build the item from the promotion when it is not stored or is free while free products are disabled
        if (item == null || item.getUnitPrice() == 0f && !AppConfig.isEnabled("TAP_FREE_PRODUCTS_ENABLED")) {
            item = new Item();

            item.setItemDescription(promotionItem.getDescription());
            item.setName(promotionItem.getName());
            item.setItemID(promotionItem.getSku());
            item.setImageURL(promotionItem.getImage());

            Price price = new Price();
            // Takes the unit price from the first price entry's original price, narrowed to float.
            price.setUnitPrice((float) promotion.getFirstPromotionItemPrices().get(0).getOriginalPrice());

            item.setPrice(price);

            Packaging packaging = new Packaging();
            packaging.setContainer(promotionItem.getContainerName());
            packaging.setReturnable(promotionItem.getReturnable());
            // Null or non-numeric package fields fall back to 0, as in the combo variant.
            packaging.setItemSize(parsePackageValue(promotionItem.getContainerItemSize()));
            // Counts are parsed as float and then truncated, so "6" gives 6 and "2.7" gives 2.
            packaging.setItemCount((int) parsePackageValue(promotionItem.getPackageItemCount()));
            packaging.setUnitCount((int) parsePackageValue(promotionItem.getPackageUnitCount()));
            packaging.setUnitOfMeasurement(promotionItem.getContainerUnit());

            item.setPackaging(packaging);
        }

        return item;
    }

    /**
     * Null becomes "0" and parses to 0; text that is not a number also gives 0 through the
     * NumberFormatException catch.
     */
    private float parsePackageValue(String value) {
        try {
            return Float.parseFloat(null != value ? value : "0");
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * Same reuse rule as findOrCreatePromotionItem; the deal already carries typed packaging
     * values, so nothing is parsed.
     */
    private Item findOrCreateDealItem(Deal deal) {
        Item item = findItemBySku(deal.getSku());

        if (item == null || item.getUnitPrice() == 0f && !AppConfig.isEnabled("TAP_FREE_PRODUCTS_ENABLED")) {
            item = new Item();

            item.setItemID(deal.getSku());
            item.setItemDescription(deal.getDescription());
            item.setName(deal.getItemName());
            item.setImageURL(deal.getImage());

            Price price = new Price();
            price.setUnitPrice((float) deal.getPrice());

            item.setPrice(price);

            Packaging packaging = new Packaging();
            packaging.setContainer(deal.getContainerName());
            packaging.setItemCount(deal.getPackageItemCount());
            packaging.setUnitCount(deal.getPackageUnitCount());
            packaging.setReturnable(deal.getReturnable());
            packaging.setItemSize(deal.getContainerItemSize());
            packaging.setUnitOfMeasurement(deal.getContainerUnit());

            item.setPackaging(packaging);
        }

        return item;
    }

    /**
     * Same reuse rule, but the unit price is supplied by the caller (the price step price), and
     * the new Price gets an empty discount list so addComboItemToOrder can insert at index 0.
     */
    private Item findOrCreateComboItem(InteractiveComboItem comboItem, float unitPrice) {
        PromotionItem promotionItem = comboItem.getPromotionItem();

        Item item = findItemBySku(comboItem.getPromotionItem().getSku());

        if (item == null || item.getUnitPrice() == 0f && !AppConfig.isEnabled("TAP_FREE_PRODUCTS_ENABLED")) {
            item = new Item();
            item.setItemID(promotionItem.getSku());
            item.setItemDescription(promotionItem.getDescription());
            item.setName(promotionItem.getName());
            item.setImageURL(promotionItem.getImage());

            Price price = new Price();
            price.setUnitPrice(unitPrice);
            price.setDiscounts(new RealmList<>());

            item.setPrice(price);

            Packaging packaging = new Packaging();

            float itemCount;
            // Package fields follow the parsePackageValue fallback (null or unparsable gives 0),
            // except that any Exception is caught here, not just NumberFormatException.
            try {
                String itemCountString = promotionItem.getPackageItemCount();
                itemCount = Float.parseFloat(null != itemCountString ? itemCountString : "0");
            } catch (Exception ex) {
                itemCount = 0;
            }

            float unitCount;
            try {
                String unitCountString = promotionItem.getPackageUnitCount();
                unitCount = Float.parseFloat(null != unitCountString ? unitCountString : "0");
            } catch (Exception ex) {
                unitCount = 0;
            }

            float itemSize;
            try {
                String itemSizeString = promotionItem.getContainerItemSize();
                itemSize = Float.parseFloat(null != itemSizeString ? itemSizeString : "0");
            } catch (Exception ex) {
                itemSize = 0;
            }

            packaging.setContainer(promotionItem.getContainerName());
            packaging.setItemCount((int) itemCount);
            packaging.setUnitCount((int) unitCount);
            packaging.setReturnable(promotionItem.getReturnable());
            packaging.setItemSize(itemSize);
            packaging.setUnitOfMeasurement(promotionItem.getContainerUnit());

            item.setPackaging(packaging);
        }

        return item;
    }

    /**
     * Same reuse rule; a missing container or package info gives empty strings, zero counts and
     * sizes, and not returnable.
     */
    private Item findOrCreateProductItem(Product product) {
        Item item = findItemBySku(product.getSku());

        if (item == null || item.getUnitPrice() == 0f && !AppConfig.isEnabled("TAP_FREE_PRODUCTS_ENABLED")) {
            item = new Item();

            item.setItemID(product.getSku());
            item.setItemDescription(product.getDescription());
            item.setName(product.getItemName());
            item.setImageURL(product.getImageUrl());

            Price price = new Price();
            price.setUnitPrice((float) product.getPrice());

            item.setPrice(price);

            Packaging packaging = new Packaging();

            Container container = product.getContainer();
            PackageInfo packageInfo = product.getPackageInfo();
            packaging.setContainer(null != container ? container.getName() : "");
            packaging.setItemCount(null != packageInfo ? packageInfo.getItemCount() : 0);
            packaging.setUnitCount(null != packageInfo ? packageInfo.getUnitCount() : 0);
            packaging.setName(null != packageInfo ? packageInfo.getName() : "");
            packaging.setReturnable(null != container ? container.getReturnable() : false);
            packaging.setItemSize(null != container ? container.getItemSize() : 0);
            packaging.setUnitOfMeasurement(null != container ? container.getUnitOfMeasurement() : "");

            item.setPackaging(packaging);
        }

        return item;
    }

    /**
     * The DAO takes quantity before cost, the reverse of this method's parameter order.
     */
    private void updateOrderItem(int quantity, OrderItem orderItem, float cost) {
        OrderItemDAO.updateQuantityAndCost(orderItem, quantity, cost);
    }

    /**
     * Order matters: the refresh flag and the recomputed order cost must be in place before
     * listeners are told the truck changed. Any failure is logged and swallowed, so the caller
     * still returns its result.
     */
    private void sendTruckUpdateSignal(DataSession dataSession) {
        try {
            handler.setNeedsRefresh(true);
            handler.updateOrderCost(dataSession);

            TruckUpdateListener signaler =
                    (TruckUpdateListener) RequestHelper.signal(TruckUpdateListener.class).dispatcher;

            signaler.updated();
        } catch (Exception ex) {
            SDKLogs.instance.errorWithTag("PdpTruckProvider",
                    "Unable to send update truck badge signal.", ex);
        }
    }

    // Public interface

    @Override
    public int addCombo(Promotion promotion, int quantity) {
        // Returns the requested quantity echoed through addPromotionCombo, not a value read back
        // from the order.
        return addPromotionCombo(promotion, quantity).getNewQuantity();
    }

    @Override
    public int addProduct(Product product, int quantity) {
        return changeProductQuantity(product, quantity).getNewQuantity();
    }

    @Override
    public boolean containsAllProducts(List<String> productIds) {
        // An empty list gives true; the loop stops at the first product with no quantity in the
        // truck.
        for (String productId : productIds) {
            if (!containsProduct(productId)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean containsProduct(String productId) {
        // A product counts as present only with a positive quantity; unknown SKUs give 0 and so
        // false.
        return retrieveProductQuantity(productId) > 0;
    }

    @Override
    public int removeCombo(Promotion promotion) {
        // Setting the combo to 0 removes it; the return value is the quantity held before removal.
        return addPromotionCombo(promotion, 0).getOldQuantity();
    }

    @Override
    public int removeProduct(Product product) {
        // Quantity 0 removes the product; returns the prior quantity, or 0 if the change threw.
        return changeProductQuantity(product, 0).getOldQuantity();
    }

    @Override
    public String retrieveAccountId() {
        // Returns an empty string when there is no selected account or it has no customer id.
        DataSession dataSession = new DataSession();
        Account account = BaseUserHandler.getSelectedAccount(dataSession);
        return null != account && null != account.getCustID() ? account.getCustID() : "";
    }

    @Override
    public ProductComplementaryInfo retrieveComboInfo(String promotionId) {
        DataSession dataSession = new DataSession();

        // Works on a detached copy of the stored combo; a missing combo leaves every field below
        // null.
        Combo combo = ComboDAO.find(dataSession, promotionId);
        Combo persisted = null != combo ? dataSession.detach(combo) : null;

        String recommendationId = null != persisted ? persisted.getRecommendationId() : null;
        String recommendationType = null != persisted ? persisted.getRecommendationType() : null;
        Integer recommendedQuantity =
                null != persisted ? persisted.getRecommendedQuantity() : null;
        Integer points = null != persisted ? persisted.getPoints() : null;

        // Only recommendation fields and points are filled for combos; inventory is -1 and
        // palletization is off.
        return new ProductComplementaryInfo(
                null,
                null,
                null,
                recommendationId,
                recommendationType,
                recommendedQuantity,
                points,
                -1,
                null,
                false,
                null
        );
    }

    /**
     * Searches the order's combos for the first one whose comboId matches and returns its qty, or
     * 0 when none matches.
     */
    @Override
    public int retrieveComboQuantity(String promotionId) {
        DataSession dataSession = new DataSession();

        Order order = handler.getOrder(dataSession);

        RealmQuery<Combo> comboQuery = order.getPricing().getOrderCombos().where();

        comboQuery.equalTo("comboId", promotionId);

        Combo combo = comboQuery.findFirst();

        return null != combo ? combo.getQty() : 0;
    }

    @Override
    public ProductComplementaryInfo retrieveProductInfo(String productId) {
        // Merges the stored item, its order item, the pallet record and two switches into one info
        // object; an unknown product id gives the empty result with inventory -1.
        DataSession dataSession = new DataSession();
        SharedPreferences pref = TapApplication.getInstance()
                .getSharedPreferences("palletizationPreferences", Context.MODE_PRIVATE);
        EnvironmentConfiguration<BrowseEndpoints, BrowseConfigs> browseConfiguration =
                FeatureConfigurationHelper.getBrowseConfiguration();
        try {
            Item item = ItemDAO.find(dataSession, productId);
            OrderItem orderItem = handler.findOrderItem(orderRepository, dataSession, item);
            String recommendationId = null != orderItem ? orderItem.getRecommendationId() : null;
            String recommendationType =
                    null != orderItem ? orderItem.getRecommendationType() : null;
            Integer recommendedQuantity =
                    null != orderItem ? orderItem.getRecommendedQuantity() : null;

            String brandName = item.getBrandName();
            String categoryName = item.getCategoryName();
            String itemId = item.getItemID();
            int pointsEarned = handler.getPointsEarned(dataSession);
            int inventoryCount = item.getInventoryCount();
            RealmQuery<Pallet> query = dataSession.where(Pallet.class);
            query.equalTo("sku", productId);
            Pallet pallet = query.findFirst();
            // Palletization is reported on only when both the remote browse config and the local
            // palletizationOn preference are on; a missing config at any level counts as off.
            boolean isPalletizationV2Enabled = browseConfiguration != null
                    && browseConfiguration.getConfigs() != null && browseConfiguration.getConfigs()
                    .isPalletizationV2Enabled();
            boolean isPalletizationConfigOn = pref.getBoolean("palletizationOn", false);
            // With no purchase limit the maximum defaults to 9999; otherwise it is the limit's
            // remaining balance.
            int maxPurchaseCount = item.getLimit() != null ? item.getLimit().getBalance() : 9999;
            return new ProductComplementaryInfo(
                    brandName,
                    categoryName,
                    itemId,
                    recommendationId,
                    recommendationType,
                    recommendedQuantity,
                    pointsEarned,
                    inventoryCount,
                    pallet != null ? pallet.getPalletQuantity() : 0,
                    isPalletizationConfigOn && isPalletizationV2Enabled,
                    maxPurchaseCount
            );
        } catch (RealmObjectNotFoundException e) {
            return new ProductComplementaryInfo(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    -1,
                    null,
                    false,
                    null
            );
        }
    }

    /**
     * The remote flag picks aggregate counting or single order item counting; a null dealId
     * restricts both to plain lines. Unknown SKUs give 0.
     */
    @Override
    public int retrieveProductQuantity(String productId) {
        DataSession dataSession = new DataSession();
        try {
            Item item = ItemDAO.find(dataSession, productId);

            return TruckConfigs.isRemoveItemsByOrderItemIDEnabled()
                    ? countItemQuantityByOrderItem(item, null, dataSession)
                    : countOrderItemQuantity(item, null, dataSession);
        } catch (RealmObjectNotFoundException ignored) {
        }

        return 0;
    }

    @Override
    public int retrieveProductQuantityForCombo(String productId, String promotionId) {
        DataSession dataSession = new DataSession();
        try {
            Item item = ItemDAO.find(dataSession, productId);

            // First counts only the lines recorded under this promotion id as their deal id.
            int quantity = TruckConfigs.isRemoveItemsByOrderItemIDEnabled()
                    ? countItemQuantityByOrderItem(item, promotionId, dataSession)
                    : countOrderItemQuantity(item, promotionId, dataSession);

            // Nothing under this promotion: use the quantity of the plain order item
            if (quantity <= 0) {
                // For example 0 under the promotion and 3 on the plain line gives 3.
                quantity = TruckConfigs.isRemoveItemsByOrderItemIDEnabled()
                        ? countItemQuantityByOrderItem(item, null, dataSession)
                        : countOrderItemQuantity(item, null, dataSession);
            }

            return quantity;
        } catch (RealmObjectNotFoundException ignored) {
        }

        return 0;
    }

    @Override
    public String retrieveTruckId() {
        // Any failure, including a missing order, leaves the empty string.
        String truckId = "";

        try {
            DataSession dataSession = new DataSession();
            Order order = handler.getOrder(dataSession);
            truckId = order.getOrderID();
        } catch (Exception ignored) {
        }

        return truckId;
    }

    @Override
    public ProductQuantity updateComboQuantity(Promotion promotion, int quantity) {
        // Returns the full old/new quantity result instead of only the new quantity as addCombo
        // does.
        return addPromotionCombo(promotion, quantity);
    }

    /**
     * Updates the deal's line in place when the order already has one for the SKU, otherwise adds
     * a new line, even for quantity 0; then signals the truck.
     */
    @Override
    public ProductQuantity updateDeal(Deal deal, int quantity) {
        DataSession dataSession = new DataSession();
        Order order = handler.getOrder(dataSession);

        // Line cost is deal price times quantity, for example 4.5 with 3 units gives 13.5.
        float cost = (float) deal.getPrice() * quantity;

        OrderItem orderItem = PricingDAO.findOrderItem(order, deal.getSku());

        int oldQuantity = 0;

        if (null != orderItem) {
            // The old quantity is read before the update overwrites it; for a new line it stays 0.
            oldQuantity = retrieveProductQuantity(deal.getSku());
            updateOrderItem(quantity, orderItem, cost);
        } else {
            addDealItemToOrder(deal, dataSession, order, quantity, cost);
        }

        sendTruckUpdateSignal(dataSession);

        return new ProductQuantity(quantity, oldQuantity, cost, deal.getSku());
    }

    @Override
    public List<ProductQuantity> updateInteractiveCombo(InteractiveCombo combo) {
        DataSession dataSession = new DataSession();
        Order order = handler.getOrder(dataSession);

        List<ProductQuantity> productQuantities = new ArrayList<>();

        for (InteractiveComboItem item : combo.getItems()) {
            final String sku = item.getPromotionItem().getSku();
            final OrderItem orderItem = PricingDAO.findOrderItem(order, sku);

            // Items without a price step are skipped before a result is built, so the returned
            // list can be shorter than the combo's item list.
            if (null == item.getPriceStep()) {
                continue;
            }

            float price = (float) item.getPriceStep().getPrice();
            // For example a price step of 1.25 with quantity 4 gives a cost of 5.0.
            float cost = price * item.getQuantity();
            int quantity = item.getQuantity();
            int oldQuantity = 0;

            if (null != orderItem) {
                // Uses the combo-aware count, which falls back to the plain line when nothing is
                // recorded under this promotion.
                oldQuantity = retrieveProductQuantityForCombo(sku, combo.getPromotion().getGeneralId());
                updateOrderItem(quantity, orderItem, cost);
            } else if (quantity > 0) {
                // An item left at 0 that the truck does not hold gets no line.
                addComboItemToOrder(combo, dataSession, order, item, sku, cost, price);
            }

            ProductQuantity productQuantity = new ProductQuantity(quantity, oldQuantity, cost, sku);
            productQuantities.add(productQuantity);
        }

        sendTruckUpdateSignal(dataSession);

        return productQuantities;
    }

    @Override
    public ProductQuantity updateProductQuantity(Product product, int quantity) {
        // Returns the full result, including the zero result with SKU when the change threw.
        return changeProductQuantity(product, quantity);
    }

    /**
     * Updates or adds the line for the promotion's first item, then signals the truck.
     */
    @Override
    public ProductQuantity updatePromotion(Promotion promotion, int quantity) {
        DataSession dataSession = new DataSession();
        Order order = handler.getOrder(dataSession);

        final String sku = promotion.getFirstPromotionItem().getSku();
        // Cost uses the first price entry's original price, for example 10.0 with quantity 2 gives
        // 20.0.
        final float cost = (float) (promotion.getFirstPromotionItemPrices().get(0).getOriginalPrice() * quantity);
        final OrderItem orderItem = PricingDAO.findOrderItem(order, sku);

        int oldQuantity = 0;

        if (null != orderItem) {
            // Read before the update, so the result shows the quantity prior to this change; a new
            // line reports 0.
            oldQuantity = retrieveProductQuantity(sku);
            updateOrderItem(quantity, orderItem, cost);
        } else {
            addPromotionItemToOrder(promotion, dataSession, order, quantity, cost);
        }

        sendTruckUpdateSignal(dataSession);

        return new ProductQuantity(quantity, oldQuantity, cost, sku);
    }
}
