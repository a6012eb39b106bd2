/*
 * Realm-stored invoice type with its id and display name.
 */
package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * An invoice type that an account may order with.
 */
public class InvoiceType extends RealmObject {

    /**
     * Not a primary key, so Realm may hold several types with one id.
     */
    private String invoiceTypeID;
    private String name;

    public String getInvoiceTypeID() {
        return invoiceTypeID;
    }

    public void setInvoiceTypeID(String invoiceTypeID) {
        this.invoiceTypeID = invoiceTypeID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
