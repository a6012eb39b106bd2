/*
 * Holds recommendation settings for several placements: use-case strings, on/off flags, a popup
 * item limit and a layout version string. Each sits behind a plain getter and setter with no
 * checks or cross-field rules. All fields are primitives or String, so an instance never given
 * values reads false for every flag, 0 for the limit and null for every string. Nothing ties a
 * placement's flag to its use case, so a flag can be true while its use-case string is null.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.beerrecommender;

public class BeerRecommenderConfigs {

    private String contextualModuleUseCase;
    private boolean contextualModuleEnabled;
    private String inCartUseCase;
    private boolean inCartEnabled;
    /**
     * Plain int with no bounds. The default 0 and any negative value are returned exactly as set.
     */
    private int maxItemInPopup;
    private String pdpRecommendationUseCase;
    private String quickOrderUseCase;
    private boolean pdpRecommendationEnabled;
    private boolean quickOrderEnabled;
    private boolean quickOrderPlaceHolderEnabled;
    private boolean hidePackageInformation;
    private boolean emptyTitleEnabled;
    private boolean emptySubTitleEnabled;
    private String quickOrderLayoutVersion;
    /**
     * The field name ends in Enable while its accessors end in Enabled, so JavaBeans tools see the
     * property quickOrderDeepLinkEnabled, not the field name.
     */
    private boolean quickOrderDeepLinkEnable;
    /**
     * For this field and isSteppedDiscountEnabled, the is prefix is part of the field name itself.
     * The getter returns the field directly and the setter drops the prefix, so the bean property
     * names lack is.
     */
    private boolean isBehaviorDefinedByOptimizely;
    private boolean comboAvailableQuantity;
    private boolean isSteppedDiscountEnabled;

    /**
     * String getters here return the stored value unchanged, so unlike the invoice models they can
     * return null.
     */
    public String getContextualModuleUseCase() {
        return contextualModuleUseCase;
    }

    public String getInCartUseCase() {
        return inCartUseCase;
    }

    /**
     * Returns 0 when never set, since no default is assigned.
     */
    public int getMaxItemInPopup() {
        return maxItemInPopup;
    }

    public String getPdpRecommendationUseCase() {
        return pdpRecommendationUseCase;
    }

    public String getQuickOrderLayoutVersion() {
        return quickOrderLayoutVersion;
    }

    public String getQuickOrderUseCase() {
        return quickOrderUseCase;
    }

    public boolean isBehaviorDefinedByOptimizely() {
        return isBehaviorDefinedByOptimizely;
    }

    public boolean isComboAvailableQuantity() {
        return comboAvailableQuantity;
    }

    public boolean isContextualModuleEnabled() {
        return contextualModuleEnabled;
    }

    public boolean isEmptySubTitleEnabled() {
        return emptySubTitleEnabled;
    }

    public boolean isEmptyTitleEnabled() {
        return emptyTitleEnabled;
    }

    public boolean isHidePackageInformation() {
        return hidePackageInformation;
    }

    public boolean isInCartEnabled() {
        return inCartEnabled;
    }

    public boolean isPdpRecommendationEnabled() {
        return pdpRecommendationEnabled;
    }

    public boolean isQuickOrderDeepLinkEnabled() {
        return quickOrderDeepLinkEnable;
    }

    public boolean isQuickOrderEnabled() {
        return quickOrderEnabled;
    }

    public boolean isQuickOrderPlaceHolderEnabled() {
        return quickOrderPlaceHolderEnabled;
    }

    public boolean isSteppedDiscountEnabled() {
        return isSteppedDiscountEnabled;
    }

    /**
     * No this qualifier is needed because the parameter name lacks the is prefix, so the
     * assignment reaches the field rather than the parameter.
     */
    public void setBehaviorDefinedByOptimizely(boolean behaviorDefinedByOptimizely) {
        isBehaviorDefinedByOptimizely = behaviorDefinedByOptimizely;
    }

    public void setComboAvailableQuantity(boolean comboAvailableQuantity) {
        this.comboAvailableQuantity = comboAvailableQuantity;
    }

    public void setContextualModuleEnabled(boolean contextualModuleEnabled) {
        this.contextualModuleEnabled = contextualModuleEnabled;
    }

    public void setContextualModuleUseCase(String contextualModuleUseCase) {
        this.contextualModuleUseCase = contextualModuleUseCase;
    }

    public void setEmptySubTitleEnabled(boolean emptySubTitleEnabled) {
        this.emptySubTitleEnabled = emptySubTitleEnabled;
    }

    public void setEmptyTitleEnabled(boolean emptyTitleEnabled) {
        this.emptyTitleEnabled = emptyTitleEnabled;
    }

    public void setHidePackageInformation(boolean hidePackageInformation) {
        this.hidePackageInformation = hidePackageInformation;
    }

    public void setInCartEnabled(boolean inCartEnabled) {
        this.inCartEnabled = inCartEnabled;
    }

    public void setInCartUseCase(String inCartUseCase) {
        this.inCartUseCase = inCartUseCase;
    }

    public void setMaxItemInPopup(int maxItemInPopup) {
        this.maxItemInPopup = maxItemInPopup;
    }

    public void setPdpRecommendationEnabled(boolean pdpRecommendationEnabled) {
        this.pdpRecommendationEnabled = pdpRecommendationEnabled;
    }

    public void setPdpRecommendationUseCase(String pdpRecommendationUseCase) {
        this.pdpRecommendationUseCase = pdpRecommendationUseCase;
    }

    /**
     * The parameter shares the field's name ending in Enable, so this is required. Without it, the
     * assignment would only overwrite the parameter and the field would stay false.
     */
    public void setQuickOrderDeepLinkEnabled(boolean quickOrderDeepLinkEnable) {
        this.quickOrderDeepLinkEnable = quickOrderDeepLinkEnable;
    }

    public void setQuickOrderEnabled(boolean quickOrderEnabled) {
        this.quickOrderEnabled = quickOrderEnabled;
    }

    public void setQuickOrderLayoutVersion(String quickOrderLayoutVersion) {
        this.quickOrderLayoutVersion = quickOrderLayoutVersion;
    }

    public void setQuickOrderPlaceHolderEnabled(boolean quickOrderPlaceHolderEnabled) {
        this.quickOrderPlaceHolderEnabled = quickOrderPlaceHolderEnabled;
    }

    public void setQuickOrderUseCase(String quickOrderUseCase) {
        this.quickOrderUseCase = quickOrderUseCase;
    }

    /**
     * Same pattern as the setter for the other is-prefixed field: the unprefixed parameter is
     * written to the prefixed field.
     */
    public void setSteppedDiscountEnabled(boolean steppedDiscountEnabled) {
        isSteppedDiscountEnabled = steppedDiscountEnabled;
    }
}
