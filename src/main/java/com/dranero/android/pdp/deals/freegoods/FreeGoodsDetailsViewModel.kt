/*
 * Loads a free-good promotion and exposes it as LiveData props for a deal details screen, and
 * passes add, remove and quantity changes on to the deals use case. onResume stores the tracking
 * context, then fetches the deal in a coroutine. Only a promotion with a first item and at least
 * one price fills the labels, volume, price, image, item list and option table, reports the view
 * and loads the quantity already in the truck. The promotion posted to freeGoodsData is what the
 * add, remove and update actions use, so they do nothing until a load has been posted.
 */
package com.dranero.android.pdp.deals.freegoods

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.FreeGoodInfoTableRowProps
import com.dranero.android.pdp.components.FreeGoodListItemProps
import com.dranero.android.pdp.components.ImagePropsV2
import com.dranero.android.pdp.components.LabelPropsV2
import com.dranero.android.pdp.components.PriceViewPropsV2
import com.dranero.android.pdp.components.QuantityEditorProps
import com.dranero.android.pdp.components.VolumeProps
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.datasource.model.PromotionItem
import com.dranero.android.pdp.datasource.promotions.DealType
import com.dranero.android.pdp.deals.domain.UnifiedPromotionsUseCase
import com.dranero.android.pdp.deals.usecase.DealViewedUseCase
import com.dranero.android.pdp.deals.usecase.DealsUseCase
import com.dranero.android.pdp.models.pdp.Deal
import kotlinx.coroutines.launch

