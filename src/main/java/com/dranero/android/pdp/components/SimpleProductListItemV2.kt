/*
 * Product row for a combo where each product has its own quantity: a picture, then a weighted
 * column with title, volume, price and quantity selector. render stores the props and pushes each
 * part into its child view. setActions wraps the four row callbacks as quantity selector callbacks
 * that add the sku and position of the props held when the event fires. render and setActions can
 * be called in either order, but an event before the first render calls nothing.
 */
package com.dranero.android.pdp.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dranero.android.pdp.R

/** One product of a list where each product gets its own quantity (the interactive combo). */
data class SimpleProductListItemPropsV2(
    val sku: String,
    val title: LabelPropsV2,
    val image: ImagePropsV2,
    val volume: VolumeProps,
    val price: PriceViewPropsV2?,
    val quantity: Int,
    val position: Int,
    val minValue: Int = 0,
    val maxValue: Int = 9999
) : Props()

/** Quantity callbacks of a product row, each with the product's sku, its quantity and its row. */
class SimpleProductListItemAction(
    val onQuantityEdited: (sku: String, quantity: Int, position: Int) -> Unit,
    val onQuantityFinished: (sku: String, quantity: Int, position: Int) -> Unit,
    val onQuantityIncreased: (sku: String, quantity: Int, position: Int) -> Unit,
    val onQuantityDecreased: (sku: String, quantity: Int, position: Int) -> Unit
) : Actions()

class SimpleProductListItemV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The latest props, read by the action wrappers only when a quantity event fires, so a row
     * that has been rendered again reports the item it currently shows.
     */
    private var props: SimpleProductListItemPropsV2? = null
    private val image = DetailsImageComponentV2(context).apply {
        val size = resources.getDimensionPixelSize(R.dimen.small_image_width)
        layoutParams = LayoutParams(size, size)
    }
    private val title = LabelComponentV2(context)
    private val volume = TextView(context)
    private val price = PriceViewComponentV2(context)
    val quantitySelector = QuantitySelectorComponentV2(context)

    init {
        orientation = HORIZONTAL
        addView(image)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(volume)
            addView(price)
            addView(quantitySelector)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun render(props: SimpleProductListItemPropsV2) {
        this.props = props
        image.render(props.image)
        title.render(props.title)
        volume.text = getVolumeInfoFormatted(context, context.getString(R.string.filled_bullet), props.volume)
        price.render(props.price)
        // The step is always 1; the limits come from the props and default to 0..9999.
        quantitySelector.render(props.quantity, props.minValue, props.maxValue, 1)
    }

    fun setActions(actions: SimpleProductListItemAction) {
        // Turns a (sku, quantity, position) callback into a (new, previous) one that drops
        // previous; while props is null it returns Unit without calling the action.
        fun call(action: (String, Int, Int) -> Unit) = { quantity: Int, _: Int ->
            props?.let { action(it.sku, quantity, it.position) } ?: Unit
        }
        quantitySelector.setQuantitySelectorAction(
            QuantitySelectorAction(
                onQuantityChange = call(actions.onQuantityEdited),
                onBlurEvent = call(actions.onQuantityFinished),
                onPlusClicked = call(actions.onQuantityIncreased),
                onMinusClicked = call(actions.onQuantityDecreased)
            )
        )
    }
}
