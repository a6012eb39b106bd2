/*
 * Loads a discount promotion and splits it into separate LiveData streams for the discount details
 * screen, and forwards truck add, update and remove requests to DealsUseCase. onResume runs first:
 * it stores position, screen and referrer, then fetches the promotion in viewModelScope. Only a
 * promotion with a first item and pricing steps fills the streams and is reported as viewed. Later
 * quantity changes recompute price and warning from the stored promotion.
 */
package com.dranero.android.pdp.deals.discount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.ImagePropsV2
import com.dranero.android.pdp.components.LabelPropsV2
import com.dranero.android.pdp.components.PriceViewPropsV2
import com.dranero.android.pdp.components.QuantityEditorProps
import com.dranero.android.pdp.components.VolumeProps
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.datasource.model.PromotionItem
import com.dranero.android.pdp.datasource.model.PromotionPriceStep
import com.dranero.android.pdp.datasource.promotions.DealType
import com.dranero.android.pdp.deals.discount.adapter.DiscountDetailsItemViewHolder.DiscountPriceProps
import com.dranero.android.pdp.deals.domain.UnifiedPromotionsUseCase
import com.dranero.android.pdp.deals.usecase.DealViewedUseCase
import com.dranero.android.pdp.deals.usecase.DealsUseCase
import com.dranero.android.pdp.models.pdp.Deal
import com.dranero.android.pdp.productdetails.usecase.GetDiscountPrice
import kotlinx.coroutines.launch

