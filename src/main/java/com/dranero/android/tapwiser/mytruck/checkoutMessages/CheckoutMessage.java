package com.dranero.android.tapwiser.mytruck.checkoutMessages;

import io.realm.RealmObject;

/**
 * A message that the pricing service returns with an order for the checkout (e.g. stock notices).
 */
public class CheckoutMessage extends RealmObject {

    private String message;
    private String type;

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
}
