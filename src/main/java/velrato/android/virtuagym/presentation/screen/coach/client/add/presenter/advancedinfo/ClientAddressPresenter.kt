/*
 * Holds the address step's view and its country lists. AddClientPresenter reads streetName,
 * streetExtra, zipcode, city and selectedCountryCode from View when it builds a client.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo

import velrato.android.common.presentation.resource.ResourceRetriever
import java.util.Locale
import javax.inject.Inject

class ClientAddressPresenter @Inject constructor() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    lateinit var view: View
    /**
     * Starts null until a country locale is assigned.
     */
    var selectedCountryLocale: Locale? = null
    /**
     * These three lateinit lists throw UninitializedPropertyAccessException if read before being
     * set.
     */
    lateinit var supportedCountryNames: List<String>
    lateinit var supportedCountryLocales: List<Locale>
    lateinit var supportedCountryLocalesList: List<Locale>

    interface View {
        val streetExtra: String
        var streetName: String
        var city: String
        var zipcode: String
        var selectedCountryIndex: Int
        val selectedCountryCode: String
        fun setCountries(countries: List<String>)
    }
}
