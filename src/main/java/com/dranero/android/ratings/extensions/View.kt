/*
 * View extensions for data-binding visibility, seek-bar touch tuning, keyboard hiding, and a
 * RadioGroup whose buttons each carry their Option as a tag under R.string.ratings_library_option.
 * setOptions creates and tags the buttons; getOptions, getSelectedOptions and setSelectedOptions
 * read those tags back, so they expect a group filled by setOptions.
 */
package com.dranero.android.ratings.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AbsSeekBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import com.dranero.android.ratings.R
import com.dranero.android.ratings.entities.Option

@BindingAdapter("android:visibility")
fun View.bindIsVisible(visible: Boolean) {
    // Hidden views use GONE and take no layout space; a RadioGroup also loses its checked button
    // on every binding, shown or hidden.
    visibility = if (visible) View.VISIBLE else View.GONE
    if (this is RadioGroup) {
        this.clearCheck()
    }
}

// On API 24..29 the touch progress offset of the seek bar is adjusted via reflection.
fun RatingBar.clickAreaFix() {
    val sdkInt = Build.VERSION.SDK_INT
    try {

        if (sdkInt in (Build.VERSION_CODES.N..Build.VERSION_CODES.Q)) {
            val float = AbsSeekBar::class.java.getDeclaredField("mTouchProgressOffset").apply {
                this.isAccessible = true
            }
            // Writes 0.3f into the field; other API levels are left unchanged, and lookup or
            // access failures are only printed.
            float.set(this, 0.3f)
        }


    } catch (ex: NoSuchFieldException) {
        ex.printStackTrace()
    } catch (ex: IllegalAccessException) {
        ex.printStackTrace()
    }
}

fun RadioGroup.setOptions(list: List<Option>) {
    list.forEach {

        val rButton = RadioButton(context)

        // Unchecked buttons use ratingsTextGrey and checked ones use rmsTextColor.
        rButton.buttonTintList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
            intArrayOf(ContextCompat.getColor(rButton.context, R.color.ratingsTextGrey), ContextCompat.getColor(rButton.context, R.color.rmsTextColor))
        )

        rButton.text = it.optionValue
        rButton.setTag(R.string.ratings_library_option, it)
        this.addView(rButton)
    }
}

fun RadioGroup.getSelectedOptions(): List<Option> = this.children
    .filterIsInstance<RadioButton>()
    .filter {
        it.isChecked
    }.map {
        it.getTag(R.string.ratings_library_option) as Option
    }.toList()

fun RadioGroup.setSelectedOptions(selectedOptions: List<Option>) {
    this.children.forEach {
        // Unlike getOptions, this cast has no filter, so every child must be a RadioButton holding
        // an Option tag or the cast throws.
        it as RadioButton
        val tag = it.getTag(R.string.ratings_library_option) as Option
        // contains uses Option equality, so a button is checked exactly when an equal Option is in
        // selectedOptions.
        it.isChecked = selectedOptions.contains(tag)
    }
}
fun RadioGroup.getOptions(): List<Option> = this.children
    .filterIsInstance<RadioButton>()
    .map {
        it.getTag(R.string.ratings_library_option) as Option
    }.toList()
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
