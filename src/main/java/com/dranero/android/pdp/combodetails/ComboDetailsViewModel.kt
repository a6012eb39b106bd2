/*
 * Shows one combo promotion and passes the user's quantity changes back to the use case. onResume
 * records the screen and the identifiers. If a Combo object is passed in, it is mapped and
 * displayed at once, and a non-blank id then triggers a fetch through the use case.
 * updateComboInfo turns the Promotion into label, price, image, quantity and item props, each
 * posted to its own LiveData. comboData holds the current Promotion, and every user action does
 * nothing while it is empty. The partial stock control flag decides whether per-item availability,
 * an inventory label and a maximum quantity are computed.
 */
package com.dranero.android.pdp.combodetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.pdp.R
import com.dranero.android.pdp.combodetails.domain.ComboDetailsState
import com.dranero.android.pdp.combodetails.domain.ComboDetailsUseCase
import com.dranero.android.pdp.components.ComboListItemProps
import com.dranero.android.pdp.components.ImagePropsV2
import com.dranero.android.pdp.components.LabelPropsV2
import com.dranero.android.pdp.components.PriceViewPropsV2
import com.dranero.android.pdp.components.QuantityEditorProps
import com.dranero.android.pdp.components.extensions.toDate
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.datasource.model.Promotion
import com.dranero.android.pdp.datasource.model.PromotionItem
import com.dranero.android.pdp.models.pdp.Combo
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.TimeUnit

