package com.dranero.android.deals.i_layers.i_deals.iii_data.i_db.ii_dao

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

/** The rows of one deals table, kept as JSON in the table's database (a preferences file). */
abstract class ListDao<T>(private val preferences: SharedPreferences, private val type: Type) {

    fun getAll(): List<T> =
        preferences.getString(ROWS, null)?.let { Gson().fromJson<List<T>>(it, type) }.orEmpty()

    /** Replaces every row with [rows]. */
    fun replaceAll(rows: List<T>) {
        preferences.edit().putString(ROWS, Gson().toJson(rows, type)).apply()
    }

    private companion object {
        const val ROWS = "rows"
    }
}
