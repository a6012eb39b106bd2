/*
 * Realm-stored account record keyed by custID, holding delivery, credit and payment data as plain
 * accessors plus a few helpers that derive values from its lists. Its RealmList fields stay null
 * until set, so each helper checks for null before looping. Two Account objects with the same
 * custID are one stored row, so an upsert with an existing custID replaces that row rather than
 * adding another.
 */
package com.dranero.android.tapwiser.model;

import java.util.List;
import java.util.ArrayList;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A point of sale (customer account) that the user orders for.
 */
public class Account extends RealmObject {

    /**
     * Primary key: Realm keeps it unique and indexed, and it cannot be changed once the object is
     * stored, so a new custID means a new record.
     */
    @PrimaryKey
    private String custID;
    /**
     * Field names are Realm column names, so renaming one, odd spellings such as
     * secondarycustomerID included, changes the schema and needs a migration.
     */
    private String name;
    private String wholesalerID;
    private String secondarycustomerID;
    private String premise;
    private String segment;
    private String subSegment;
    private String channel;
    private String accountStatus;
    /**
     * Dates here are kept as text with no format applied or checked, so callers parse them before
     * comparing.
     */
    private String orderDeadLine;
    private String nextDeliveryDate;
    private String deliveryCenterId;
    private String deliveryScheduleId;
    private String erpSalesCenter;
    /**
     * Credit amounts are doubles, 0.0 when unset; binary rounding means they are formatted for
     * display and not compared for exact equality.
     */
    private double totalCredit;
    private double creditBalance;
    private double creditAvailable;
    /**
     * 0 when never set.
     */
    private int minimumCaseOrderRequirement;
    private String defaultPaymentMethod;
    /**
     * Each method name is wrapped in a RealmString; getPaymentMethodsStrings and
     * getOnePaymentMethod unwrap them with getVal.
     */
    private RealmList<RealmString> paymentMethods;
    private RealmList<PaymentTerm> paymentTerms;
    private RealmList<Representative> representatives;
    private RealmList<DeliveryWindow> deliveryWindows;
    private RealmList<InvoiceType> invoiceTypes;
    private RealmList<DeliveryAddress> deliveryAddresses;
    /**
     * A single linked object, null when not set.
     */
    private LiquorLicence license;
    private RealmList<SuggestedOrderItem> suggestedOrderItems;
    private RealmList<FreeGood> freeGoods;
    private double creditOverdue;
    private String creditTerms;
    /**
     * Both are false unless set; the class does not tie them together, so required can be true
     * while suggested is false.
     */
    private boolean poNumberSuggested;
    private boolean poNumberRequired;
    private String collectorHash;
    private String displayableCustID;
    /**
     * Holds links to stored Item objects, not copies, so a change to an item shows through this
     * list too.
     */
    private RealmList<Item> regulars;
    private boolean netschedulerEnabled;

    public String getCustID() {
        return custID;
    }

