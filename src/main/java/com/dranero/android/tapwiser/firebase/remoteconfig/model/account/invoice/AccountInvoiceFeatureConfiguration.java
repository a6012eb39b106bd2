/*
 * Holds invoice feature settings as five boxed Boolean flags and seven strings, each behind a
 * plain getter and setter. Null handling differs by field. The flags and two of the strings come
 * back exactly as stored, while the other five strings read as empty when null. Callers must check
 * which accessor they use before relying on a non-null result.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.account.invoice;

public class AccountInvoiceFeatureConfiguration {

    /**
     * Boxed Boolean rather than boolean, so an unset flag is null, not false. Unboxing it in a
     * condition such as if (getDueDateEnabled()) throws NullPointerException; comparing with
     * Boolean.TRUE.equals avoids that.
     */
    private Boolean dueDateEnabled;
    private Boolean hasAlertMessageWellsFargosEnabled;
    private Boolean hasExportInvoice;
    private Boolean hasPayAllEnabled;
    private Boolean onlinePaymentEnabled;
    private String paidFilter;
    private String paymentCode;
    private String paymentOption;
    private String paymentType;
    private String unpaidFilter;
    /**
     * Typed String although named like a flag, so callers compare its text rather than test a
     * boolean.
     */
    private String unpaidEnabled;
    private String unpaidFlow;

    public Boolean getDueDateEnabled() {
        return dueDateEnabled;
    }

    public Boolean getHasAlertMessageWellsFargosEnabled() {
        return hasAlertMessageWellsFargosEnabled;
    }

    public Boolean getHasExportInvoice() {
        return hasExportInvoice;
    }

    public Boolean getHasPayAllEnabled() {
        return hasPayAllEnabled;
    }

    public Boolean getOnlinePaymentEnabled() {
        return onlinePaymentEnabled;
    }

    public String getPaidFilter() {
        return paidFilter != null ? paidFilter : "";
    }

    public String getPaymentCode() {
        return paymentCode != null ? paymentCode : "";
    }

    public String getPaymentOption() {
        return paymentOption != null ? paymentOption : "";
    }

    public String getPaymentType() {
        return paymentType != null ? paymentType : "";
    }

    /**
     * The accessor pair spells the name unPaidFilter while the field is unpaidFilter. Under
     * JavaBeans naming, the property is therefore unPaidFilter.
     */
    public String getUnPaidFilter() {
        return unpaidFilter != null ? unpaidFilter : "";
    }

    /**
     * Unlike the filter and payment getters above, this one and getUnpaidFlow return null when
     * unset.
     */
    public String getUnpaidEnabled() {
        return unpaidEnabled;
    }

    public String getUnpaidFlow() {
        return unpaidFlow;
    }

    public void setDueDateEnabled(Boolean dueDateEnabled) {
        this.dueDateEnabled = dueDateEnabled;
    }

    public void setHasAlertMessageWellsFargosEnabled(Boolean hasAlertMessageWellsFargosEnabled) {
        this.hasAlertMessageWellsFargosEnabled = hasAlertMessageWellsFargosEnabled;
    }

    public void setHasExportInvoice(Boolean hasExportInvoice) {
        this.hasExportInvoice = hasExportInvoice;
    }

    public void setHasPayAllEnabled(Boolean hasPayAllEnabled) {
        this.hasPayAllEnabled = hasPayAllEnabled;
    }

    public void setOnlinePaymentEnabled(Boolean onlinePaymentEnabled) {
        this.onlinePaymentEnabled = onlinePaymentEnabled;
    }

    public void setPaidFilter(String paidFilter) {
        this.paidFilter = paidFilter;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setUnPaidFilter(String unPaidFilter) {
        this.unpaidFilter = unPaidFilter;
    }

    public void setUnpaidEnabled(String unpaidEnabled) {
        this.unpaidEnabled = unpaidEnabled;
    }

    public void setUnpaidFlow(String unpaidFlow) {
        this.unpaidFlow = unpaidFlow;
    }
}
