package app.storage.preferences

import android.content.Context

/**
 * A SharedPreferences file of the app (named after the app's package); without a context there is
 * nothing stored, so removing and clearing do nothing.
 */
open class BaseSharedPreferences(private val context: Context?) {

    private val preferences get() = context?.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun remove(key: String, commit: Boolean) {
        preferences?.edit()?.remove(key)?.let { if (commit) it.commit() else it.apply() }
    }

    fun clearAllSharedPreferences() {
        preferences?.edit()?.clear()?.apply()
    }
}
