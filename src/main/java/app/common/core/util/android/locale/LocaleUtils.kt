package app.common.core.util.android.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies a locale to the process and to the context's resources, so that the checkout module's
 * strings and formats follow the locale it is configured with.
 */
object LocaleUtils {
    @JvmStatic
    fun updateLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
