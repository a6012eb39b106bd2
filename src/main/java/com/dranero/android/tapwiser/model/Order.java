/*
 * Holds one order as a Realm-persisted object keyed by orderID, plus derived views over its
 * attached Pricing. Most money, empties, combo and line-item accessors first call pricingValid,
 * which needs a non-null pricing that is still valid, and otherwise fall back to 0, -1, an empty
 * string, null or an empty list. Line items are sorted into kinds by two predicates:
 * isFreeGoodItem and isItemFree. getSortedRegularOrderItems drops both kinds and then orders the
 * rest by creation date. Stored fields are read and written only through realmGet$/realmSet$
 * pairs, and equality and hashing use orderID alone.
 */
package com.dranero.android.tapwiser.model;

import androidx.annotation.NonNull;

import com.dranero.android.tapwiser.model.exceptions.OrderProgressNotReturned;
import com.dranero.android.tapwiser.mytruck.checkoutMessages.CheckoutMessage;
import com.dranero.android.tapwiser.mytruck.empties.TruckEmptiesRow;
import com.dranero.android.tapwiser.util.AppInfo;
import com.dranero.android.tapwiser.util.StringUtils2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class Order extends RealmObject {
  /**
   * Each of these keys is the exact name of a field declared below (orderState, orderID,
   * placementDate, pricing, reviewRequired), so renaming one of those fields means changing its
   * key as well.
   */
  public static final String ORDER_STATE = "orderState";
  public static final String ORDER_ID = "orderID";
  public static final String PLACEMENT_DATE = "placementDate";
  public static final String PRICING = "pricing";
  public static final String REVIEW_REQUIRED = "reviewRequired";
  private String invoiceID;
  private String physicalInvoiceID;
  private Account user;
  private String channel;
  /**
   * Primary key of the stored object; equals and hashCode also depend only on this value.
   */
  @PrimaryKey
  private String orderID;
  private String custID;
  private String orderState;
  private String settleState;
  private String orderNumber;
  private String paid;
  /**
   * Kept as text; getOrderProgress parses it into an int and hasValidOrderProgress only checks
   * that it is non-empty.
   */
  private String orderProgress;
  private String placementDate;
  private String name;
  private String expectedDeliveryDate;
  private boolean isFavorite;
  private DeliveryWindow expectedDeliveryWindow;
  private boolean isPayableOnline;

  private boolean canEdit;

  private RealmList<EmptyOrder> empties;
  private RealmList<ItemFill> itemFill;

  /**
   * A non-empty children list is what isModifiedOrder treats as a modified order; parentID below
   * holds the link in the other direction as a plain string.
   */
  private RealmList<Order> children;
  private String parentID;
  private RealmList<Item> pocInventoryItems;
  /**
   * Source of almost every derived amount and item list in this class; when it is null or no
   * longer valid, the guarded accessors return their fallback values.
   */
  private Pricing pricing;
  private String note;
  private int emptiesTotalAmount;
  private String cutoffTime;
  private PaymentCondition paymentCondition;
  private int itemLevelMinimum;
  private RealmList<FreeGoodSelectionPicked> realmListFreeGoodSelectionPicked;
  private String unionPayTransactionNumber;
  private String paymentMethod;
  private boolean isCancellable;
  private int pointsEarned;
  private int pointsBalance;
  private boolean requestedKegReturn;
  private String poNumber;
  private String poDate;
  private String orderTypeText;
  private int orderType;
  private String reviewOrderKey;
  private String reviewOrderId;
  private boolean reviewRequired;

  public Order() {
    // When the instance is a RealmObjectProxy subclass, its object context is injected during
    // construction, before any accessor runs.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Both checks are needed: a null pricing would throw on isValid, and a pricing that exists but
   * is no longer valid must not be read.
   */
  private boolean pricingValid() {
    return realmGet$pricing() != null && realmGet$pricing().isValid();
  }

  /**
   * Kotlin's all returns true for an empty collection, so an order with no line items, or no valid
   * pricing (getOrderItems then returns an empty list), counts as all free.
   */
  public boolean allItemsFree() {
    return CollectionsKt.all(getOrderItems(), new Function1<OrderItem, Boolean>() {
      @Override
      public Boolean invoke(OrderItem orderItem) {
        return orderItem.isItemFree();
      }
    });
  }

  /**
   * True when at least one line item has an Item with inventory above zero, or when the order has
   * any combo at all. For example, items with inventory 0 and 3 give true; items with inventory 0
   * and 0 and no combos give false. Unlike most accessors here, it reads pricing without calling
   * pricingValid first.
   */
  public boolean checkIfItemsAreAvailable() {
    boolean lineItemsExists = false;

    final RealmList<OrderItem> orderItems = realmGet$pricing().getOrderItems();

    // The loop never exits early, so every item is examined even after a match is found.
    for (OrderItem orderItem : orderItems) {
      Item item = orderItem.getItem();
      if (item != null && item.getInventoryCount() > 0f) {
        lineItemsExists = true;
      }
    }

    int combosSize = realmGet$pricing().getOrderCombos().size();

    return lineItemsExists || combosSize > 0;
  }

  /**
   * Empties the itemFill list in place, so the list object stays the same one and only its
   * contents go.
   */
  public void clearItemFillList() {
    realmGet$itemFill().clear();
  }

  @Override
  public boolean equals(Object o) {
    // Two orders are equal when their orderIDs match, whatever their other fields hold. This
    // agrees with hashCode below.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Order order = (Order) o;

    return getOrderID().equals(order.getOrderID());
  }

  public String getChannel() {
    return realmGet$channel();
  }

  public List<CheckoutMessage> getCheckoutMessages() {
    return realmGet$pricing().getCheckoutMessages();
  }

  public RealmList<Order> getChildren() {
    return realmGet$children();
  }

  public double getCost() {
    return pricingValid() ? realmGet$pricing().getCost() : 0;
  }

  /**
   * Collects the IDs of combos whose type equals the argument, in combo order. For example, combos
   * of types A, B and A with argument "A" give the first and third IDs. It reads pricing without
   * the pricingValid guard.
   */
  public List<String> getCurrentSelectedCombosByType(String selectedComboType) {
    List<String> combosIds = new ArrayList<>();

    List<Combo> combos = realmGet$pricing().getOrderCombos();

    for (Combo combo : combos) {
      if (combo.getType().equals(selectedComboType)) {
        combosIds.add(combo.getComboId());
      }
    }

    return combosIds;
  }

  public String getCustID() {
    return realmGet$custID();
  }

  public String getCutoffTime() {
    return realmGet$cutoffTime();
  }

  public double getDeliveryCost() {
    // Both a valid pricing and a non-null delivery cost are required; in every other case the
    // result is 0.
    return pricingValid() && realmGet$pricing().getDeliveryCost() != null ? realmGet$pricing().getDeliveryCost() : 0;
  }

  public RealmList<EmptyOrder> getEmpties() {
    return realmGet$empties();
  }

  /**
   * Returns -1 instead of 0 when pricing is not valid, so callers can tell "no pricing" apart from
   * a real zero quantity.
   */
  public int getEmptiesAdditionalQuantity() {
    if (!pricingValid())
      return -1;
    return realmGet$pricing().getEmptiesAdditionalQuantity();
  }

  /**
   * Builds rows for the truck empties list: a leading row with first argument 0 and blank values,
   * one row with first argument 1 for each EmptiesList entry, and a trailing row with first
   * argument 2. Two entries give four rows. With no valid pricing, no Empty, or an empty list, the
   * result is an empty list and no leading or trailing rows are added.
   */
  public List<TruckEmptiesRow> getEmptiesForTruck() {
    if (!pricingValid() || realmGet$pricing().getEmpty() == null) {
      return new ArrayList<>();
    }
    List<EmptiesList> emptiesList = realmGet$pricing().getEmpty().getEmptiesList();
    if (emptiesList.isEmpty()) {
      return new ArrayList<>();
    }

    List<TruckEmptiesRow> rows = new ArrayList<>();

    rows.add(new TruckEmptiesRow(0, "", "", 0, 0, 0, 0, 0));

    for (EmptiesList emptiesItem : emptiesList) {
      rows.add(new TruckEmptiesRow(
          1,
          emptiesItem.getGroupId(),
          emptiesItem.getEmptiesName(),
          emptiesItem.getExpiredAmount(),
          emptiesItem.getEmptiesBalance(),
          emptiesItem.getMinimumRequired(),
          emptiesItem.getQuantity(),
          emptiesItem.getExtraAmount()
      ));
    }

    rows.add(new TruckEmptiesRow(2, "", "", 0, 0, 0, 0, 0));

    return rows;
  }

  /**
   * Uses the same -1 sentinel as getEmptiesAdditionalQuantity when pricing is not valid.
   */
  public int getEmptiesQuantity() {
    if (!pricingValid())
      return -1;
    return realmGet$pricing().getEmptiesQuantity();
  }

  public int getEmptiesTotalAmount() {
    return realmGet$emptiesTotalAmount();
  }

  public Empty getEmpty() {
    if (pricingValid()) {
      return realmGet$pricing().getEmpty();
    }
    return null;
  }

  public String getExpectedDeliveryDate() {
    return realmGet$expectedDeliveryDate();
  }

  public DeliveryWindow getExpectedDeliveryWindow() {
    return realmGet$expectedDeliveryWindow();
  }

  /**
   * Returns the first allowed-payment-method message, or an empty string when pricing is not
   * valid, the list is null or empty, or its first entry or that entry's value is null. Entries
   * after the first are never looked at.
   */
  public String getFirstAllowPaymentMethodMessages() {
    if (!pricingValid()) {
      return "";
    }
    String firstAllowPaymentMethodMessage = "";
    final List<RealmString> allowPaymentMethodMessages = realmGet$pricing().getAllowPaymentMethodMessages();

    if (allowPaymentMethodMessages != null && !allowPaymentMethodMessages.isEmpty()) {
      RealmString realmString = allowPaymentMethodMessages.get(0);
      if (realmString != null && realmString.getVal() != null) {
        firstAllowPaymentMethodMessage = realmString.getVal();
      }
    }

    return firstAllowPaymentMethodMessage;
  }

  public double getGrossSalesAmount() {
    if (pricingValid())
      return realmGet$pricing().getGrossSalesAmount();
    return 0;
  }

  /**
   * Get the historical line items from a product order.
   *
   * @return List of OrderItems.
   */
  public List<OrderItem> getHistoricalOrderItems() {
    // Checks only that pricing is non-null, not pricingValid, and relies on AppInfo.isNotEmpty to
    // reject an empty historical list. The fallback Collections.emptyList is immutable, so callers
    // must not add to it.
    if (realmGet$pricing() != null && AppInfo.isNotEmpty(realmGet$pricing().getHistoricalOrderItems())) {
      return realmGet$pricing().getHistoricalOrderItems();
    }
    return Collections.emptyList();
  }

  public String getID() {
    return getOrderID();
  }

  public double getInterestAmount() {
    // Same guard pattern as getDeliveryCost: a null interest amount becomes 0.
    return pricingValid() && realmGet$pricing().getInterestAmount() != null ? realmGet$pricing().getInterestAmount() : 0;
  }

  public String getInvoiceID() {
    return realmGet$invoiceID();
  }

  public List<ItemFill> getItemFill() {
    return realmGet$itemFill();
  }

  public int getItemLevelMinimum() {
    return realmGet$itemLevelMinimum();
  }

  public String getName() {
    return realmGet$name();
  }

  public String getNote() {
    return realmGet$note();
  }

  public List<Combo> getOrderCombos() {
    if (pricingValid() && realmGet$pricing().getOrderCombos() != null) {
      return realmGet$pricing().getOrderCombos();
    }
    return new ArrayList<>();
  }

  public String getOrderID() {
    return realmGet$orderID();
  }

  /**
   * Get the non-historical line items from a product order.
   *
   * @return List of OrderItems.
   */
  public List<OrderItem> getOrderItems() {
    // The fallback is an immutable empty list, so allItemsFree, hasRegularItem and
    // getOutOfStockItems all see an empty list, not null, when pricing is missing.
    if (pricingValid() && realmGet$pricing().getOrderItems() != null) {
      return realmGet$pricing().getOrderItems();
    }
    return Collections.emptyList();
  }

  public String getOrderNumber() {
    return realmGet$orderNumber();
  }

  /**
   * Throws OrderProgressNotReturned when the stored text is empty according to StringUtils2. Text
   * that is present but not an integer gives 0 rather than an error. For example, "45" gives 45,
   * "abc" gives 0, and "" throws. Callers can check hasValidOrderProgress first to avoid the
   * exception.
   */
  public int getOrderProgress() throws OrderProgressNotReturned {
    if (StringUtils2.isEmpty(realmGet$orderProgress()))
      throw new OrderProgressNotReturned();

    try {
      return Integer.parseInt(realmGet$orderProgress());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  public String getOrderState() {
    return realmGet$orderState();
  }

  public int getOrderType() {
    return realmGet$orderType();
  }

  public String getOrderTypeText() {
    return realmGet$orderTypeText();
  }

  public List<OrderItem> getOutOfStockItems() {

    // Keeps only line items whose Item exists and reports itself out of stock; items with no Item
    // are dropped.
    return CollectionsKt.filter(getOrderItems(), new Function1<OrderItem, Boolean>() {
      @Override
      public Boolean invoke(OrderItem orderItem) {
        return orderItem.getItem() != null && orderItem.getItem().isItemOutOfStock();
      }

    });
  }

  public String getPaid() {
    return realmGet$paid();
  }

  public String getParentID() {
    return realmGet$parentID();
  }

  public PaymentCondition getPaymentCondition() {
    return realmGet$paymentCondition();
  }

  public String getPaymentMethod() {
    return realmGet$paymentMethod();
  }

  public String getPhysicalInvoiceID() {
    return realmGet$physicalInvoiceID();
  }

  public String getPlacementDate() {
    return realmGet$placementDate();
  }

  public String getPoDate() {
    // Makes an empty poDate read as "" so callers get a string in that case, while getPoNumber
    // returns the stored value as is.
    return StringUtils2.isEmpty(realmGet$poDate()) ? "" : realmGet$poDate();
  }

  public String getPoNumber() {
    return realmGet$poNumber();
  }

  public List<Item> getPocInventoryItems() {
    // Gives an immutable empty list in place of a null list.
    return realmGet$pocInventoryItems() == null ? Collections.emptyList() : realmGet$pocInventoryItems();
  }

  public int getPointsBalance() {
    return realmGet$pointsBalance();
  }

  public int getPointsEarned() {
    return realmGet$pointsEarned();
  }

  public Pricing getPricing() {
    return realmGet$pricing();
  }

  public RealmList<FreeGoodSelectionPicked> getRealmListFreeGoodSelectionPicked() {
    return realmGet$realmListFreeGoodSelectionPicked();
  }

  public String getReviewOrderId() {
    return realmGet$reviewOrderId();
  }

  public String getReviewOrderKey() {
    return realmGet$reviewOrderKey();
  }

  public String getSettleState() {
    return realmGet$settleState();
  }

  @NonNull
  public ArrayList<OrderItem> getSortedOrderItems(List<OrderItem> orderItems) {
    ArrayList<OrderItem> sortedItems = new ArrayList<>(orderItems);
    Collections.sort(sortedItems, (orderItem1, orderItem2) -> {
      Date createdDate1 = orderItem1.getCreatedAt();
      Date createdDate2 = orderItem2.getCreatedAt();
      if (createdDate1 != null && createdDate2 != null) {
        return createdDate1.compareTo(createdDate2);
      }
      return 0;
    });
    return sortedItems;
  }

  @NonNull
  public ArrayList<OrderItem> getSortedRegularOrderItems() {
    if (!pricingValid()) {
      return new ArrayList<>();
    }
    RealmList<OrderItem> allOrderItems = getPricing().getOrderItems();
    RealmList<OrderItem> regularOrderItems = new RealmList<>();

    for (OrderItem orderItem : allOrderItems) {
      if (!isFreeGoodItem(orderItem) && !isItemFree(orderItem)) {
        regularOrderItems.add(orderItem);
      }
    }

    return getSortedOrderItems(regularOrderItems);
  }

  public double getTaxAmount() {
    if (pricingValid())
      return realmGet$pricing().getTaxAmount();

    return 0;
  }

  public String getTruckUUID() {
    // Makes a new random UUID on every call and stores nothing, so two calls on the same order
    // never return the same value.
    return UUID.randomUUID().toString();
  }

  /**
   * unavailableItemsNull covers both an invalid pricing and a null list, so this method never
   * returns null.
   */
  public List<OrderItem> getUnavailableItems() {
    if (unavailableItemsNull())
      return new ArrayList<>();

    return realmGet$pricing().getUnavailableItems();
  }

  public String getUnionPayTransactionNumber() {
    return realmGet$unionPayTransactionNumber();
  }

  public Account getUser() {
    return realmGet$user();
  }

  /**
   * True when pricing is valid and the required quantity differs from the stored one. For example,
   * a required 2 against a stored 2 gives false, and against a stored 5 gives true. The
   * pricingValid guard keeps the -1 sentinel from being compared.
   */
  public boolean hasEmptiesAdditionalQuantity(int requiredAdditionalEmptiesQuantity) {
    return pricingValid() && requiredAdditionalEmptiesQuantity != getEmptiesAdditionalQuantity();
  }

  public boolean hasInterest() {
    // Any non-zero interest counts, including negative amounts.
    return pricingValid() && getInterestAmount() != 0;
  }

  public boolean hasNoNumberOrPODate() {
    // True only when both the PO number and the PO date are null or empty; if either one has text,
    // the result is false.
    return (realmGet$poNumber() == null || realmGet$poNumber().isEmpty()) && (realmGet$poDate() == null || realmGet$poDate().isEmpty());
  }

  public boolean hasRegularItem() {
    // Kotlin's any returns false for an empty collection, so an order without valid pricing has no
    // regular item.
    return CollectionsKt.any(getOrderItems(), new Function1<OrderItem, Boolean>() {
      @Override
      public Boolean invoke(OrderItem orderItem) {
        return orderItem.isRegularItem();
      }
    });
  }

  public boolean hasUnavailableItems() {
    return !getUnavailableItems().isEmpty();
  }

  public boolean hasValidOrderProgress() {
    return StringUtils2.isNotEmpty(realmGet$orderProgress());
  }

  @Override
  public int hashCode() {
    // Hashes the same single field equals compares, so equal orders share a hash code.
    return getOrderID().hashCode();
  }

  public boolean isAllowPaymentMethod() {
    return pricingValid() && realmGet$pricing().isAllowPaymentMethod();
  }

  public boolean isCanEdit() {
    return realmGet$canEdit();
  }

  public boolean isCancellable() {
    return realmGet$isCancellable();
  }

  public boolean isFavorite() {
    return realmGet$isFavorite();
  }

  public boolean isFreeGoodItem(final OrderItem orderItem) {
    // A free good needs all three conditions: a non-null Item, the Item's free-good flag, and a
    // non-empty free-good ID. A flagged Item without an ID does not count.
    return orderItem.getItem() != null && orderItem.getItem().isFreeGood() && StringUtils2.isNotEmpty(orderItem.getItem().getFreeGoodID());
  }

  public boolean isInvalid() {
    return !isValid();
  }

  public boolean isItemFree(OrderItem orderItem) {
    // Cost must be exactly 0 and the Item must not be flagged as a free good. Because of that
    // flag, an item can match this method or isFreeGoodItem but never both. For example, a 0-cost
    // unflagged item is free, while a 0-cost flagged item with an ID is a free good.
    return orderItem.getItem() != null && orderItem.getCost() == 0f && !orderItem.getItem().isFreeGood();
  }

  public boolean isModifiedOrder() {
    // Any child order at all marks this order as modified; a null list counts as not modified.
    return realmGet$children() != null && realmGet$children().size() > 0;
  }

  public boolean isPayableOnline() {
    return realmGet$isPayableOnline();
  }

  public boolean isRequestedKegReturn() {
    return realmGet$requestedKegReturn();
  }

  public boolean isReviewRequired() {
    return realmGet$reviewRequired();
  }

  public boolean orderHasPropertyWithCostAmount() {
    // Adds eight pricing amounts and reports whether the total is non-zero. It checks only that
    // getPricing() is non-null, not isValid, and uses 0 when pricing is absent.
    double propertySum = getPricing() != null
        ? getPricing().getCost() + getPricing().getChargeAmount()
        + getPricing().getDepositAmount() + getPricing().getConsignmentAmount()
        + getPricing().getDiscountAmount() + getPricing().getGrossSalesAmount()
        + getPricing().getTaxAmount() + getPricing().getQuebecTaxAmount() : 0;

    return propertySum != 0;
  }

  public void setCanEdit(boolean canEdit) {
    realmSet$canEdit(canEdit);
  }

  public void setChannel(String channel) {
    realmSet$channel(channel);
  }

  public void setChildren(RealmList<Order> children) {
    realmSet$children(children);
  }

  public void setCustID(String custID) {
    realmSet$custID(custID);
  }

  public void setCutoffTime(String cutoffTime) {
    realmSet$cutoffTime(cutoffTime);
  }

  public void setEmpties(RealmList<EmptyOrder> empties) {
    realmSet$empties(empties);
  }

  public void setEmptiesTotalAmount(int emptiesTotalAmount) {
    realmSet$emptiesTotalAmount(emptiesTotalAmount);
  }

  public void setExpectedDeliveryDate(String expectedDeliveryDate) {
    realmSet$expectedDeliveryDate(expectedDeliveryDate);
  }

  public void setExpectedDeliveryWindow(DeliveryWindow DeliveryWindow) {
    realmSet$expectedDeliveryWindow(DeliveryWindow);
  }

  public void setInvoiceID(String invoiceID) {
    realmSet$invoiceID(invoiceID);
  }

  public void setIsFavorite(boolean isFavorite) {
    realmSet$isFavorite(isFavorite);
  }

  public void setIsPayableOnline(boolean isPayableOnline) {
    realmSet$isPayableOnline(isPayableOnline);
  }

  public void setItemLevelMinimum(int itemLevelMinimum) {
    realmSet$itemLevelMinimum(itemLevelMinimum);
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  public void setNote(String note) {
    realmSet$note(note);
  }

  /**
   * Changes the value that equals and hashCode use, so an order held in a hash-based set or map
   * key must be taken out before this is called and put back afterwards.
   */
  public void setOrderID(String orderID) {
    realmSet$orderID(orderID);
  }

  public void setOrderNumber(String orderNumber) {
    realmSet$orderNumber(orderNumber);
  }

  /**
   * Stored as given; parsing happens only later, in getOrderProgress.
   */
  public void setOrderProgress(String orderProgress) {
    realmSet$orderProgress(orderProgress);
  }

  public void setOrderState(String orderState) {
    realmSet$orderState(orderState);
  }

  public void setOrderType(int orderType) {
    realmSet$orderType(orderType);
  }

  public void setOrderTypeText(String orderTypeText) {
    realmSet$orderTypeText(orderTypeText);
  }

  public void setPaid(String paid) {
    realmSet$paid(paid);
  }

  public void setParentID(String parentID) {
    realmSet$parentID(parentID);
  }

  public void setPaymentCondition(PaymentCondition paymentCondition) {
    realmSet$paymentCondition(paymentCondition);
  }

  public void setPaymentMethod(String paymentMethod) {
    realmSet$paymentMethod(paymentMethod);
  }

  public void setPhysicalInvoiceID(String physicalInvoiceID) {
    realmSet$physicalInvoiceID(physicalInvoiceID);
  }

  public void setPlacementDate(String placementDate) {
    realmSet$placementDate(placementDate);
  }

  public void setPoDate(String poDate) {
    realmSet$poDate(poDate);
  }

  public void setPoNumber(String poNumber) {
    realmSet$poNumber(poNumber);
  }

  public void setPointsBalance(int pointsBalance) {
    realmSet$pointsBalance(pointsBalance);
  }

  public void setPointsEarned(int pointsEarned) {
    realmSet$pointsEarned(pointsEarned);
  }

  /**
   * Replaces the object that nearly all derived amounts and item lists read, so those accessors
   * change their results right after this call.
   */
  public void setPricing(Pricing pricing) {
    realmSet$pricing(pricing);
  }

  public void setRealmListFreeGoodSelectionPicked(RealmList<FreeGoodSelectionPicked> realmListFreeGoodSelectionPicked) {
    realmSet$realmListFreeGoodSelectionPicked(realmListFreeGoodSelectionPicked);
  }

  public void setRequestedKegReturn(boolean requestedKegReturn) {
    realmSet$requestedKegReturn(requestedKegReturn);
  }

  public void setReviewOrderId(String reviewOrderId) {
    realmSet$reviewOrderId(reviewOrderId);
  }

  public void setReviewOrderKey(String reviewOrderKey) {
    realmSet$reviewOrderKey(reviewOrderKey);
  }

  public void setReviewRequired(boolean reviewRequired) {
    realmSet$reviewRequired(reviewRequired);
  }

  public void setSettleState(String settleState) {
    realmSet$settleState(settleState);
  }

  public void setUnionPayTransactionNumber(String unionPayTransactionNumber) {
    realmSet$unionPayTransactionNumber(unionPayTransactionNumber);
  }

  public void setUser(Account user) {
    realmSet$user(user);
  }

  public boolean unavailableItemsNull() {
    return !pricingValid() || realmGet$pricing().getUnavailableItems() == null;
  }

  /**
   * From here on are the plain accessors behind every public getter. The public API always goes
   * through these rather than the fields, so a subclass that overrides them, such as a
   * RealmObjectProxy, changes where each read comes from.
   */
  public boolean realmGet$canEdit() {
    return this.canEdit;
  }

  public String realmGet$channel() {
    return this.channel;
  }

  /**
   * Raw RealmList types here are passed straight through by the typed public getters, such as
   * getChildren.
   */
  public RealmList realmGet$children() {
    return this.children;
  }

  public String realmGet$custID() {
    return this.custID;
  }

  public String realmGet$cutoffTime() {
    return this.cutoffTime;
  }

  public RealmList realmGet$empties() {
    return this.empties;
  }

  public int realmGet$emptiesTotalAmount() {
    return this.emptiesTotalAmount;
  }

  public String realmGet$expectedDeliveryDate() {
    return this.expectedDeliveryDate;
  }

  public DeliveryWindow realmGet$expectedDeliveryWindow() {
    return this.expectedDeliveryWindow;
  }

  public String realmGet$invoiceID() {
    return this.invoiceID;
  }

  public boolean realmGet$isCancellable() {
    return this.isCancellable;
  }

  public boolean realmGet$isFavorite() {
    return this.isFavorite;
  }

  public boolean realmGet$isPayableOnline() {
    return this.isPayableOnline;
  }

  public RealmList realmGet$itemFill() {
    return this.itemFill;
  }

  public int realmGet$itemLevelMinimum() {
    return this.itemLevelMinimum;
  }

  public String realmGet$name() {
    return this.name;
  }

  public String realmGet$note() {
    return this.note;
  }

  public String realmGet$orderID() {
    return this.orderID;
  }

  public String realmGet$orderNumber() {
    return this.orderNumber;
  }

  /**
   * May hold any text, including non-numeric values; only getOrderProgress interprets it.
   */
  public String realmGet$orderProgress() {
    return this.orderProgress;
  }

  public String realmGet$orderState() {
    return this.orderState;
  }

  public int realmGet$orderType() {
    return this.orderType;
  }

  public String realmGet$orderTypeText() {
    return this.orderTypeText;
  }

  public String realmGet$paid() {
    return this.paid;
  }

  public String realmGet$parentID() {
    return this.parentID;
  }

  public PaymentCondition realmGet$paymentCondition() {
    return this.paymentCondition;
  }

  public String realmGet$paymentMethod() {
    return this.paymentMethod;
  }

  public String realmGet$physicalInvoiceID() {
    return this.physicalInvoiceID;
  }

  public String realmGet$placementDate() {
    return this.placementDate;
  }

  public String realmGet$poDate() {
    return this.poDate;
  }

  public String realmGet$poNumber() {
    return this.poNumber;
  }

  public RealmList realmGet$pocInventoryItems() {
    return this.pocInventoryItems;
  }

  public int realmGet$pointsBalance() {
    return this.pointsBalance;
  }

  public int realmGet$pointsEarned() {
    return this.pointsEarned;
  }

  /**
   * pricingValid calls this twice per check, so any override of it is hit on every guarded
   * accessor.
   */
  public Pricing realmGet$pricing() {
    return this.pricing;
  }

  public RealmList realmGet$realmListFreeGoodSelectionPicked() {
    return this.realmListFreeGoodSelectionPicked;
  }

  public boolean realmGet$requestedKegReturn() {
    return this.requestedKegReturn;
  }

  public String realmGet$reviewOrderId() {
    return this.reviewOrderId;
  }

  public String realmGet$reviewOrderKey() {
    return this.reviewOrderKey;
  }

  public boolean realmGet$reviewRequired() {
    return this.reviewRequired;
  }

  public String realmGet$settleState() {
    return this.settleState;
  }

  public String realmGet$unionPayTransactionNumber() {
    return this.unionPayTransactionNumber;
  }

  public Account realmGet$user() {
    return this.user;
  }

  /**
   * The write counterparts of the accessors above. Public setters call these, so an override in a
   * subclass decides where each write is stored.
   */
  public void realmSet$canEdit(boolean canEdit) {
    this.canEdit = canEdit;
  }

  public void realmSet$channel(String channel) {
    this.channel = channel;
  }

  public void realmSet$children(RealmList children) {
    this.children = children;
  }

  public void realmSet$custID(String custID) {
    this.custID = custID;
  }

  public void realmSet$cutoffTime(String cutoffTime) {
    this.cutoffTime = cutoffTime;
  }

  public void realmSet$empties(RealmList empties) {
    this.empties = empties;
  }

  public void realmSet$emptiesTotalAmount(int emptiesTotalAmount) {
    this.emptiesTotalAmount = emptiesTotalAmount;
  }

  public void realmSet$expectedDeliveryDate(String expectedDeliveryDate) {
    this.expectedDeliveryDate = expectedDeliveryDate;
  }

  public void realmSet$expectedDeliveryWindow(DeliveryWindow expectedDeliveryWindow) {
    this.expectedDeliveryWindow = expectedDeliveryWindow;
  }

  public void realmSet$invoiceID(String invoiceID) {
    this.invoiceID = invoiceID;
  }

  public void realmSet$isCancellable(boolean isCancellable) {
    this.isCancellable = isCancellable;
  }

  public void realmSet$isFavorite(boolean isFavorite) {
    this.isFavorite = isFavorite;
  }

  public void realmSet$isPayableOnline(boolean isPayableOnline) {
    this.isPayableOnline = isPayableOnline;
  }

  public void realmSet$itemFill(RealmList itemFill) {
    this.itemFill = itemFill;
  }

  public void realmSet$itemLevelMinimum(int itemLevelMinimum) {
    this.itemLevelMinimum = itemLevelMinimum;
  }

  public void realmSet$name(String name) {
    this.name = name;
  }

  public void realmSet$note(String note) {
    this.note = note;
  }

  /**
   * Writes the primary key field directly; equality and hashing of this instance change with it.
   */
  public void realmSet$orderID(String orderID) {
    this.orderID = orderID;
  }

  public void realmSet$orderNumber(String orderNumber) {
    this.orderNumber = orderNumber;
  }

  public void realmSet$orderProgress(String orderProgress) {
    this.orderProgress = orderProgress;
  }

  public void realmSet$orderState(String orderState) {
    this.orderState = orderState;
  }

  public void realmSet$orderType(int orderType) {
    this.orderType = orderType;
  }

  public void realmSet$orderTypeText(String orderTypeText) {
    this.orderTypeText = orderTypeText;
  }

  public void realmSet$paid(String paid) {
    this.paid = paid;
  }

  public void realmSet$parentID(String parentID) {
    this.parentID = parentID;
  }

  public void realmSet$paymentCondition(PaymentCondition paymentCondition) {
    this.paymentCondition = paymentCondition;
  }

  public void realmSet$paymentMethod(String paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public void realmSet$physicalInvoiceID(String physicalInvoiceID) {
    this.physicalInvoiceID = physicalInvoiceID;
  }

  public void realmSet$placementDate(String placementDate) {
    this.placementDate = placementDate;
  }

  public void realmSet$poDate(String poDate) {
    this.poDate = poDate;
  }

  public void realmSet$poNumber(String poNumber) {
    this.poNumber = poNumber;
  }

  public void realmSet$pocInventoryItems(RealmList pocInventoryItems) {
    this.pocInventoryItems = pocInventoryItems;
  }

  public void realmSet$pointsBalance(int pointsBalance) {
    this.pointsBalance = pointsBalance;
  }

  public void realmSet$pointsEarned(int pointsEarned) {
    this.pointsEarned = pointsEarned;
  }

  /**
   * Setting null here makes pricingValid false, so guarded accessors switch to their fallbacks
   * such as 0, -1 or an empty list.
   */
  public void realmSet$pricing(Pricing pricing) {
    this.pricing = pricing;
  }

  public void realmSet$realmListFreeGoodSelectionPicked(RealmList realmListFreeGoodSelectionPicked) {
    this.realmListFreeGoodSelectionPicked = realmListFreeGoodSelectionPicked;
  }

  public void realmSet$requestedKegReturn(boolean requestedKegReturn) {
    this.requestedKegReturn = requestedKegReturn;
  }

  public void realmSet$reviewOrderId(String reviewOrderId) {
    this.reviewOrderId = reviewOrderId;
  }

  public void realmSet$reviewOrderKey(String reviewOrderKey) {
    this.reviewOrderKey = reviewOrderKey;
  }

  public void realmSet$reviewRequired(boolean reviewRequired) {
    this.reviewRequired = reviewRequired;
  }

  public void realmSet$settleState(String settleState) {
    this.settleState = settleState;
  }

  public void realmSet$unionPayTransactionNumber(String unionPayTransactionNumber) {
    this.unionPayTransactionNumber = unionPayTransactionNumber;
  }

  /**
   * Last of the write accessors; setUser delegates here.
   */
  public void realmSet$user(Account user) {
    this.user = user;
  }
}
