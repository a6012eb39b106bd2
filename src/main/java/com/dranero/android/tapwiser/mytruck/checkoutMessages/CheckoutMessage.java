package com.dranero.android.tapwiser.mytruck.checkoutMessages;

import io.realm.RealmObject;

/**
 * A message that the pricing service returns with an order for the checkout (e.g. stock notices).
 */
public class CheckoutMessage extends RealmObject {

    private String message;
    private String type;
    private String subtype;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    /** A notice about the stock of one of the order's items. */
    public boolean isInventory() {
        return "INVENTORY".equalsIgnoreCase(subtype);
    }

    /** A warning, which lets the order go on (an error does not). */
    public boolean isWarning() {
        return "WARNING".equalsIgnoreCase(type);
    }
}
