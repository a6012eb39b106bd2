/*
 * ViewModel for the product detail screen that gathers one product and its cart state and
 * publishes ready-made UI props through LiveData. updateInfo, or onResume which delegates to it,
 * stores sku, position and referrer. It then either uses the given product or fetches it.
 * retrieveProductInfo caches the complementary info and posts the quantity editor, and updateState
 * posts every other panel. Cart actions (add, update, remove) read productData and productInfoData
 * and do nothing until a product has been posted. Editor quantities go through
 * convertPalletsToUnit before reaching TruckRepository, and repository results come back through
 * convertUnitToPallets.
 */
package com.dranero.android.pdp.productdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.ChipProps
import com.dranero.android.pdp.components.DetailItemProps
import com.dranero.android.pdp.components.ImageProps
import com.dranero.android.pdp.components.LabelProps
import com.dranero.android.pdp.components.PriceViewProps
import com.dranero.android.pdp.components.QuantityEditorProps
import com.dranero.android.pdp.components.VolumeProps
import com.dranero.android.pdp.core.config.ConfigSettings
import com.dranero.android.pdp.core.repository.ProductDetailsRepository
import com.dranero.android.pdp.core.repository.SegmentRepository
import com.dranero.android.pdp.core.repository.TruckRepository
import com.dranero.android.pdp.models.pdp.Product
import com.dranero.android.pdp.models.pdp.ProductComplementaryInfo
import com.dranero.android.pdp.productdetails.usecase.ConvertPalletsToUnit
import com.dranero.android.pdp.productdetails.usecase.ConvertUnitToPallets
import com.dranero.android.pdp.productdetails.usecase.GetAddButtonLabel
import com.dranero.android.pdp.productdetails.usecase.GetAvailableProducts
import com.dranero.android.pdp.productdetails.usecase.GetDiscountPrice
import com.dranero.android.pdp.productdetails.usecase.GetMaxValue
import com.dranero.android.pdp.productdetails.usecase.GetPalletInfoLabel
import com.dranero.android.pdp.productdetails.usecase.GetWarningValue
import com.dranero.android.pdp.productdetails.usecase.ProductDetailsPageViewed
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Feature flags read from configurations on every call decide which stock messages, limits and
 * price parts appear, so a flag change shows up on the next update.
 */
