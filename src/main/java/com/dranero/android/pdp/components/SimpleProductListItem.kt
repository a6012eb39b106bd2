/*
 * Builds one product row by inflating a layout into the parent and filling it with image, title,
 * volume, price and quantity child components. Each child gets its own MutableLiveData as its
 * props source. render splits this item's props across those five holders and never touches child
 * views directly. Quantity editor callbacks are passed on to this item's actions together with its
 * sku, then fed back into the quantity holder so the editor shows the new count. The style is read
 * once, during init.
 */
package com.dranero.android.pdp.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.dranero.android.pdp.R
import com.dranero.android.pdp.components.extensions.setMargin

class SimpleProductListItem(
    lifecycleOwner: LifecycleOwner,
    parent: ViewGroup,
    builder: UiComponent.ComponentBuilder<SimpleProductListItemProps, SimpleProductListItemAction, SimpleProductListItemStyle>
) : UiComponent<SimpleProductListItemProps, SimpleProductListItemAction, SimpleProductListItemStyle>(lifecycleOwner, builder) {

    /**
     * Lazy so it resolves from parent on first use; init uses it for dimension lookups.
     */
    val context: Context by lazy { parent.context }

    // Inflated without attaching; added to the parent in init
    val view: View by lazy {
        LayoutInflater.from(parent.context).inflate(R.layout.pdp_simple_product_list_item, parent, false)
    }

    /**
     * Each holder below feeds one child component built in init. Posting to a holder is how that
     * child's content changes.
     */
    val imageState = MutableLiveData<ImageProps>()
    val titleState = MutableLiveData<LabelProps>()
    val volumeInfoState = MutableLiveData<VolumeProps>()
    val priceState = MutableLiveData<PriceViewProps>()
    val quantityState = MutableLiveData<QuantitySelectorProps>()

    init {
        // Added during construction, so creating the item inserts it into parent straight away.
        parent.addView(view)
        val infoSpace = view.findViewById<ViewGroup>(R.id.infoSpace)

        // Falls back to a default style when the builder gave none.
        val style = (this.style ?: SimpleProductListItemStyle())

        // getDimension returns pixels as a float; toInt truncates, so 15.75 becomes 15.
        val verticalMargin = context.resources.getDimension(style.verticalMargin)
        val horizontalMargin = context.resources.getDimension(style.horizontalMargin)
        view.setMargin(verticalMargin.toInt(), horizontalMargin.toInt())

        val pictureSpace = view.findViewById<ViewGroup>(R.id.pictureSpace)
        DetailsImageComponent(
            lifecycleOwner,
            pictureSpace,
            DetailsImageComponent.Builder()
                .props(imageState)
                .style(
                    ImageStyle(
                        height = R.dimen.small_image_height,
                        horizontalMargin = R.dimen.standard_margin,
                        width = R.dimen.small_image_width,
                        customIcon = R.drawable.empty_logo_for_country
                    )
                )
        )

        LabelComponent(
            lifecycleOwner,
            infoSpace,
            LabelComponent.Builder()
                .props(titleState)
                .style(
                    LabelStyle(
                        isBold = true,
                        textSize = 16f,
                        textColor = R.color.color004,
                        bottomMargin = R.dimen.margin_zero
                    )
                )
        )

        VolumeDescriptionComponent(
            lifecycleOwner,
            infoSpace,
            VolumeDescriptionComponent.Builder()
                .props(volumeInfoState)
                .style(
                    VolumeStyle(
                        containerTextViewSize = 14f
                    )
                )
        )

        PriceViewComponent(
            lifecycleOwner,
            infoSpace,
            PriceViewComponent.Builder()
                .props(priceState)
                .style(
                    PriceViewStyle(
                        listPriceTextSize = 16f,
                        priceTextSize = 16f,
                        bottomMargin = R.dimen.margin_four,
                        shouldShowListPricePromotion = false
                    )
                )
        )

        val addUpdateSpace = view.findViewById<ViewGroup>(R.id.addUpdateSpace)

        // Each callback below runs only when actions is set. It passes the sku, or "" if props is
        // null, then writes totalQty back as the editor quantity.
        QuantitySelectorComponent(
            lifecycleOwner,
            addUpdateSpace,
            QuantitySelectorComponent.Builder()
                .props(quantityState)
                .actions(
                    QuantitySelectorAction(
                        onQuantityEdited = { totalQty, skuQty ->
                            this.actions?.let {
                                it.onQuantityEdited(this.props?.sku ?: "", totalQty, skuQty)
                                updateQuantity(totalQty)
                            }
                        },
                        onQuantityFinished = { totalQty, skuQty ->
                            this.actions?.let {
                                it.onQuantityFinished(this.props?.sku ?: "", totalQty, skuQty)
                                updateQuantity(totalQty)
                            }
                        },
                        onQuantityIncreased = { totalQty, skuQty ->
                            this.actions?.let {
                                it.onQuantityIncreased(this.props?.sku ?: "", totalQty, skuQty)
                                updateQuantity(totalQty)
                            }
                        },
                        onQuantityDecreased = { totalQty, skuQty ->
                            this.actions?.let {
                                it.onQuantityDecreased(this.props?.sku ?: "", totalQty, skuQty)
                                updateQuantity(totalQty)
                            }
                        }
                    )
                )
                .style(
                    QuantitySelectorStyle(
                        R.dimen.margin_four,
                        R.dimen.margin_zero
                    )
                )
        )
    }

    /**
     * The argument is applied as editorProps.quantity on a copy of the current props. If
     * quantityState holds no value, null is posted. If editorProps is null, the !! throws a
     * NullPointerException. quantityState.value only changes when a posted value is dispatched, so
     * a call made right after render may still copy the older props.
     */
    private fun updateQuantity(skuQty: Int) {
        val props = quantityState.value
        quantityState.postValue(
            props?.copy(
                editorProps = props.editorProps?.copy(quantity = skuQty)!!
            )
        )
    }

    /**
     * postValue delivers on the main thread later, and only the last of several pending posts to
     * one holder is seen. With null props the children keep their old state and only the row is
     * hidden.
     */
    override fun render() {
        props?.let {
            titleState.postValue(it.titleInfo)
            imageState.postValue(it.imageInfo)
            volumeInfoState.postValue(it.volumeInfo)
            priceState.postValue(it.priceInfo)
            quantityState.postValue(it.quantityInfo)
            view.visibility = View.VISIBLE
        } ?: run {
            view.visibility = View.GONE
        }
    }

    /**
     * Adds nothing to ComponentBuilder; it only fixes the type parameters for this component.
     */
    class Builder : UiComponent.ComponentBuilder<SimpleProductListItemProps, SimpleProductListItemAction, SimpleProductListItemStyle>()
}
