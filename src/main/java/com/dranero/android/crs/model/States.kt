/*
 * Wraps a list of State read from the JSON key state, and the list defaults to empty when none is
 * given.
 */
package com.dranero.android.crs.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class States(
    @SerializedName("state") val states: ArrayList<State> = ArrayList()
) : Serializable