class ComboDetailsViewModel(
    private val comboDetailsUseCase: ComboDetailsUseCase,
    private val configurations: ConfigSettings,
    private val comboMapper: ComboMapper
) : ViewModel() {

    //region Variables
    var position: Int = 0
        private set
    /**
     * Becomes the passed Combo's id when one is given, else the raw id or empty; a blank value
     * skips the fetch in onResume.
     */
    var comboId: String = ""
        private set
    var referrer: String = ""
        private set
    var screenName: String = ""
        private set
    //endregion

    //region LiveDatas
    val titleData = MutableLiveData<LabelPropsV2>(LabelPropsV2())
    val priceData = MutableLiveData<PriceViewPropsV2>()
    val imageData = MutableLiveData<ImagePropsV2>(ImagePropsV2(url = ""))
    val descriptionData = MutableLiveData<LabelPropsV2>(LabelPropsV2())
    val dailyRemainingData = MutableLiveData<LabelPropsV2>(LabelPropsV2())
    val monthlyRemainingData = MutableLiveData<LabelPropsV2>(LabelPropsV2())
    val comboData = MutableLiveData<Promotion>()
    val quantityData = MutableLiveData<QuantityEditorProps>(QuantityEditorProps(showWarning = false))
    val itemsData = MutableLiveData<List<ComboListItemProps>>(listOf())
    val freeGoodsData = MutableLiveData<List<ComboListItemProps>>(listOf())
    val inventoryCountData = MutableLiveData<LabelPropsV2>()
    //endregion

    private fun getListItemProps(item: PromotionItem, quantity: Int): ComboListItemProps {

        // Amount shown for one item is its per-combo quantity times the combos chosen: qty 2 with
        // 3 combos gives 6.
        var totalQuantity = item.qty * quantity

        // With no combos chosen the per-combo amount is shown instead, so qty 2 with 0 combos
        // gives 2.
        if (totalQuantity == 0) {
            totalQuantity = item.qty
        }

        var isItemAvailableForPurchase = true

        // With the flag off every item counts as available, so no out-of-stock badge ever shows.
        if (configurations.featureFlags.partialStockControlForCombosEnabled) {
            isItemAvailableForPurchase =
                comboDetailsUseCase.isItemAvailableForPurchase(item, totalQuantity)
        }

        return ComboListItemProps(
            titleProps = LabelPropsV2(item.name),
            imageProps = ImagePropsV2(item.image),
            volumeProps = LabelPropsV2("${item.containerItemSize}${item.containerUnit}"),
            amountProps = LabelPropsV2("$totalQuantity"),
            showOutOfStock = !isItemAvailableForPurchase
        )
    }

    private fun purchaseProps(
        combo: Promotion,
        currentDate: Date
    ): LabelPropsV2 =
        if (combo.endDate.isNullOrEmpty()) {
            LabelPropsV2(
                singularTextRes = R.string.pdp_combo_details_purchased_per_day_no_reaming_days,
                params =
                listOf(
                    "${combo.consumedLimit.daily}",
                    "${combo.limit?.daily}"
                )
            )
        } else {
            // Whole days between now and the end date, plus one so the current day counts: an end
            // date 36 hours ahead gives 1 + 1 = 2. A past end date, or one that fails to parse,
            // leaves only the current day.
            val remainingDays = TimeUnit.DAYS.convert(
                maxOf(0, (combo.endDate.toDate()?.time ?: 0) - currentDate.time),
                TimeUnit.MILLISECONDS
            ).toInt() + 1 // the current day is included
            LabelPropsV2(
                singularTextRes = R.string.pdp_combo_details_purchased_per_day,
                params =
                listOf(
                    "$remainingDays",
                    "${combo.consumedLimit.daily}",
                    "${combo.limit?.daily}"
                )
            )
        }

    private fun updateComboInfo(
        combo: Promotion,
        currentDate: Date = Date()
    ) {
        // The Promotion is stored first so that later user actions have a combo to act on.
        comboData.postValue(combo)

        priceData.postValue(
            PriceViewPropsV2(
                price = combo.prices.pack?.firstOrNull()?.originalPrice ?: 0.0,
                discountPrice = combo.prices.pack?.firstOrNull()?.price,
                locale = configurations.locale
            )
        )
        imageData.postValue(
            ImagePropsV2(
                url = combo.image
            )
        )
        titleData.postValue(LabelPropsV2(label = combo.title))
        descriptionData.postValue(LabelPropsV2(label = combo.description))
        dailyRemainingData.postValue(purchaseProps(combo, currentDate))
        monthlyRemainingData
            .postValue(
                LabelPropsV2(
                    singularTextRes = R.string.pdp_combo_details_purchased_per_month,
                    params =
                    listOf(
                        "${combo.consumedLimit.monthly}",
                        "${combo.availableQtyForDisplay?.month ?: 0}"
                    )
                )
            )

        // The stored quantity is looked up by generalId and drives both the quantity editor and
        // the item amounts.
        val currentQuantity = comboDetailsUseCase.retrieveComboQuantity(combo.generalId)

        updateComboState(combo, currentQuantity)
        updateItemsData(combo, currentQuantity)
    }

    private fun updateComboState(combo: Promotion, currentQuantity: Int) {

        val quantityProps: QuantityEditorProps

        // With the flag on, the use case's state supplies the editor's maximum and the inventory
        // label.
        if (configurations.featureFlags.partialStockControlForCombosEnabled) {
            val state = comboDetailsUseCase.getComboState(combo, currentQuantity)
            val maxQuantity = state.maxAvailabilityCount

            // The warning needs a positive available quantity and every part available; either
            // alone is not enough.
            val isAvailable = (combo.availableQty ?: 0) > 0 &&
                    state is ComboDetailsState.AllAvailable

            updateInventoryCount(
                isAvailable,
                state
            )

            quantityProps = QuantityEditorProps(
                quantity = currentQuantity,
                maxValue = maxQuantity,
                warningValue = combo.availableQty ?: 0,
                showWarning = isAvailable,
                warningPluralRes = R.plurals.pdp_combos_warning_message,
                params = listOf(combo.availableQty.toString())
            )
        } else {
            // With the flag off only availableQty matters, the editor gets no maxValue and the
            // inventory label is never posted.
            val isAvailable = (combo.availableQty ?: 0) > 0

            quantityProps = QuantityEditorProps(
                quantity = currentQuantity,
                warningValue = combo.availableQty ?: 0,
                showWarning = isAvailable,
                warningPluralRes = R.plurals.pdp_combos_warning_message,
                params = listOf(combo.availableQty.toString())
            )
        }

        quantityData.postValue(quantityProps)
    }

    private fun updateInventoryCount(isAvailable: Boolean, state: ComboDetailsState) {

        // Generic message used when the count is not shown; states other than these two get no
        // text resource.
        val genericMessage = when (state) {
            is ComboDetailsState.OneOrMoreProductsUnavailable -> {
                R.string.pdp_combo_details_products_out_of_stock
            }
            is ComboDetailsState.AllFreeGoodsUnavailable -> {
                R.string.pdp_combo_details_free_goods_out_of_stock
            }
            else -> null
        }

        // The "only X in stock" text needs both availability and the state's request to show the
        // count, with X taken from maxAvailabilityCount.
        val inventoryLabel = if (isAvailable && state.shouldShowInventoryCount) {
            LabelPropsV2(
                singularTextRes = R.string.pdp_combo_details_only_x_in_stock,
                params = listOf(
                    state.maxAvailabilityCount.toString()
                )
            )
        } else {
            LabelPropsV2(
                singularTextRes = genericMessage
            )
        }

        inventoryCountData.postValue(
            inventoryLabel
        )
    }

    /**
     * Recomputes item and free-good rows for a quantity, so item amounts follow every quantity
     * change.
     */
    private fun updateItemsData(combo: Promotion, currentQuantity: Int) {

        // Null items leave itemsData as it was, while free goods are always posted.
        combo.items?.let { items ->
            itemsData.postValue(items.map { getListItemProps(it, currentQuantity) })
        }

        freeGoodsData.postValue(combo.freeGoodsItems.map { getListItemProps(it, currentQuantity) })
    }

    //region Interface VM
    fun addCombo(newQuantity: Int) {
        comboData.value?.let {
            comboDetailsUseCase.addCombo(
                it,
                newQuantity,
                position,
                referrer
            )
            updateItemsData(it, newQuantity)
        }
    }

    fun loadComboDetails(
        comboId: String,
        date: Date = Date()
    ) {
        // Runs in viewModelScope, so it stops when the ViewModel is cleared; a null combo posts
        // nothing.
        viewModelScope.launch {
            comboDetailsUseCase.getCombo(comboId)?.let {
                updateComboInfo(it, date)
            }
        }
    }

    /**
     * Stores the value as the local quantity, rebuilds the item rows and, with the flag on,
     * refreshes the inventory label for the new state.
     */
    fun onQuantityUpdated(value: Int) {
        comboData.value?.let {
            comboDetailsUseCase.updateLocalComboQuantity(value)

            updateItemsData(it, value)

            if (configurations.featureFlags.partialStockControlForCombosEnabled) {
                val state = comboDetailsUseCase.getComboState(it, value)

                val isAvailable = ((it.availableQty ?: 0) > 0
                        && state is ComboDetailsState.AllAvailable)

                updateInventoryCount(
                    isAvailable,
                    state
                )
            }
        }
    }

    fun onResume(
        comboId: String?,
        combo: Combo?,
        position: Int,
        referrerScreen: String,
        screenName: String
    ) {
        // The screen name is saved and logged before the identifiers are set or anything is
        // loaded.
        this.screenName = screenName
        comboDetailsUseCase.logScreenName(screenName)
        updateComboIdentifiers(
            comboId,
            combo,
            position,
            referrerScreen
        )
        // Also runs after a passed Combo was shown, so its data is fetched again under the Combo's
        // own id.
        if (this.comboId.isNotBlank()) {
            loadComboDetails(
                this.comboId
            )
        }
    }

    /**
     * The use case returns the quantity left after removal, and the item rows are rebuilt from it.
     */
    fun removeCombo() {
        comboData.value?.let {
            updateItemsData(
                it,
                comboDetailsUseCase.removeCombo(
                    it,
                    position,
                    referrer
                )
            )
        }
    }

    /**
     * Same flow as addCombo, except the referrer is not sent.
     */
    fun updateCombo(newQuantity: Int) {
        comboData.value?.let {
            comboDetailsUseCase.updateComboQuantity(
                it,
                newQuantity,
                position
            )
            updateItemsData(it, newQuantity)
        }
    }

    fun updateComboIdentifiers(
        comboId: String?,
        combo: Combo?,
        position: Int,
        referrerScreen: String,
        date: Date = Date()
    ) {
        // The passed id is set first and replaced by the Combo's id when a Combo is given.
        this.comboId = comboId.orEmpty()
        this.position = position
        this.referrer = referrerScreen
        combo?.let { selectedCombo ->
            this.comboId = selectedCombo.id
            // The stored quantity is read by the Combo's id and copied into the local quantity
            // before anything is displayed.
            val retrieveComboQuantity = comboDetailsUseCase.retrieveComboQuantity(this.comboId)
            comboDetailsUseCase.updateLocalComboQuantity(retrieveComboQuantity)
            // Posts a plain editor at once; updateComboInfo then posts full props with the
            // quantity looked up by generalId.
            quantityData.postValue(QuantityEditorProps(quantity = retrieveComboQuantity, showWarning = false))
            updateComboInfo(
                comboMapper.fromCombo(selectedCombo),
                date
            )
        }
    }
    //endregion
}
