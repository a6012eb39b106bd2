/*
 * Holds eleven string settings for invoice-related requests, each written by a plain setter and
 * read through a getter that turns null into an empty string. The class has no behaviour beyond
 * this storage. Callers never need a null check on what they read. They also cannot tell an unset
 * value from one deliberately set to empty.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.account.invoice;

public class AccountInvoiceEndpoints {

    /**
     * Fields stay null until set, and nothing here checks that they hold well-formed paths or
     * URLs.
     */
    private String endpointExportInvoice;
    private String endpointFiles;
    private String endpointInvoices;
    private String endpointItems;
    private String endpointPayAll;
    private String endpointTargetUri;
    private String onlinePaymentServiceUrl;
    private String paymentOptions;
    private String paymentToken;
    private String paymentTransactionStatusUpdate;
    private String unpaidInvoices;

    /**
     * Like every getter in this class, this substitutes an empty string for null, so a value never
     * set and one set to "" read the same. It also means concatenating the result never produces
     * the text "null".
     */
    public String getEndpointExportInvoice() {
        return endpointExportInvoice != null ? endpointExportInvoice : "";
    }

    public String getEndpointFiles() {
        return endpointFiles != null ? endpointFiles : "";
    }

    public String getEndpointInvoices() {
        return endpointInvoices != null ? endpointInvoices : "";
    }

    public String getEndpointItems() {
        return endpointItems != null ? endpointItems : "";
    }

    public String getEndpointPayAll() {
        return endpointPayAll != null ? endpointPayAll : "";
    }

    public String getEndpointTargetUri() {
        return endpointTargetUri != null ? endpointTargetUri : "";
    }

    public String getOnlinePaymentServiceUrl() {
        return onlinePaymentServiceUrl != null ? onlinePaymentServiceUrl : "";
    }

    public String getPaymentOptions() {
        return paymentOptions != null ? paymentOptions : "";
    }

    public String getPaymentToken() {
        return paymentToken != null ? paymentToken : "";
    }

    public String getPaymentTransactionStatusUpdate() {
        return paymentTransactionStatusUpdate != null ? paymentTransactionStatusUpdate : "";
    }

    public String getUnpaidInvoices() {
        return unpaidInvoices != null ? unpaidInvoices : "";
    }

    /**
     * Setters store the argument unchanged, null included. Normalisation happens only on read.
     */
    public void setEndpointExportInvoice(String endpointExportInvoice) {
        this.endpointExportInvoice = endpointExportInvoice;
    }

    public void setEndpointFiles(String endpointFiles) {
        this.endpointFiles = endpointFiles;
    }

    public void setEndpointInvoices(String endpointInvoices) {
        this.endpointInvoices = endpointInvoices;
    }

    public void setEndpointItems(String endpointItems) {
        this.endpointItems = endpointItems;
    }

    public void setEndpointPayAll(String endpointPayAll) {
        this.endpointPayAll = endpointPayAll;
    }

    public void setEndpointTargetUri(String endpointTargetUri) {
        this.endpointTargetUri = endpointTargetUri;
    }

    public void setOnlinePaymentServiceUrl(String onlinePaymentServiceUrl) {
        this.onlinePaymentServiceUrl = onlinePaymentServiceUrl;
    }

    public void setPaymentOptions(String paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setPaymentTransactionStatusUpdate(String paymentTransactionStatusUpdate) {
        this.paymentTransactionStatusUpdate = paymentTransactionStatusUpdate;
    }

    /**
     * No field is required, so an instance with nothing set returns eleven empty strings.
     */
    public void setUnpaidInvoices(String unpaidInvoices) {
        this.unpaidInvoices = unpaidInvoices;
    }
}
