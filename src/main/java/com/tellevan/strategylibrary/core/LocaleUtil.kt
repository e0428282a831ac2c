package com.tellevan.strategylibrary.core

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LocaleUtil {
    const val DEFAULT_LANGUAGE = "en"

    /**
     * Constrains the locale of the context's configuration to `constrainedLanguage`.
     * On API 25+ a new configuration context is returned, otherwise the given context.
     *
     * @param context
     * @param constrainedLanguage
     * @return
     */
    fun constrainConfigurationLocale(
        context: Context,
        constrainedLanguage: String
    ): Context {
        val configurationToConstrain = context.getResources().getConfiguration()
        val newConfig = constrainConfigurationLocale(configurationToConstrain, constrainedLanguage)
        var retContext = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Below API 25 the configuration was changed in place, so the original context is
            // returned and already carries the new locale.
            retContext = context.createConfigurationContext(newConfig)
        }
        return retContext
    }

    fun constrainConfigurationLocale(
        currentConfiguration: Configuration,
        constrainedLanguage: String
    ): Configuration {
        var configuration = currentConfiguration
        // on API 25+ work on a copy, below that the given configuration is changed in place
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            configuration = Configuration(currentConfiguration)
        }
        // Built from the language alone, so any country or script of the current locale is
        // dropped.
        val newLocale = Locale(constrainedLanguage)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Replaces the whole locale list with this single locale.
            configuration.setLocales(LocaleList(newLocale))
        } else {
            // Only sets the locale when it is missing or its language differs.
            if (configuration.locale == null || configuration.locale.getLanguage() != newLocale.getLanguage()) {
                configuration.setLocale(newLocale)
            }
        }
        return configuration
    }
}
