package com.dranero.android.ratings.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.dranero.android.ratings.util.annotation.Generated
import java.util.Locale

@Generated
internal class LocaleHelper {
    companion object {
        @Suppress("DEPRECATION")
        @SuppressLint("NewApi")
        fun setLocale(context: Context?, locale: Locale) {
            val configuration = Configuration()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(locale)
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
                context?.createConfigurationContext(configuration)
            }

            Locale.setDefault(locale)
            configuration.locale = locale
            context?.resources?.updateConfiguration(configuration, context.resources.displayMetrics)
        }
    }
}
