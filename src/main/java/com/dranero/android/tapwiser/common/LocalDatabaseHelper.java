/*
 * Groups the app's Realm lookups and deletions, working through a LocalDatabase or RealmHelper.
 * Lookups by key return the first match or null, except findBrand and findDiscount, which throw
 * RealmObjectNotFoundException on a miss. findBrandOrDefault falls back to a default brand
 * instead. Deletions run in RealmHelper transactions or, in resetDatabase, in a transaction opened
 * on the given LocalDatabase. Many public methods are second names for others, so either name
 * reaches the same query.
 */
package com.dranero.android.tapwiser.common;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.discounts.DiscountListItem;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.BeerCocktail;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Combo;
import com.dranero.android.tapwiser.model.DeliveryWindow;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.model.DiscountGroup;
import com.dranero.android.tapwiser.model.Glassware;
import com.dranero.android.tapwiser.model.Invoice;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Menu;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.OrderItem;
import com.dranero.android.tapwiser.model.Packaging;
import com.dranero.android.tapwiser.model.Price;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.model.Promotion;
import com.dranero.android.tapwiser.model.RealmString;
import com.dranero.android.tapwiser.model.SelectedFreeGood;
import com.dranero.android.tapwiser.model.SuggestedOrderItem;
import com.dranero.android.tapwiser.model.Trend;
import com.dranero.android.tapwiser.model.UserIdentifier;
import com.dranero.android.tapwiser.model.WatchListItem;
import com.dranero.android.tapwiser.model.exceptions.RealmObjectNotFoundException;
import com.dranero.android.tapwiser.modelhelpers.DiscountItemSelector;
import com.dranero.android.tapwiser.util.AppInfo;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.dranero.android.tapwiser.util.transaction.RealmHelper;
import com.google.common.collect.Collections2;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalDatabaseHelper {


    /**
     * Must run inside an open transaction on localDatabase, as resetDatabase arranges. Account is
     * not in the list, so accounts survive a reset, and the stored delivery windows preference is
     * blanked as well.
     */
    private void clearRealmTables(LocalDatabase localDatabase) {
        localDatabase.clearTable(DiscountListItem.class);
        localDatabase.clearTable(DiscountGroup.class);
        localDatabase.clearTable(Discount.class);
        localDatabase.clearTable(Glassware.class);
        localDatabase.clearTable(Invoice.class);
        localDatabase.clearTable(Category.class);
        localDatabase.clearTable(Menu.class);
        localDatabase.clearTable(Order.class);
        localDatabase.clearTable(OrderItem.class);
        localDatabase.clearTable(Promotion.class);
        localDatabase.clearTable(UserIdentifier.class);
        localDatabase.clearTable(Brand.class);
        localDatabase.clearTable(BeerCocktail.class);
        localDatabase.clearTable(Item.class);
        localDatabase.clearTable(Packaging.class);
        localDatabase.clearTable(Price.class);
        localDatabase.clearTable(Pricing.class);
        localDatabase.clearTable(Trend.class);
        localDatabase.clearTable(SuggestedOrderItem.class);
        localDatabase.clearTable(DeliveryWindow.class);
        localDatabase.clearTable(WatchListItem.class);
        AccountPrefsHelper.setDeliveryWindows("");
    }

    public static List<String> toStringList(RealmList<RealmString> strings) {
        List<String> result = new ArrayList<>();
        if (strings == null) return result;
        for (RealmString rs : strings) {
            // A null list gives an empty list; otherwise each element's val is copied in order.
            result.add(rs.getVal());
        }
        return result;
    }

    public static RealmQuery<Order> truckOrderQuery(LocalDatabase localDatabase) {
        RealmQuery<Order> query = localDatabase.where(Order.class);
        // Matches orders whose orderID starts with "myTruck_". The query is returned unexecuted,
        // so callers can add conditions.
        query.beginsWith("orderID", "myTruck_");
        return query;
    }

    public void deleteAccounts(final LocalDatabase localDatabase) {
        // Accounts are removed here and in clearDatabase, never by resetDatabase.
        localDatabase.executeTransaction(realm -> {
            realm.delete(Account.class);
        });
    }

    public void resetDatabase(LocalDatabase localDatabase, DiscountItemSelector discountItemSelector) {
        // An open transaction is reused but committed either way, so a caller's pending writes are
        // committed here too.
        localDatabase.beginTransactionIfNeeded();
        clearRealmTables(localDatabase);
        localDatabase.commitTransaction();
        // The discount selection is cleared only after a successful commit.
        discountItemSelector.clearSelection();
    }

    public void deleteCombosByIds(List<String> ids) {
        // Realm's in() refuses an empty array; with no ids there is nothing to delete.
        if (ids.isEmpty()) {
            return;
        }
        RealmHelper.executeTransaction(realm -> {
            RealmQuery<Combo> query = realm.where(Combo.class);
            // Example: ids ["c1","c2"] deletes each Combo whose comboId is one of them; unknown
            // ids are ignored.
            query.in("comboId", ids.toArray(new String[ids.size()]));
            RealmResults<Combo> combos = query.findAll();
            combos.deleteAllFromRealm();
        });
    }

    public void clearDatabase(final LocalDatabase database) {
        // An exception in either transaction is logged at verbose level and swallowed; if the
        // first one fails, deleteAccounts is skipped.
        try {
            database.executeTransaction(
                    realm -> {
                        database.clear();
                    });

            deleteAccounts(database);
        } catch (Exception e) {
            SDKLogs.instance.verbose("LocalDatabaseHelper", e);
        }
    }

    public void deleteSelectedFreeGoods() {
        RealmHelper.executeTransaction(r ->
                r.delete(SelectedFreeGood.class)
        );
    }

    public void deleteSuggestedOrderItems() {
        RealmHelper.executeTransaction(r ->
                r.delete(SuggestedOrderItem.class)
        );
    }

    public Account findAccountByCustId(LocalDatabase realm, String custId) {
        RealmQuery<Account> query = realm.where(Account.class);
        // Returns the first Account with this custID, or null when there is none.
        query.equalTo("custID", custId);
        return query.findFirst();
    }

    public List<Discount> findDiscounts(LocalDatabase realm, String discountType, String earnLevelType) {
        RealmQuery<Discount> query = realm.where(Discount.class);
        query.equalTo("discountType", discountType);
        query.equalTo("earnLevelType", earnLevelType);
        // Both fields must match exactly; the result is a live Realm result, not a copy.
        return query.findAll();

    }


    public Brand findBrand(LocalDatabase db, String brandId) throws RealmObjectNotFoundException {

        // Rejects null and empty ids before querying, with the same exception type as a miss.
        if (StringUtils2.isEmpty(brandId)) {
            throw new RealmObjectNotFoundException("This field can not be empty.");
        }

        RealmQuery<Brand> query = db.where(Brand.class);
        query.equalTo("brandID", brandId);
        Brand brand = query.findFirst();

        if (brand == null)
            throw new RealmObjectNotFoundException("Brand not found. brandID=" + brandId);

        return brand;
    }

    public Brand findBrandOrDefault(LocalDatabase db, String brandId) throws RealmObjectNotFoundException {
        try {
            return findBrand(db, brandId);
        } catch (RealmObjectNotFoundException e) {
            // A null id rethrows; an empty or unknown id yields Brand.getBrandDefault(brandId)
            // instead of an error.
            if (brandId == null) {
                throw e;
            } else {
                return Brand.getBrandDefault(brandId);
            }
        }
    }

    public Discount findDiscount(LocalDatabase db, String discountId) throws RealmObjectNotFoundException {
        RealmQuery<Discount> query = db.where(Discount.class);
        query.equalTo("discountID", discountId);
        Discount value = query.findFirst();
        if (value == null)
            throw new RealmObjectNotFoundException("Discount not found Id = " + discountId);
        return value;
    }

    public DiscountGroup findDiscountGroup(LocalDatabase localDatabase, String discountGroupId) {
        RealmQuery<DiscountGroup> query = localDatabase.where(DiscountGroup.class);
        query.equalTo("discountGroupID", discountGroupId);
        // Returns null when no group matches; unlike findDiscount it does not throw.
        return query.findFirst();
    }

    public Item findItem(LocalDatabase db, String itemId) {
        RealmQuery<Item> query = db.where(Item.class);
        query.equalTo("itemID", itemId);
        return query.findFirst();
    }

    public List<Item> findHiddenItems(LocalDatabase db, Brand brand) {
        RealmQuery<Item> query = db.where(Item.class);
        // Calls brand.getBrandID(), so brand must not be null.
        query.equalTo("brandID", brand.getBrandID());
        // Keeps the items whose hidden flag is not TRUE.
        query.notEqualTo("hidden", Boolean.TRUE);
        return query.findAll();
    }

    public List<Item> findTrendItems(LocalDatabase db, Trend trend) {
        try {
            // The trend resolves its brand through this helper; a missing brand is logged together
            // with the trend and gives an empty list.
            Brand brand = trend.getBrand(this, db);
            return findHiddenItems(db, brand);
        } catch (RealmObjectNotFoundException e) {
            SDKLogs.instance.errorWithTag("LocalDatabaseHelper", "Unable to get the list of items for a Trend=%s", e, trend);
            return Collections.emptyList();
        }
    }

    public List<Item> findItemsWithRetailPrice(LocalDatabase db, Brand brand) {
        List<Item> items = findHiddenItems(db, brand);

        ArrayList<Item> result = new ArrayList<>();
        // An item is kept only when it has a Price and AppInfo.parseFloat of its suggested retail
        // price is non-zero; a null price string is passed as an empty string.
        result.addAll(Collections2.filter(items, input -> {
            Price price = input.getPrice();
            if (price == null) {
                return false;
            }
            float value = AppInfo.parseFloat(price.getSuggestedRetailPrice() != null ? price.getSuggestedRetailPrice() : "");
            if (value == 0) {
                return false;
            }
            return true;
        }));

        // Collections2.filter returns a lazy view, so copying it into result fixes the list at
        // this moment.
        return result;
    }

    // The same lookups under the names that the callers use.

    public Item findItemById(LocalDatabase db, String itemId) {
        return findItem(db, itemId);
    }

    public Item getItem(LocalDatabase db, String itemId) {
        return findItem(db, itemId);
    }

    public Account getAccount(LocalDatabase db, String custId) {
        return findAccountByCustId(db, custId);
    }

    public Brand getBrand(LocalDatabase db, String brandId) throws RealmObjectNotFoundException {
        return findBrand(db, brandId);
    }

    public Discount getDiscount(LocalDatabase db, String discountId) throws RealmObjectNotFoundException {
        return findDiscount(db, discountId);
    }

    public void reset(LocalDatabase db, DiscountItemSelector discountItemSelector) {
        resetDatabase(db, discountItemSelector);
    }

    public void clearItems(LocalDatabase db) {
        // Wipes every table, accounts included, not only the items.
        clearDatabase(db);
    }

    // The names the screens use for findTrendItems and getDiscount.
    public List<Item> getItemsForTrend(LocalDatabase db, Trend trend) {
        return findTrendItems(db, trend);
    }

    public Discount getDiscountById(LocalDatabase db, String discountId) throws RealmObjectNotFoundException {
        return getDiscount(db, discountId);
    }

    /**
     * The DAOs write in transactions of their own, which are committed when they end and seen at
     * once by every reader: nothing is left pending to commit or to refresh.
     */
    public void commit() {
    }

    public void refresh() {
    }
}