class DiscountDetailsViewModel(
    private val useCase: DealsUseCase,
    private val configurations: ConfigSettings,
    private val promotionPriceUseCase: GetDiscountPrice,
    private val dealDetailsViewedUseCase: DealViewedUseCase,
    private val unifiedPromotionsUseCase: UnifiedPromotionsUseCase
) : ViewModel() {
    /**
     * These three values are set only by onResume and are passed along with view reports and truck
     * calls.
     */
    var position = 0
        private set
    var screen = ""
        private set
    var referrer = ""
        private set
    /**
     * Holds the loaded promotion. The truck methods and onDealChanged read it and do nothing while
     * it is null.
     */
    val dealData = MutableLiveData<Promotion?>()
    val titleData = MutableLiveData<LabelPropsV2>(LabelPropsV2())
    val volumeData = MutableLiveData<VolumeProps>()
    val priceData = MutableLiveData<PriceViewPropsV2>()
    val discountPriceData = MutableLiveData<List<DiscountPriceProps>?>()
    val imageData = MutableLiveData<ImagePropsV2>(ImagePropsV2(""))
    val descriptionData = MutableLiveData<LabelPropsV2>(LabelPropsV2())
    val quantityData = MutableLiveData<QuantityEditorProps>(QuantityEditorProps(enabled = false))
    val limitData = MutableLiveData<LabelPropsV2>()
    val warningData = MutableLiveData<LabelPropsV2>()

    private fun updateDealInfo(promotion: Promotion, firstItem: PromotionItem, dealPricingSteps: List<PromotionPriceStep>) {
        dealData.postValue(promotion)
        // The quantity already in the truck seeds both the price step and the editor, so reopening
        // the screen shows the current amount.
        val quantity = useCase.retrieveTruckQuantity(promotion)
        val unitPrice = updatePriceData(dealPricingSteps, quantity)
        updateWarningData(promotion, quantity)
        imageData.postValue(ImagePropsV2(promotion.image))
        titleData.postValue(LabelPropsV2(firstItem.name))
        descriptionData.postValue(LabelPropsV2(promotion.description))
        quantityData.postValue(QuantityEditorProps(quantity = quantity))

        // The limit label is posted only when the first item has a maxQty; otherwise it keeps
        // whatever value it already held.
        firstItem.maxQty?.let {
            limitData.postValue(
                LabelPropsV2(
                    singularTextRes = R.string.pdp_discount_details_deal_limit_per_business,
                    params = listOf(firstItem.maxQty.toString())
                )
            )
        }

        volumeData.postValue(
            VolumeProps(
                multiPackCount = firstItem.packageUnitCount?.toIntOrNull() ?: 0,
                unitCount = firstItem.packageItemCount?.toIntOrNull() ?: 0,
                volume = firstItem.containerItemSize?.toIntOrNull() ?: 0,
                unitOfMeasure = firstItem.containerUnit,
                containerType = firstItem.containerName,
                returnable = firstItem.returnable
            )
        )

        if (promotion.isSteppedDiscount()) {
            // Steps are sorted by ascending stepStart. A missing items map or SKU entry posts
            // null, and non-stepped promotions post nothing here.
            val itemPrices = promotion.prices.items?.get(firstItem.sku)?.sortedBy { it.stepStart }
            discountPriceData.postValue(itemPrices?.map { DiscountPriceProps(PriceViewPropsV2(it.originalPrice, it.price, configurations.locale), it) })
        }
        // Reports the view together with the unit price for the truck quantity, which may be null.
        dealDetailsViewedUseCase(promotion, position, screen, referrer, unitPrice)
    }

    private fun updatePriceData(
        dealPricingSteps: List<PromotionPriceStep>,
        quantity: Int
    ): Double? {
        // A null unit price posts null to priceData. Otherwise the last step's originalPrice is
        // shown as the regular price beside the discounted one.
        val unitPrice = promotionPriceUseCase.invokePromotion(dealPricingSteps, quantity)
        priceData.postValue(
            unitPrice?.let {
                PriceViewPropsV2(
                    price = dealPricingSteps.last().originalPrice,
                    discountPrice = unitPrice,
                    locale = configurations.locale
                )
            }
        )
        return unitPrice
    }

    private fun updateWarningData(promotion: Promotion, quantity: Int) {
        val maxQty = promotion.firstPromotionItem?.maxQty
        // Without a per-item limit, 9999 is used as the upper bound
        if (quantity > (maxQty ?: 9999)) {
            // For example, maxQty 10 and quantity 12 post an excess of 2. With no maxQty, the
            // warning needs a quantity above 9999 and shows the whole quantity, because the
            // subtraction falls back to 0.
            warningData.postValue(
                LabelPropsV2(
                    singularTextRes = R.string.pdp_discount_details_deal_exceeded_limit_message,
                    params = listOf((quantity - (maxQty ?: 0)).toString())
                )
            )
        } else {
            warningData.postValue(LabelPropsV2())
        }
    }

    fun addDeal(quantity: Int) {
        // dealData is filled with postValue, so right after loading it may still be null and the
        // add is skipped.
        dealData.value?.let { deal ->
            useCase.addPromotion(
                deal,
                quantity,
                position,
                referrer,
                "Discount Details"
            )
        }
    }

    /**
     * Runs on each quantity pick and changes only the price and warning, not the truck.
     */
    fun onDealChanged(quantity: Int) {
        dealData.value?.let { deal ->
            updatePriceData(deal.firstPromotionItemPrices, quantity)
            updateWarningData(deal, quantity)
        }
    }

    fun onResume(
        deal: Deal?,
        position: Int,
        referrerScreen: String,
        screenName: String,
        generalId: String? = null
    ) {
        screen = screenName
        this.position = position
        referrer = referrerScreen
        // The fields are set before the coroutine starts, so the view report made inside
        // updateDealInfo sees them.
        viewModelScope.launch {
            unifiedPromotionsUseCase.getDeal(deal, generalId, DealType.DISCOUNT)?.let { promotion ->
                promotion.apply {
                    val firstItem = firstPromotionItem
                    val dealPricingSteps = firstPromotionItemPrices
                    // A promotion without a first item or pricing steps is ignored, which leaves
                    // every stream at its previous value.
                    if (firstItem != null && dealPricingSteps.isNotEmpty()) {
                        updateDealInfo(promotion, firstItem, dealPricingSteps)
                    }
                }
            }
        }
    }

    fun removeDeal() {
        dealData.value?.let {
            useCase.removePromotion(it, position, referrer, "Discount Details")
        }
    }

    fun updateDeal(quantity: Int) {
        // Passes the new quantity together with the quantity currently in the truck for the same
        // promotion.
        dealData.value?.let { useCase.updatePromotion(it, quantity, useCase.retrieveTruckQuantity(it), "Discount Details") }
    }
}
