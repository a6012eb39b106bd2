/*
 * Pairs an optional symptom text and id with a mutable selected flag; toString yields the text, or
 * an empty string if it is null.
 */
package com.dranero.android.crs.model

class SelectableSymptom(
    val symptoms: String?,
    var selected: Boolean,
    val symptomsId: Int?
): BaseRequest() {

    override fun toString(): String {
        return symptoms ?: ""
    }

}