class ProductDetailsViewModel(
    private val repository: ProductDetailsRepository,
    private val truckRepository: TruckRepository,
    private val segmentRepository: SegmentRepository,
    private val configurations: ConfigSettings,
    private val promotionPriceUseCase: GetDiscountPrice,
    private val detailsPageViewedUseCase: ProductDetailsPageViewed,
    private val convertPalletsToUnit: ConvertPalletsToUnit,
    private val convertUnitToPallets: ConvertUnitToPallets,
    private val getAddButtonLabel: GetAddButtonLabel,
    private val getPalletInfoLabel: GetPalletInfoLabel,
    private val getAvailableProducts: GetAvailableProducts,
    private val getWarningValue: GetWarningValue,
    private val getMaxValue: GetMaxValue,
) : ViewModel() {
    /**
     * Analytics position of the product, set only by updateInfo and passed to the page-view and
     * cart logging calls.
     */
    var position: Int = 0
        private set
    /**
     * Cached by retrieveProductInfo and null before that; while null, the cart actions still
     * change the cart but skip their segment logging.
     */
    var productInfoData: ProductComplementaryInfo? = null
    val titleData = MutableLiveData<LabelProps>()
    val priceData = MutableLiveData<PriceViewProps>()
    val imageData = MutableLiveData<ImageProps>()
    val volumeData = MutableLiveData<VolumeProps>()
    /**
     * Filled with postValue, so value can still be null right after updateState runs; the cart
     * actions read value and quietly do nothing while it is null.
     */
    val productData = MutableLiveData<Product?>()
    val quantityData = MutableLiveData<QuantityEditorProps>()
    val packagingData = MutableLiveData<DetailItemProps>()
    val containerData = MutableLiveData<DetailItemProps>()
    val betterKnownAsData = MutableLiveData<DetailItemProps>()
    val detailsData = MutableLiveData<LabelProps>()
    val stockVisibilityData = MutableLiveData<LabelProps>()
    val palletUnitData = MutableLiveData<ChipProps>()
    /**
     * updateState reads the cart quantity by this field, not by a parameter, so it must be set by
     * updateInfo first.
     */
    var sku: String = ""
        private set
    var referrer: String = ""
        private set

    /**
     * Logged once per ViewModel instance, not on each resume.
     */
    init {
        segmentRepository.logScreenName("Product Details")
    }

    private fun updatePrice(product: Product?, quantity: Int) {
        val locale = configurations.locale
        // Price per unit is shown only with the flag on and a product present; a missing product
        // price falls back to 0.0 below.
        val measurementUnitPrice = if (configurations.featureFlags.pricePerUnitEnabled && product != null) product.measurementUnitPrice else null
        val measurementUnit = product?.container?.unitOfMeasurement

        if (configurations.featureFlags.discountVisibilityEnabled) {
            val price = product?.price ?: 0.0
            // Only the first promotion that reports itself as a discount is used; the current
            // quantity goes to the use case with its prices.
            val promotionPrices =
                product?.promotions?.firstOrNull { it.isDiscountPromotion() }?.promotionPrices

            val discountPrice = promotionPriceUseCase.invoke(promotionPrices, quantity)
            priceData.postValue(PriceViewProps(price, discountPrice, measurementUnitPrice, measurementUnit, locale))
        } else {
            priceData.postValue(PriceViewProps(product?.price ?: 0.0, pricePerUnit = measurementUnitPrice, unitOfMeasurement = measurementUnit, locale = locale))
        }
    }

    private fun updateQuantity(quantity: Int, productInfo: ProductComplementaryInfo?) {
        // A null productInfo gives false here, because null == 0 is false, so missing info never
        // counts as out of stock.
        val isOutOfStock = productInfo?.availabilityCount == 0
        val outOfStockFlexibility = configurations.featureFlags.outOfStockFlexibilityEnabled
        val skuLimitEnabled = configurations.featureFlags.skuLimitsEnabled
        val availability = getAvailableProducts(productInfo, skuLimitEnabled)
        val warningMessage = getWarningValue(productInfo, skuLimitEnabled, isOutOfStock, outOfStockFlexibility)
        // Adding in pallets is only possible when the product has palletization info
        val canAddPallets = if (productInfo?.shouldAddInPallets == true) (productInfo.palletizationInfo ?: 0) > 0 else true
        // Order matters: with SKU limits on, that text wins even when pallets cannot be added.
        // Otherwise no disabled text when pallets are blocked or flexibility is on. Example:
        // shouldAddInPallets true, palletizationInfo null, limits off gives null.
        val unableToAddTextId = when {
            skuLimitEnabled -> R.string.pdp_sku_limit_out_of_stock
            !canAddPallets || outOfStockFlexibility -> null
            configurations.featureFlags.partialStockControlEnabled -> R.string.pdp_out_of_stock
            else -> R.string.pdp_currently_unavailable
        }
        val max = getMaxValue(productInfo, skuLimitEnabled, configurations.featureFlags.partialStockControlEnabled)

        updateStockMessage(configurations.featureFlags.partialStockControlEnabled, availability, quantity)

        // False only when out of stock and flexibility is off; every other case keeps the editor
        // usable.
        val flexibleOutOfStockVisibility = if (isOutOfStock && !outOfStockFlexibility) {
            false
        } else {
            true
        }

        // The editor is enabled only if pallets can be added, stock visibility allows it, and it
        // is not the case that SKU limits are on with a balance of exactly 0. Example: balance 0
        // and limits on gives disabled.
        val preorderActivated = if (canAddPallets && flexibleOutOfStockVisibility) !(productInfo?.balance == 0 && skuLimitEnabled) else false
        // Reads the field rather than the productInfo parameter; retrieveProductInfo assigns the
        // field before calling here so both agree.
        val addButton = getAddButtonLabel(productInfoData)
        val quantityItem = QuantityEditorProps(
            quantity = quantity,
            maxValue = max,
            enabled = preorderActivated,
            blockOnWarning = false,
            warningValue = warningMessage,
            warningTextRes = R.string.pdp_flexible_out_of_stock,
            addButtonTextRes = addButton,
            disabledTextRes = unableToAddTextId
        )
        quantityData.postValue(quantityItem)
    }

    /**
     * The cart quantity fetched here is passed unconverted to updatePrice and getPalletInfoLabel.
     */
    private fun updateState(product: Product?) {
        val quantity = truckRepository.retrieveProductQuantity(sku)
        val packageIsEmpty = product?.packageInfo?.name.isNullOrBlank()
        val containerIsEmpty = product?.container?.name.isNullOrBlank()
        val descriptionIsEmpty = product?.description.isNullOrBlank()
        // The details title is null only when package name, container name and description are all
        // blank; any one present gives pdp_details_title.
        val titleId = if (packageIsEmpty) {
            if (containerIsEmpty) {
                // product details title should only exist if any of the data below exist
                if (descriptionIsEmpty) null else R.string.pdp_details_title
            } else R.string.pdp_details_title
        } else R.string.pdp_details_title
        productData.postValue(product)
        titleData.postValue(LabelProps(title = product?.itemName))
        updatePrice(product, quantity)
        imageData.postValue(ImageProps(product?.imageUrl, product?.itemName))
        volumeData.postValue(
            VolumeProps(
            multiPackCount = product?.packageInfo?.unitCount ?: 0,
            unitCount = product?.packageInfo?.itemCount ?: 0,
            volume = product?.container?.itemSize ?: 0,
            unitOfMeasure = product?.container?.unitOfMeasurement,
            containerType = product?.container?.name,
            returnable = product?.container?.returnable ?: false
        ))
        detailsData.postValue(LabelProps(titleId = titleId))
        packagingData.postValue(DetailItemProps(titleId = R.string.pdp_packaging_info, text = product?.packageInfo?.name))
        containerData.postValue(DetailItemProps(titleId = R.string.pdp_container_info, text = product?.container?.name))
        betterKnownAsData.postValue(DetailItemProps(titleId = R.string.pdp_better_known_as_info, text = product?.description))

        palletUnitData.postValue(getPalletInfoLabel(quantity, productInfoData))

        // Page-view analytics are sent only for a non-null product, using the stored position and
        // referrer.
        product?.let { detailsPageViewedUseCase.invoke(it, position, "Product Details", referrer, it.price) }
    }

    private fun updateStockMessage(showVisibilityMessage: Boolean, availableProducts: Int, quantity: Int) {
        // The message shows only when availability is from 1 up to the quantity. Example: 3
        // available with quantity 5 shows it; 0 or 6 available posts an empty LabelProps, which
        // clears it.
        if ((showVisibilityMessage || configurations.featureFlags.skuLimitsEnabled) && (availableProducts in 1..quantity)) {
            // With SKU limits on, a plural message with the available count is used; otherwise the
            // low-stock text with quantity 0.
            val textId = if (!configurations.featureFlags.skuLimitsEnabled) R.string.pdp_low_stock else null
            val pluralId = if (configurations.featureFlags.skuLimitsEnabled) R.plurals.pdp_sku_limit_msg else null
            val quanty = if (configurations.featureFlags.skuLimitsEnabled) availableProducts else 0
            val pluralArgs = listOf(availableProducts.toString())
            stockVisibilityData.postValue(LabelProps(titleId = textId, pluralResourceId = pluralId, quantity = quanty, pluralArgs = pluralArgs))
        } else {
            stockVisibilityData.postValue(LabelProps())
        }
    }

    fun addProduct(quantity: Int) {
        productData.value?.let { product ->
            val units = convertPalletsToUnit(quantity, productInfoData)
            truckRepository.addProduct(product, units)
                .also { newQuantity ->
                    updateQuantity(convertUnitToPallets(newQuantity, productInfoData), productInfoData)
                    productInfoData?.let {
                        segmentRepository.logProductAdded(
                            product = product,
                            position = position,
                            type = "Product Details",
                            referrer = referrer,
                            quantity = units,
                            complementary = it
                        )
                    }
                }
        }
    }

    /**
     * Only the first emission is used; a failed result becomes a null product, and updateState
     * then posts defaults.
     */
    fun loadProductDetails(sku: String) {
        viewModelScope.launch {
            val productFlow = repository.getProduct(sku, truckRepository.retrieveAccountId())
            val product = productFlow.first().getOrNull()
            // Runs before updateState so productInfoData is cached before the pallet label is
            // built.
            retrieveProductInfo(sku)
            updateState(product)
        }
    }

    /**
     * Same as updateInfo, with the arguments in a different order.
     */
    fun onResume(product: Product?, productSku: String, position: Int, referrerScreen: String) {
        updateInfo(productSku, product, position, referrerScreen)
    }

    fun removeProduct() {
        productData.value?.let { product ->
            truckRepository.removeProduct(product).also { quantity ->
                updateQuantity(0, productInfoData)
                productInfoData?.let {
                    segmentRepository.logProductRemoved(
                        product = product,
                        position = position,
                        type = "Product Details",
                        referrer = referrer,
                        quantity = quantity,
                        complementary = it
                    )
                }
            }
        }
    }

    /**
     * Public and synchronous; it can be called alone to refresh only the quantity editor.
     */
    fun retrieveProductInfo(sku: String) {
        val cartQuantity = truckRepository.retrieveProductQuantity(sku)
        val productInfo = truckRepository.retrieveProductInfo(sku)
        val palletUnits = convertUnitToPallets(cartQuantity, productInfo)
        // Assigned before updateQuantity because getAddButtonLabel inside it reads this field.
        this.productInfoData = productInfo
        updateQuantity(palletUnits, productInfo)
    }

    /**
     * Fields are set before any coroutine starts so updateState and the logging calls see the new
     * sku, position and referrer.
     */
    fun updateInfo(productSku: String, product: Product?, position: Int, referrerScreen: String) {
        this.sku = productSku
        this.position = position
        this.referrer = referrerScreen

        // A product passed in skips the network fetch; only the cart info is re-read.
        if (product != null) {
            viewModelScope.launch {
                retrieveProductInfo(this@ProductDetailsViewModel.sku)
                updateState(product)
            }
        } else loadProductDetails(productSku)
    }

    fun updateProduct(quantity: Int) {
        productData.value?.let { product ->
            val units = convertPalletsToUnit(quantity, productInfoData)
            truckRepository.updateProductQuantity(product, units)
                .also { productQuantity ->
                    updateQuantity(convertUnitToPallets(productQuantity.newQuantity, productInfoData), productInfoData)
                    productInfoData?.let {
                        segmentRepository.logQuantityEdited(
                            product = product,
                            position = position,
                            type = "Product Details",
                            oldQuantity = productQuantity.oldQuantity,
                            newQuantity = units,
                            complementary = it
                        )
                    }
                }
        }
    }

    /**
     * Previews a selected quantity without touching the cart: pallet label, price and stock
     * message only.
     */
    fun updateSelectedQuantity(quantity: Int) {
        // apply runs even when no product is loaded; updatePrice then posts a price of 0.0.
        productData.value.apply {
            palletUnitData.postValue(getPalletInfoLabel(quantity, productInfoData))
            updatePrice(this, quantity)
        }
        val showVisibilityMessage = configurations.featureFlags.partialStockControlEnabled
        // With SKU limits on, the balance is used (null becomes 0); otherwise the availability
        // count is used (null becomes -1). Both fallbacks fall outside 1..quantity, so the message
        // is cleared.
        val availableProducts = if (configurations.featureFlags.skuLimitsEnabled) productInfoData?.balance ?: 0 else productInfoData?.availabilityCount ?: -1
        updateStockMessage(showVisibilityMessage, availableProducts, quantity)
    }
}
