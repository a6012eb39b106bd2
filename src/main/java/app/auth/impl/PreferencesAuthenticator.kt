/*
 * Subclasses BaseSharedPreferences, passing null to its constructor, and declares a
 * string-providing hook.
 */
package app.auth.impl

import app.storage.preferences.BaseSharedPreferences

class PreferencesAuthenticator protected constructor() :
    BaseSharedPreferences(null) {

    protected fun providePreferencesString(): String { throw AbstractMethodError()
    }
}