class FreeGoodsDetailsViewModel(
    private val dealsUseCase: DealsUseCase,
    private val configurations: ConfigSettings,
    private val dealDetailsViewedUseCase: DealViewedUseCase,
    private val unifiedPromotionsUseCase: UnifiedPromotionsUseCase
) : ViewModel() {

    /**
     * Tracking context written only by onResume; until then it is 0 and empty strings, and these
     * are the values sent with view, add and remove events.
     */
    var position: Int = 0
        private set
    var referrer: String = ""
        private set
    var screen: String = ""
        private set

    val titleData: MutableLiveData<LabelPropsV2> =
        MutableLiveData(LabelPropsV2())
    val volumeInfoData: MutableLiveData<VolumeProps> =
        MutableLiveData(VolumeProps())
    /**
     * Unlike most of the props, price, item list and option table start with no value, so
     * observers receive nothing for them until a deal loads.
     */
    val priceData: MutableLiveData<PriceViewPropsV2> =
        MutableLiveData()
    val imageData: MutableLiveData<ImagePropsV2> =
        MutableLiveData(ImagePropsV2(""))
    val limitData: MutableLiveData<LabelPropsV2> =
        MutableLiveData(LabelPropsV2())
    val descriptionData: MutableLiveData<LabelPropsV2> =
        MutableLiveData(LabelPropsV2())
    val quantityData: MutableLiveData<QuantityEditorProps> =
        MutableLiveData(QuantityEditorProps(enabled = false))
    val itemsData: MutableLiveData<List<FreeGoodListItemProps>> =
        MutableLiveData()
    val optionsData: MutableLiveData<List<FreeGoodInfoTableRowProps>> =
        MutableLiveData()

    /**
     * Holds the loaded promotion; the add, remove and update actions read its current value, so a
     * post that has not yet been dispatched to the main thread is not yet visible to them.
     */
    val freeGoodsData: MutableLiveData<Promotion> =
        MutableLiveData()

    /**
     * Called only from onResume after it checks that firstPromotionItemPrices is not empty, which
     * keeps first() here from throwing.
     */
    private fun updateFreeGoodsInfo(promotion: Promotion, item: PromotionItem) {
        val promotionItemPrice = promotion.firstPromotionItemPrices.first().originalPrice
        freeGoodsData.postValue(promotion)
        titleData.postValue(LabelPropsV2(label = item.name))
        // Text counts are parsed leniently, so "12" becomes 12 while null or a non-numeric value
        // such as "abc" becomes 0.
        volumeInfoData.postValue(
            VolumeProps(
                multiPackCount = item.packageUnitCount?.toIntOrNull() ?: 0,
                unitCount = item.packageItemCount?.toIntOrNull() ?: 0,
                volume = item.containerItemSize?.toIntOrNull() ?: 0,
                unitOfMeasure = item.containerUnit,
                containerType = item.containerName,
                returnable = item.returnable
            )
        )
        // Without a maximum quantity the limit label is cleared
        item.maxQty?.let {
            // The limit is passed as a string parameter to the per-business limit text resource.
            limitData.postValue(
                LabelPropsV2(
                    singularTextRes = R.string.pdp_free_goods_details_limit_per_business,
                    params = listOf(it.toInt().toString())
                )
            )
        } ?: limitData.postValue(LabelPropsV2())

        priceData.postValue(
            PriceViewPropsV2(
                promotionItemPrice,
                locale = configurations.locale
            )
        )

        imageData.postValue(ImagePropsV2(item.image))

        descriptionData.postValue(LabelPropsV2(label = promotion.description))
        updateItemsData(promotion)
        updateOptionsData(promotion)
        // The view event fires on every successful load, so each onResume that finds the deal
        // reports it again with the price of the first promotion item.
        dealDetailsViewedUseCase(
            promotion = promotion,
            position = position,
            screenName = screen,
            referredScreen = referrer,
            price = promotionItemPrice
        )
    }

    /**
     * Each free-goods item becomes one list row that reuses the same lenient volume parsing as the
     * header.
     */
    private fun updateItemsData(promotion: Promotion) {
        val updatedItemsData = promotion.freeGoodsItems.map { item ->
            FreeGoodListItemProps(
                title = LabelPropsV2(
                    label = item.name
                ),
                picture = ImagePropsV2(
                    url = item.image,
                    contentDescription = item.name
                ),
                volume = VolumeProps(
                    multiPackCount = item.packageUnitCount?.toIntOrNull() ?: 0,
                    unitCount = item.packageItemCount?.toIntOrNull() ?: 0,
                    volume = item.containerItemSize?.toIntOrNull() ?: 0,
                    unitOfMeasure = item.containerUnit,
                    containerType = item.containerName,
                    returnable = item.returnable
                )
            )
        }
        itemsData.postValue(updatedItemsData.toList())
    }

    private fun updateOptionsData(promotion: Promotion) {
        val freeGoodsSubtitle = promotion.firstPromotionItem?.name.orEmpty()
        // Builds one table row per bonus group.
        val updatedItemsData = promotion.bonusGroupList.map { bonusItem ->
            // Plain free goods show the bonus value, stepped ones show the step range
            val rangeQuantityLabelId = if (promotion.isFreeGood) {
                R.string.pdp_free_goods_range_quantity_v2
            } else {
                R.string.pdp_free_goods_range_quantity_stepped_v2
            }
            val rangeQuantityPlaceholders = if (promotion.isFreeGood) {
                // For a plain free good, an itemBonusValue of 2 gives the placeholders "2" and the
                // subtitle; a group with no items gives an empty string in place of the number.
                listOf(
                    bonusItem.items.firstOrNull()?.itemBonusValue?.toInt()?.toString().orEmpty(),
                    freeGoodsSubtitle
                )
            } else {
                // For a stepped deal, stepStart 1 and stepEnd 5 give "1", "5" and the subtitle.
                listOf(
                    bonusItem.stepStart.toString(),
                    bonusItem.stepEnd.toString(),
                    freeGoodsSubtitle
                )
            }
            FreeGoodInfoTableRowProps(
                rangeQuantityLabelId = rangeQuantityLabelId,
                rangeQuantityPlaceholders = rangeQuantityPlaceholders,
                rangeItemDescriptionLabelId = R.string.pdp_free_goods_range_item_description_v2,
                rangeItemDescriptionPlaceholders = bonusItem.items.map {
                    // Each item in the group yields a pair of the group's bonusQty and the item's
                    // simpleName. With bonusQty 3 and two items this gives two pairs, and the
                    // separator resource is passed along with them.
                    listOf(bonusItem.bonusQty.toString(), it.simpleName)
                },
                rangeItemDescriptionSeparatorId = R.string.pdp_free_goods_range_item_description_separator_v2
            )
        }
        optionsData.postValue(updatedItemsData)
    }

    private fun updateQuantityData(promotion: Promotion) {
        // The truck quantity is looked up asynchronously, so the quantity editor keeps its initial
        // disabled props until this post arrives.
        viewModelScope.launch {
            val quantity = dealsUseCase.retrieveTruckQuantity(promotion)
            quantityData.postValue(
                QuantityEditorProps(quantity = quantity)
            )
        }
    }

    fun addFreeGood(newQuantity: Int) {
        freeGoodsData.value?.let {
            viewModelScope.launch {
                dealsUseCase.addPromotion(
                    promotion = it,
                    quantity = newQuantity,
                    position = position,
                    referrer = referrer,
                    screenName = screen
                )
            }
        }
    }

    fun onResume(
        deal: Deal?,
        position: Int,
        referrerScreen: String,
        screenName: String,
        generalId: String? = null
    ) {
        // The context is stored before the coroutine starts because updateFreeGoodsInfo and the
        // later cart actions read these fields.
        this.position = position
        this.referrer = referrerScreen
        this.screen = screenName
        viewModelScope.launch {
            unifiedPromotionsUseCase.getDeal(
                deal = deal,
                discountId = generalId,
                type = DealType.FREE_GOOD
            )?.let {
                val firstPromotionItem = it.firstPromotionItem
                // If the deal is missing, has no first item or has no prices, nothing is posted
                // and every LiveData keeps its previous value.
                if (firstPromotionItem != null && it.firstPromotionItemPrices.isNotEmpty()) {
                    updateFreeGoodsInfo(promotion = it, firstPromotionItem)
                    updateQuantityData(it)
                }
            }
        }
    }

    fun removeFreeGood() {
        freeGoodsData.value?.let {
            viewModelScope.launch {
                dealsUseCase.removePromotion(
                    promotion = it,
                    position = position,
                    referrer = referrer,
                    screenName = screen
                )
            }
        }
    }

    fun updateFreeGood(newQuantity: Int) {
        freeGoodsData.value?.let {
            viewModelScope.launch {
                // The current truck quantity is fetched first and passed along with the requested
                // quantity, so the use case receives both the old and the new amount.
                dealsUseCase.updatePromotion(it, newQuantity, dealsUseCase.retrieveTruckQuantity(it), screen)
            }
        }
    }

}
