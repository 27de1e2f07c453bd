/*
 * A generic comparator that treats both arguments as Locale, with country names given in the JVM
 * default locale's language.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo

import java.util.Locale

/**
 * Orders locales by their display country name.
 */
class ClientAddressPresenterGenerateSupportedCountryNamesInlinedSortedByClosure<T> : Comparator<T> {

    /**
     * Any non-Locale argument throws ClassCastException, and compareValues orders names lexically,
     * so "Austria" sorts before "Germany".
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Locale).displayCountry, (o2 as Locale).displayCountry)
    }
}
