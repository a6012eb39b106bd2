package com.dranero.android.ratings.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.dranero.android.ratings.R
import com.dranero.android.ratings.entities.Option
import com.dranero.android.ratings.ui.orders.rating.QuestionSelectedListener
import com.dranero.android.ratings.util.annotation.Generated

@Generated
class ChipGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private var childrenInTheSameLine: MutableList<View>? = null
    private var deviceWidth = 0

    init {
        init(context)
    }

    private fun alignChildrenInTheSameLineOnCenter() {
        var allChildViewWidth = 0
        var rightPosition = 0

        childrenInTheSameLine!!.let { lstChildren ->
            lstChildren.forEach {
                it.measure(
                    MeasureSpec.makeMeasureSpec(it.width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(it.height, MeasureSpec.AT_MOST)
                )
                allChildViewWidth += it.measuredWidth
            }

            val remainingWidth = deviceWidth - allChildViewWidth

            lstChildren.forEach {
                it.measure(
                    MeasureSpec.makeMeasureSpec(it.width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(it.height, MeasureSpec.AT_MOST)
                )
                val currentViewWidth = it.measuredWidth
                val leftPosition = rightPosition + remainingWidth / 2
                it.layout(leftPosition, it.top, it.width + leftPosition, it.bottom)
                rightPosition += currentViewWidth
            }

            childrenInTheSameLine = mutableListOf()
        }
    }

    private fun init(context: Context) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        deviceWidth = size.x
        childrenInTheSameLine = mutableListOf()
    }

    fun clearSelection() {
        val childCount: Int = childCount
        for (i in 0 until childCount) {
            getChildAt(i).findViewById<TextView>(R.id.optionItem).run {
                val reachPoint =
                    getTag(R.string.ratings_library_option_clicked) as Boolean?

                if (reachPoint == true) {
                    setTag(R.string.ratings_library_option_clicked, false)
                    setBackgroundResource(R.drawable.option_default)
                    TextViewCompat.setTextAppearance(this, R.style.optionDefault)
                }
            }
        }
    }

    val getClickedOptions: List<Option>
        get() {
            val childCount: Int = childCount
            val clickedOptions: MutableList<Option> = mutableListOf()
            for (i in 0 until childCount) {
                getChildAt(i).findViewById<TextView>(R.id.optionItem).run {
                    val reachPoint =
                        this.getTag(R.string.ratings_library_option_clicked) as Boolean?
                    if (reachPoint == true) {
                        val optionKey = this.getTag(R.string.ratings_library_option_key) as String
                        val optionValue = this.text as String
                        clickedOptions.add(Option(optionKey, optionValue))
                    }
                }
            }

            return clickedOptions
        }

    fun hide() {
        this.visibility = GONE
    }

    @SuppressLint("RtlHardcoded")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount: Int = childCount
        var xPosition = paddingLeft

        var yPosition = paddingTop

        val width = measuredWidth - paddingRight

        val height: Int = measuredHeight - paddingBottom

        val availableWidth: Int = width - xPosition

        val availableHeight: Int = height - yPosition

        var maxChildHeightAtRow = 0

        var addNewRow = false

        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child.visibility == GONE) return
            child.measure(
                MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST)
            )

            val widthChild = child.measuredWidth
            val heightChild = child.measuredHeight
            if (xPosition + widthChild >= width) {
                xPosition = paddingLeft
                yPosition += maxChildHeightAtRow
                maxChildHeightAtRow = 0
                addNewRow = true
            }

            child.layout(xPosition, yPosition, xPosition + widthChild, yPosition + heightChild)
            xPosition += widthChild

            if (maxChildHeightAtRow < heightChild) {
                maxChildHeightAtRow = heightChild
            }
            if (addNewRow) {
                alignChildrenInTheSameLineOnCenter()
                addNewRow = false
            }
            childrenInTheSameLine!!.add(child)
        }
        alignChildrenInTheSameLineOnCenter()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val childCount: Int = childCount
        var maxWidth = 0
        var maxHeight = 0
        var xPosition = 0
        // combined measured state of the visible children
        var childState = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)

            if (child.visibility != GONE) {
                measureChild(child, measuredWidth, measuredHeight)
                xPosition += child.measuredWidth
                maxHeight = child.measuredHeight
                if (xPosition > measuredWidth) {
                    xPosition = child.measuredWidth
                    maxWidth += maxHeight
                }
                childState = combineMeasuredStates(childState, child.measuredState)
            }
        }
        if (maxWidth == 0 || xPosition > 0) {
            maxWidth += maxHeight
        }

        val resolveWidth = resolveSizeAndState(widthMeasureSpec, widthMeasureSpec, childState)
        val resolveHeight =
            resolveSizeAndState(maxWidth, heightMeasureSpec, childState shl MEASURED_HEIGHT_STATE_SHIFT)
        setMeasuredDimension(resolveWidth, resolveHeight)
    }

    fun setup(selected: QuestionSelectedListener, options: List<Option>) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        options.forEach { option ->
            val view = layoutInflater.inflate(R.layout.option_item, this, false)
            val tv = view.findViewById(R.id.optionItem) as TextView
            tv.text = option.optionValue
            this.addView(view)

            tv.setTag(R.string.ratings_library_option_key, option.optionKey)
            tv.setTag(R.string.ratings_library_option_value, option.optionValue)
            tv.setTag(R.string.ratings_library_option_clicked, false)
            view.setOnClickListener {
                val reachPoint =
                    tv.getTag(R.string.ratings_library_option_clicked) as Boolean

                if (reachPoint) {
                    tv.setTag(R.string.ratings_library_option_clicked, false)
                    tv.setBackgroundResource(R.drawable.option_default)
                    TextViewCompat.setTextAppearance(tv, R.style.optionDefault)
                } else {
                    tv.setTag(R.string.ratings_library_option_clicked, true)
                    tv.setBackgroundResource(R.drawable.option_clicked)
                    TextViewCompat.setTextAppearance(tv, R.style.optionClicked)
                }

                selected.onQuestionSelected()
            }
        }
    }

    fun show() {
        this.visibility = VISIBLE
    }
}
