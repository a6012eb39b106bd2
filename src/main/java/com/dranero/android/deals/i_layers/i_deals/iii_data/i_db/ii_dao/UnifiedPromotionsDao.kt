/*
 * Keeps interactive combos as UnifiedPromotion rows in JSON through ListDao. The anonymous
 * TypeToken subclass keeps List<UnifiedPromotion> for Gson.
 */
package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao

import android.content.SharedPreferences
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.combo.UnifiedPromotion
import com.google.gson.reflect.TypeToken

class UnifiedPromotionsDao(preferences: SharedPreferences) : ListDao<UnifiedPromotion>(preferences, object : TypeToken<List<UnifiedPromotion>>() {}.type)
