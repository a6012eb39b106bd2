package com.dranero.android.sdk.data.providers.dataproviders.preferences

import android.content.Context
import android.content.SharedPreferences
import com.dranero.android.sdk.data.providers.DataProvider
import com.dranero.android.sdk.data.providers.ProviderType
import com.google.gson.Gson

/**
 * Keeps values in the shared preferences file [name]: primitives as themselves, anything else as
 * JSON.
 */
open class SharedPreferencesProviderImpl(context: Context, private val name: String) : DataProvider {

    private val appContext: Context = context.applicationContext ?: context

    protected val gson = Gson()

    protected val preferences: SharedPreferences
        get() = appContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun getProviderType(): ProviderType = ProviderType.SHARED_PREFERENCES

    fun save(value: Any?, key: String) {
        preferences.edit().apply {
            when (value) {
                null -> remove(key)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, gson.toJson(value))
            }
        }.apply()
    }

    /** The value kept under [key] as its [DataType]; [default] when none is kept. */
    @Suppress("UNCHECKED_CAST")
    fun <T> retrieve(clazz: Class<T>, key: Pair<DataType, String>, default: T? = null): T? {
        val (type, name) = key
        if (!preferences.contains(name)) return default
        return when (type) {
            DataType.BOOLEAN -> preferences.getBoolean(name, false) as T
            DataType.STRING -> preferences.getString(name, null) as T?
            DataType.INT -> preferences.getInt(name, 0) as T
            DataType.LONG -> preferences.getLong(name, 0L) as T
            DataType.FLOAT -> preferences.getFloat(name, 0f) as T
            DataType.OBJECT -> preferences.getString(name, null)?.let { gson.fromJson(it, clazz) }
        }
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
