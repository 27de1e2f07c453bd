package velrato.android.common.data

import java.util.Locale

object Language {

    /**
     * @see isSupported
     */
    @JvmStatic
    fun getDefaultLocale(): Locale {
        // An unsupported device language falls back to English.
        var defaultLocale = Locale.getDefault()
        if (!isSupported(defaultLocale)) {
            defaultLocale = Locale.ENGLISH
        }
        return defaultLocale
    }

    /**
     * The locale the app shows its texts and formats in: the device locale when the app supports
     * its language, else English.
     */
    @JvmStatic
    fun getLocale(): Locale = getDefaultLocale()

    /**
     *
     * @return list of available locales that are supported by the app
     */
    @get:JvmName("appSupportedLocalesLazy")
    private val appSupportedLocales: List<Locale> by lazy {
        // Computed once on first use; several regional variants of one language all pass.
        Locale.getAvailableLocales()
                .filter { isSupported(it) }
    }

    /**
     * @return supported locales by the app
     */
    fun getAppSupportedLocales(): List<Locale> {
        return appSupportedLocales
    }

    // Only the language part of the locale is checked.
    fun isSupported(locale: Locale): Boolean {
        // Regions are ignored, so both en_US and en_GB are supported.
        return locale.language in listOf(
                "en", "nl", "de", "es", "fr", "pt",
                "it", "ru", "tr", "pl", "lt", "lv",
                "el", "nb", "cs")
    }
}
