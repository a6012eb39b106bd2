/*
 * Carries the settings a deals feature is built from (endpoints, listener, customer ID, feature
 * flags, locale), plus four mutable quantity maps keyed by combo ID or promotion SKU, and lets the
 * whole object cross an Android Parcel. The add methods store a quantity in a base map and reset
 * the matching selected map to the same value, while the selected-only setters change just the
 * selection. Getters return 0 for unknown keys. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, and CREATOR is what Android calls to rebuild the object.
 */
package com.dranero.android.deals.iii_components.configuration

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.deals.i_layers.i_deals.i_presentation.v_listeners.DealsListener
import java.net.URL
import java.util.HashMap
import java.util.Locale

data class DealsConfiguration(
    val baseURL: URL,
    val comboDetailsURL: URL,
    val dealsListener: DealsListener,
    val customerID: String,

    var quantityPerCombo: HashMap<String, Int> = hashMapOf(),
    var quantityPerComboSelected: HashMap<String, Int> = hashMapOf(),

    var quantityPerPromotion: HashMap<String, Int> = hashMapOf(),
    var quantityPerPromotionSelected: HashMap<String, Int> = hashMapOf(),

    val comboLimitThreshold: Int,
    val newPromotionsEnabled: Boolean,
    val comboPromotionsEnabled: Boolean,
    val discountPromotionsEnabled: Boolean,
    val freeGoodPromotionsEnabled: Boolean,
    val interactiveComboEnabled: Boolean,
    val isRebrandingEnabled: Boolean,

    val locale: Locale,
    val unifiedPromotionsURL: String,
    val unifiedPromotionsEnabled: Boolean = false

) : Parcelable {

    /**
     * Recording a combo quantity also resets its selection to that value. For example, add("c1",
     * 3) makes getComboQuantitySelected("c1") return 3 until
     * addToQuantityPerComboSelectedHashMap("c1", 1) changes it to 1.
     */
    fun addToQuantityPerComboHashMap(id: String, size: Int) {
        quantityPerCombo[id] = size
        quantityPerComboSelected[id] = size
    }

    fun addToQuantityPerComboSelectedHashMap(id: String, size: Int) {
        quantityPerComboSelected[id] = size
    }

    /**
     * Works like the combo variant: the SKU's selected quantity is reset to the new available
     * quantity, discarding any earlier selection.
     */
    fun addToQuantityPerPromotionHashMap(sku: String, size: Int) {
        quantityPerPromotion[sku] = size
        quantityPerPromotionSelected[sku] = size
    }

    fun addToQuantityPerPromotionSelectedHashMap(sku: String, size: Int) {
        quantityPerPromotionSelected[sku] = size
    }

    /**
     * getValue throws NoSuchElementException for a missing key, and runCatching turns that into 0,
     * so an ID never added reads as zero selected.
     */
    fun getComboQuantitySelected(id: String): Int {
        return runCatching {
            quantityPerComboSelected.getValue(id)
        }.getOrDefault(0)
    }

    fun getPromotionQuantity(sku: String): Int {
        return runCatching {
            quantityPerPromotion.getValue(sku)
        }.getOrDefault(0)
    }

    fun getPromotionQuantitySelected(sku: String): Int {
        return runCatching {
            quantityPerPromotionSelected.getValue(sku)
        }.getOrDefault(0)
    }

    // Each map is read as an entry count followed by that many key/value pairs
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as URL,
        parcel.readSerializable() as URL,
        parcel.readParcelable(DealsConfiguration::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readInt().let { count ->
            HashMap<String, Int>(count).apply {
                // The count read just before sets the initial capacity and the number of pairs. A
                // count of 0 yields an empty map, and a null key in the parcel throws because of
                // the !!.
                repeat(count) { put(parcel.readString()!!, parcel.readInt()) }
            }
        },
        parcel.readInt().let { count ->
            HashMap<String, Int>(count).apply {
                repeat(count) { put(parcel.readString()!!, parcel.readInt()) }
            }
        },
        parcel.readInt().let { count ->
            HashMap<String, Int>(count).apply {
                repeat(count) { put(parcel.readString()!!, parcel.readInt()) }
            }
        },
        parcel.readInt().let { count ->
            HashMap<String, Int>(count).apply {
                repeat(count) { put(parcel.readString()!!, parcel.readInt()) }
            }
        },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as Locale,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * Every write here must match the constructor's read at the same position. Adding, removing or
     * reordering one write without the matching read shifts every later value onto the wrong
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(baseURL)
        parcel.writeSerializable(comboDetailsURL)
        parcel.writeParcelable(dealsListener, flags)
        parcel.writeString(customerID)

        // Each map goes out as its size followed by key/value pairs, the layout the constructor's
        // four map reads expect. HashMap iteration order does not matter, because the maps are
        // rebuilt by key.
        parcel.writeInt(quantityPerCombo.size)
        for ((key, value) in quantityPerCombo) {
            parcel.writeString(key)
            parcel.writeInt(value)
        }

        parcel.writeInt(quantityPerComboSelected.size)
        for ((key, value) in quantityPerComboSelected) {
            parcel.writeString(key)
            parcel.writeInt(value)
        }

        parcel.writeInt(quantityPerPromotion.size)
        for ((key, value) in quantityPerPromotion) {
            parcel.writeString(key)
            parcel.writeInt(value)
        }

        parcel.writeInt(quantityPerPromotionSelected.size)
        for ((key, value) in quantityPerPromotionSelected) {
            parcel.writeString(key)
            parcel.writeInt(value)
        }

        parcel.writeInt(comboLimitThreshold)
        // Booleans travel as 1 or 0, and the constructor reads any nonzero int as true.
        parcel.writeInt(if (newPromotionsEnabled) 1 else 0)
        parcel.writeInt(if (comboPromotionsEnabled) 1 else 0)
        parcel.writeInt(if (discountPromotionsEnabled) 1 else 0)
        parcel.writeInt(if (freeGoodPromotionsEnabled) 1 else 0)
        parcel.writeInt(if (interactiveComboEnabled) 1 else 0)
        parcel.writeInt(if (isRebrandingEnabled) 1 else 0)
        parcel.writeSerializable(locale)
        parcel.writeString(unifiedPromotionsURL)
        parcel.writeInt(if (unifiedPromotionsEnabled) 1 else 0)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DealsConfiguration> {
            override fun createFromParcel(parcel: Parcel): DealsConfiguration {
                return DealsConfiguration(parcel)
            }

            override fun newArray(size: Int): Array<DealsConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
