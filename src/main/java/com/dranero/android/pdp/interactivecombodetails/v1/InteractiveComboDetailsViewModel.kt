/*
 * Drives the interactive combo screen. onResume loads the promotion in viewModelScope, posts its
 * title, description, image and minimum, syncs local quantities from the use case, logs the list
 * view, and builds the rows. Each quantity callback and the button delegate to the use case, then
 * rebuild every row and the button state from the stored promotion. comboData is set only in
 * onResume. Until it holds a value, the callbacks return null and change nothing.
 */
package com.dranero.android.pdp.interactivecombodetails.v1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.ImagePropsV2
import com.dranero.android.pdp.components.LabelPropsV2
import com.dranero.android.pdp.components.PriceViewPropsV2
import com.dranero.android.pdp.components.SimpleProductListItemPropsV2
import com.dranero.android.pdp.components.VolumeProps
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.datasource.model.PromotionItem
import com.dranero.android.pdp.interactivecombodetails.domain.InteractiveCombosUseCase
import com.dranero.android.pdp.interactivecombodetails.domain.InteractiveCombosUseCase.InteractiveComboState
import kotlinx.coroutines.launch

/**
 * Interactive combo: the products to choose from with each one's quantity and price, the shared
 * minimum, and the Add All / Update / Tick button that writes the whole choice to the truck.
 */
class InteractiveComboDetailsViewModel(
    private val useCase: InteractiveCombosUseCase,
    private val configurations: ConfigSettings
) : ViewModel() {

    /**
     * Stored by onResume before loading starts, and later passed to updateTruck when the button is
     * pressed.
     */
    var position = 0
        private set
    var referrer = ""
        private set

    /**
     * Set through postValue, so its value becomes visible only after the main thread handles the
     * post. A callback that runs before that still sees null and does nothing.
     */
    val comboData = MutableLiveData<Promotion>()
    /**
     * The initial empty props let observers render blanks until the combo loads.
     */
    val titleData = MutableLiveData(LabelPropsV2())
    val descriptionData = MutableLiveData(LabelPropsV2())
    val imageData = MutableLiveData(ImagePropsV2(""))
    val minimumData = MutableLiveData(LabelPropsV2())
    val itemsData = MutableLiveData<List<SimpleProductListItemPropsV2>>(listOf())
    val stateData = MutableLiveData<InteractiveComboState>()

    /**
     * The quantity comes from the use case's local map, or 0 when the sku has no entry. The price
     * is computed for that quantity. Volume fields are strings parsed to Int: "6" gives 6, while
     * null or "6x" gives 0. Price props are null when itemPrice returns null. The maximum is 9999
     * when the item sets none.
     */
    private fun itemProps(promotion: Promotion, item: PromotionItem, position: Int): SimpleProductListItemPropsV2 {
        val quantity = useCase.localProductQuantity[item.sku] ?: 0
        val price = useCase.itemPrice(item.sku, quantity, promotion)
        return SimpleProductListItemPropsV2(
            sku = item.sku,
            title = LabelPropsV2(item.name),
            image = ImagePropsV2(item.image, item.name),
            volume = VolumeProps(
                multiPackCount = item.packageUnitCount?.toIntOrNull() ?: 0,
                unitCount = item.packageItemCount?.toIntOrNull() ?: 0,
                volume = item.containerItemSize?.toIntOrNull() ?: 0,
                unitOfMeasure = item.containerUnit,
                containerType = item.containerName,
                returnable = item.returnable
            ),
            price = price?.let { PriceViewPropsV2(it.originalPrice, it.price, configurations.locale) },
            quantity = quantity,
            position = position,
            minValue = item.minQty,
            maxValue = item.maxQty ?: 9999
        )
    }

    private fun updateItems(promotion: Promotion) {
        // The list index becomes each row's position. A null item list gives no rows.
        itemsData.postValue(promotion.items.orEmpty().mapIndexed { index, item -> itemProps(promotion, item, index) })
        // The state is posted after the rows, from the use case's current state.
        stateData.postValue(useCase.currentState)
    }

    fun onResume(promotionId: String, position: Int, referrerScreen: String) {
        this.position = position
        this.referrer = referrerScreen
        viewModelScope.launch {
            // A null result posts nothing, so the screen keeps its initial empty props.
            useCase.getInteractiveCombo(promotionId)?.let { promotion ->
                comboData.postValue(promotion)
                titleData.postValue(LabelPropsV2(promotion.title))
                descriptionData.postValue(LabelPropsV2(promotion.description))
                imageData.postValue(ImagePropsV2(promotion.image, promotion.title))
                // The minimum label is posted only for a value above 0. With 0, the label keeps
                // its earlier value.
                useCase.minimumSharedQuantity(promotion).takeIf { it > 0 }?.let {
                    minimumData.postValue(LabelPropsV2(singularTextRes = R.string.pdp_interactive_combo_minimum, params = listOf(it.toString())))
                }
                // Local quantities are synced before updateItems, so the rows read current
                // quantities.
                useCase.updateLocalQuantity(promotion)
                useCase.logProductListViewed(promotion, referrer)
                updateItems(promotion)
            }
        }
    }

    /**
     * Returns null when no combo is loaded. Otherwise the use case applies the increase, and all
     * rows are rebuilt.
     */
    fun onQuantityIncreased(sku: String, quantity: Int, position: Int) = comboData.value?.let {
        useCase.increaseQuantity(it, sku, quantity, position)
        updateItems(it)
    }

    fun onQuantityDecreased(sku: String, quantity: Int, position: Int) = comboData.value?.let {
        useCase.decreaseQuantity(it, sku, quantity, position)
        updateItems(it)
    }

    fun onQuantityEdited(sku: String, quantity: Int, position: Int) = comboData.value?.let {
        useCase.updateQuantity(it, sku, quantity, position)
        updateItems(it)
    }

    /** Add All or Update: writes every chosen quantity to the truck. */
    fun onButtonPressed() = comboData.value?.let {
        useCase.updateTruck(it, referrer, position)
        updateItems(it)
    }
}
