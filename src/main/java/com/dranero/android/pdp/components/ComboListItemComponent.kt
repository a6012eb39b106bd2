/*
 * A CardView that inflates the combo list item layout into itself and looks up its image and four
 * label children once. render stores the props and passes each sub-props object to its matching
 * child. It then shows or hides the warning label from showOutOfStock.
 */
package com.dranero.android.pdp.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.dranero.android.pdp.R
import com.dranero.android.sdk.commons.extensions.hide
import com.dranero.android.sdk.commons.extensions.show

class ComboListItemComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    var props : ComboListItemProps? = null

    /**
     * These stay null if the layout lacks the id. The safe calls in render then skip that child.
     */
    var imageComponent : DetailsImageComponentV2? = null
    var labelComponentTitle : LabelComponentV2? = null
    var labelComponentVolume : LabelComponentV2? = null
    var labelComponentWarning : LabelComponentV2? = null
    var labelComponentQuantity : LabelComponentV2? = null

    init {
        // Using this card as the root attaches the inflated views directly to it.
        LayoutInflater.from(context).inflate(R.layout.pdp_combo_list_item_component, this)
        imageComponent = findViewById(R.id.imageComponent)
        labelComponentTitle = findViewById(R.id.labelComponentTitle)
        labelComponentVolume =  findViewById(R.id.labelComponentVolume)
        labelComponentWarning =  findViewById(R.id.labelComponentWarning)
        labelComponentQuantity =  findViewById(R.id.labelComponentQuantity)
    }

    fun render(props: ComboListItemProps) {
        this.props = props

        // The warning label gets no props here. Only its visibility changes, so its content comes
        // from the layout.
        imageComponent?.render(props.imageProps)
        labelComponentTitle?.render(props.titleProps)
        labelComponentVolume?.render(props.volumeProps)
        labelComponentQuantity?.render(props.amountProps)

        // Comparing with true makes a null flag hide the warning, just as false does.
        if (props.showOutOfStock == true) {
            labelComponentWarning?.show()
        } else {
            labelComponentWarning?.hide()
        }

    }
}
