/*
 * Gives typed reads and writes over one private SharedPreferences file, whose name a subclass
 * returns from providePreferencesString. The preferences getter asks for that name and looks the
 * file up on every access. Each put, remove and clear goes through write, which fills one editor
 * and then commits or applies it; commit defaults to false. Reads go straight to the file's
 * current values.
 */
package sdk.core.base.storage.local.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * A named SharedPreferences file; subclasses give its name. Writes are applied in the background
 * unless commit is asked for.
 */
abstract class PreferencesStore(context: Context) {

    /**
     * Keeping the application context rather than the one passed in avoids holding on to a
     * shorter-lived component; if applicationContext is null, the given context is kept.
     */
    private val appContext: Context = context.applicationContext ?: context

    protected abstract fun providePreferencesString(): String

    private val preferences: SharedPreferences
        get() = appContext.getSharedPreferences(providePreferencesString(), Context.MODE_PRIVATE)

    /**
     * The block runs on a fresh editor, so any number of edits made inside one call land together.
     */
    private fun write(commit: Boolean, block: SharedPreferences.Editor.() -> Unit) {
        val editor = preferences.edit().apply(block)
        // commit blocks until the write reaches storage; apply updates the in-memory values at
        // once and writes later.
        if (commit) editor.commit() else editor.apply()
    }

    /**
     * The elvis keeps the result non-null even if the stored entry reads back as null;
     * JvmOverloads gives Java callers a form that takes only the key.
     */
    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    @JvmOverloads
    fun putString(key: String, value: String?, commit: Boolean = false) =
        write(commit) { putString(key, value) }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    @JvmOverloads
    fun putBoolean(key: String, value: Boolean, commit: Boolean = false) =
        write(commit) { putBoolean(key, value) }

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    @JvmOverloads
    fun putLong(key: String, value: Long, commit: Boolean = false) = write(commit) { putLong(key, value) }

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    @JvmOverloads
    fun putInt(key: String, value: Int, commit: Boolean = false) = write(commit) { putInt(key, value) }

    fun contains(key: String): Boolean = preferences.contains(key)

    fun getAllEntries(): Map<String, *> = preferences.all

    @JvmOverloads
    fun remove(key: String, commit: Boolean = false) = write(commit) { remove(key) }

    @JvmOverloads
    open fun clearAllSharedPreferences(commit: Boolean = false) = write(commit) { clear() }
}
