/*
 * Loads the list of states from a bundled JSON asset with Gson, but only when the configured
 * locale's country is Brazil.
 */
package com.dranero.android.crs.repository

import com.dranero.android.crs.Configuration
import com.dranero.android.crs.model.State
import com.dranero.android.crs.model.States
import com.dranero.android.crs.util.readAssetFile
import com.google.gson.GsonBuilder

class StatesProvider {

    /**
     * Returns null for any other country but an empty list when no context is set, so callers can
     * tell the two cases apart.
     */
    fun loadStates(): ArrayList<State>? {
        // States are only offered for Brazil
        if (Configuration.instance.locale.country != "BR") {
            return null
        }

        val context = Configuration.instance.context
        return context?.run {
            // The asset is found by listing the asset root for an entry named exactly
            // "state_dropdown".
            val json = readAssetFile(context, this.assets.list("")?.firstOrNull { it == "state_dropdown" }
                    ?: "")
            return ArrayList<State>().apply {
                // The JSON is parsed with a default Gson. Each entry is then copied into a new
                // State with its name and initials.
                val states: States = GsonBuilder().create().fromJson(json, States::class.java)

                states.states.forEach {
                    this.add(State(it.name, it.initials))
                }
            }
        } ?: ArrayList()
    }
}
