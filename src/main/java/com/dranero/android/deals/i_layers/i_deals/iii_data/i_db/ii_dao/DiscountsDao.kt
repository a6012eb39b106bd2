/*
 * Keeps discounts as Promotion rows in JSON through ListDao, and the TypeToken lets Gson rebuild
 * List<Promotion>.
 */
package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao

import android.content.SharedPreferences
import com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.i_entity.promotion.Promotion
import com.google.gson.reflect.TypeToken

class DiscountsDao(preferences: SharedPreferences) : ListDao<Promotion>(preferences, object : TypeToken<List<Promotion>>() {}.type)
