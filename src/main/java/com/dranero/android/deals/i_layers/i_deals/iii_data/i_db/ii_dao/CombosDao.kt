/*
 * Stores the list of combos as JSON through ListDao, with a Gson TypeToken for List<Combo>.
 */
package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao

import android.content.SharedPreferences
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.combo.Combo
import com.google.gson.reflect.TypeToken

class CombosDao(preferences: SharedPreferences) : ListDao<Combo>(preferences, object : TypeToken<List<Combo>>() {}.type)
