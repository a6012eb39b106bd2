/*
 * Each promotion switch is a Boolean that stays null when it was never set, so a caller has to
 * tell null from false itself.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.deals;

/**
 * Promotion switches (deals_configuration); null when not served.
 */
public class DealsConfigs {

    private Boolean newPromotionsEnabled;
    private Boolean comboPromotionsEnabled;
    private Boolean discountPromotionsEnabled;
    private Boolean freeGoodPromotionsEnabled;
    private Boolean interactiveComboEnabled;
    private Boolean unifiedPromotionsEnabled;

    /**
     * These getters return Boolean despite the is prefix. Unboxing a null result into a boolean
     * throws NullPointerException, so check for null or compare with Boolean.TRUE.
     */
    public Boolean isNewPromotionsEnabled() {
        return newPromotionsEnabled;
    }

    public Boolean isComboPromotionsEnabled() {
        return comboPromotionsEnabled;
    }

    public Boolean isDiscountPromotionsEnabled() {
        return discountPromotionsEnabled;
    }

    public Boolean isFreeGoodPromotionsEnabled() {
        return freeGoodPromotionsEnabled;
    }

    public Boolean isInteractiveComboEnabled() {
        return interactiveComboEnabled;
    }

    public Boolean isUnifiedPromotionsEnabled() {
        return unifiedPromotionsEnabled;
    }
}
