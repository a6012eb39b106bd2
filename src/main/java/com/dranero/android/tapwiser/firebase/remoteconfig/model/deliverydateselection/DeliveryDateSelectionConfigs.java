package com.dranero.android.tapwiser.firebase.remoteconfig.model.deliverydateselection;

import app.remoteconfig.features.FeatureConfigurationHelper;

/**
 * Delivery-date selection switches (delivery_date_selection), read through the static accessors, which fetch the current configs on each call.
 */
public class DeliveryDateSelectionConfigs {

    private boolean flexDeliveryDateEnabled;
    private boolean checkoutDeliveryDateCalendarLegendEnabled;
    private boolean deliveryOutOfDateAgreementRequiredEnabled;
    private boolean disclaimerOutOfDeliveryDateEnabled;
    private boolean selectedDeliveryDatePersistenceEnabled;
    private boolean termsOfSalesAgreementRequiredEnabled;

    /** False when the configuration, its configs or the flag is missing. */
    public static boolean isFlexDeliveryDateEnabled() {
        DeliveryDateSelectionConfigs configs = FeatureConfigurationHelper.getDeliveryDateSelectionConfiguration().getConfigs();
        return configs != null && configs.flexDeliveryDateEnabled;
    }

    /** False when the configuration, its configs or the flag is missing. */
    public static boolean isCheckoutDeliveryDateCalendarLegendEnabled() {
        DeliveryDateSelectionConfigs configs = FeatureConfigurationHelper.getDeliveryDateSelectionConfiguration().getConfigs();
        return configs != null && configs.checkoutDeliveryDateCalendarLegendEnabled;
    }

    /** False when the configuration, its configs or the flag is missing. */
    public static boolean isDeliveryOutOfDateAgreementRequiredEnabled() {
        DeliveryDateSelectionConfigs configs = FeatureConfigurationHelper.getDeliveryDateSelectionConfiguration().getConfigs();
        return configs != null && configs.deliveryOutOfDateAgreementRequiredEnabled;
    }

    /** False when the configuration, its configs or the flag is missing. */
    public static boolean isDisclaimerOutOfDeliveryDateEnabled() {
        DeliveryDateSelectionConfigs configs = FeatureConfigurationHelper.getDeliveryDateSelectionConfiguration().getConfigs();
        return configs != null && configs.disclaimerOutOfDeliveryDateEnabled;
    }

    /** False when the configuration, its configs or the flag is missing. */
    public static boolean isSelectedDeliveryDatePersistenceEnabled() {
        DeliveryDateSelectionConfigs configs = FeatureConfigurationHelper.getDeliveryDateSelectionConfiguration().getConfigs();
        return configs != null && configs.selectedDeliveryDatePersistenceEnabled;
    }

    /** False when the configuration, its configs or the flag is missing. */
    public static boolean isTermsOfSalesAgreementRequiredEnabled() {
        DeliveryDateSelectionConfigs configs = FeatureConfigurationHelper.getDeliveryDateSelectionConfiguration().getConfigs();
        return configs != null && configs.termsOfSalesAgreementRequiredEnabled;
    }
}