    /**
     * Like every setter here, on a stored (managed) Account this needs an open write transaction;
     * on an unmanaged one it only sets the field.
     */
    public void setCustID(String custID) {
        this.custID = custID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWholesalerID() {
        return wholesalerID;
    }

    public void setWholesalerID(String wholesalerID) {
        this.wholesalerID = wholesalerID;
    }

    public String getSecondarycustomerID() {
        return secondarycustomerID;
    }

    public void setSecondarycustomerID(String secondarycustomerID) {
        this.secondarycustomerID = secondarycustomerID;
    }

    public String getPremise() {
        return premise;
    }

    public void setPremise(String premise) {
        this.premise = premise;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getSubSegment() {
        return subSegment;
    }

    public void setSubSegment(String subSegment) {
        this.subSegment = subSegment;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getOrderDeadLine() {
        return orderDeadLine;
    }

    public void setOrderDeadLine(String orderDeadLine) {
        this.orderDeadLine = orderDeadLine;
    }

    public String getNextDeliveryDate() {
        return nextDeliveryDate;
    }

    public void setNextDeliveryDate(String nextDeliveryDate) {
        this.nextDeliveryDate = nextDeliveryDate;
    }

    public String getDeliveryCenterId() {
        return deliveryCenterId;
    }

    public void setDeliveryCenterId(String deliveryCenterId) {
        this.deliveryCenterId = deliveryCenterId;
    }

    public String getDeliveryScheduleId() {
        return deliveryScheduleId;
    }

    public void setDeliveryScheduleId(String deliveryScheduleId) {
        this.deliveryScheduleId = deliveryScheduleId;
    }

    public String getErpSalesCenter() {
        return erpSalesCenter;
    }

    public void setErpSalesCenter(String erpSalesCenter) {
        this.erpSalesCenter = erpSalesCenter;
    }

    public double getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(double totalCredit) {
        this.totalCredit = totalCredit;
    }

    public double getCreditBalance() {
        return creditBalance;
    }

    public void setCreditBalance(double creditBalance) {
        this.creditBalance = creditBalance;
    }

    public double getCreditAvailable() {
        return creditAvailable;
    }

    public void setCreditAvailable(double creditAvailable) {
        this.creditAvailable = creditAvailable;
    }

    public int getMinimumCaseOrderRequirement() {
        return minimumCaseOrderRequirement;
    }

    public void setMinimumCaseOrderRequirement(int minimumCaseOrderRequirement) {
        this.minimumCaseOrderRequirement = minimumCaseOrderRequirement;
    }

    public String getDefaultPaymentMethod() {
        return defaultPaymentMethod;
    }

    public void setDefaultPaymentMethod(String defaultPaymentMethod) {
        this.defaultPaymentMethod = defaultPaymentMethod;
    }

    /**
     * On a stored Account this is the live list: changes to it, made inside a write transaction,
     * are saved to the account.
     */
    public RealmList<RealmString> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(RealmList<RealmString> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public RealmList<PaymentTerm> getPaymentTerms() {
        return paymentTerms;
    }

    public void setPaymentTerms(RealmList<PaymentTerm> paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public RealmList<Representative> getRepresentatives() {
        return representatives;
    }

    public void setRepresentatives(RealmList<Representative> representatives) {
        this.representatives = representatives;
    }

    public RealmList<DeliveryWindow> getDeliveryWindows() {
        return deliveryWindows;
    }

    public void setDeliveryWindows(RealmList<DeliveryWindow> deliveryWindows) {
        this.deliveryWindows = deliveryWindows;
    }

    public RealmList<InvoiceType> getInvoiceTypes() {
        return invoiceTypes;
    }

    public void setInvoiceTypes(RealmList<InvoiceType> invoiceTypes) {
        this.invoiceTypes = invoiceTypes;
    }

    public RealmList<DeliveryAddress> getDeliveryAddresses() {
        return deliveryAddresses;
    }

    public void setDeliveryAddresses(RealmList<DeliveryAddress> deliveryAddresses) {
        this.deliveryAddresses = deliveryAddresses;
    }

    public LiquorLicence getLicense() {
        return license;
    }

    public void setLicense(LiquorLicence license) {
        this.license = license;
    }

    public RealmList<SuggestedOrderItem> getSuggestedOrderItems() {
        return suggestedOrderItems;
    }

    public void setSuggestedOrderItems(RealmList<SuggestedOrderItem> suggestedOrderItems) {
        this.suggestedOrderItems = suggestedOrderItems;
    }

    public RealmList<FreeGood> getFreeGoods() {
        return freeGoods;
    }

    public void setFreeGoods(RealmList<FreeGood> freeGoods) {
        this.freeGoods = freeGoods;
    }

    public double getCreditOverdue() {
        return creditOverdue;
    }

    public void setCreditOverdue(double creditOverdue) {
        this.creditOverdue = creditOverdue;
    }

    public String getCreditTerms() {
        return creditTerms;
    }

    public void setCreditTerms(String creditTerms) {
        this.creditTerms = creditTerms;
    }

    public boolean isPoNumberSuggested() {
        return poNumberSuggested;
    }

    public void setPoNumberSuggested(boolean poNumberSuggested) {
        this.poNumberSuggested = poNumberSuggested;
    }

    public boolean isPoNumberRequired() {
        return poNumberRequired;
    }

    public void setPoNumberRequired(boolean poNumberRequired) {
        this.poNumberRequired = poNumberRequired;
    }

    /** The names of the account's payment methods. */
    public List<String> getPaymentMethodsStrings() {
        // Always a new list in stored order, empty when paymentMethods is null or empty. For
        // example, wrappers holding "cash" and "credit" give ["cash", "credit"].
        List<String> names = new ArrayList<>();
        if (paymentMethods != null) {
            for (RealmString method : paymentMethods) {
                // A wrapper with no value adds null, so the result may contain nulls.
                names.add(method.getVal());
            }
        }
        // Callers own the returned list; changing it does not touch the stored account.
        return names;
    }

    /** The survey collector's hash for this account. */
    public void setCollectorHash(String collectorHash) {
        this.collectorHash = collectorHash;
    }

    /** The customer id to show the user, where it differs from custID; may be null. */
    public String getDisplayableCustID() {
        return displayableCustID;
    }

    /** The account's regular items. */
    public RealmList<Item> getRegulars() {
        return regulars;
    }

    public boolean isNetschedulerEnabled() {
        return netschedulerEnabled;
    }

    /** The first representative with a name, or null. */
    public Representative getValidRepresentative() {
        // Returns the first match in list order. For example, names null, "" and "X" skip the
        // first two and return the third.
        if (representatives != null) {
            for (Representative representative : representatives) {
                // The null test comes first because calling isEmpty on a null name would throw
                // NullPointerException.
                if (representative.getName() != null && !representative.getName().isEmpty()) {
                    return representative;
                }
            }
        }
        // Reached when no representative has a name, including when the list is null, so callers
        // check the result before use.
        return null;
    }

    /** The account's one payment method: its only listed method, else its default one. */
    public String getOnePaymentMethod() {
        // Exactly one listed method wins over the default; with none, two or more, or a null list,
        // the default is returned, which may itself be null. For example, [cash] gives "cash" but
        // [cash, credit] gives defaultPaymentMethod.
        if (paymentMethods != null && paymentMethods.size() == 1) {
            return paymentMethods.get(0).getVal();
        }
        return defaultPaymentMethod;
    }
}
