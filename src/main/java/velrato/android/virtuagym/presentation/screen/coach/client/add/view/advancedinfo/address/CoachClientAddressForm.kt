/*
 * Address form view with street, extra line, zipcode, city and a country spinner, serving as the
 * address presenter's view. On construction it inflates its layout, injects the presenter, and
 * gives each text field CustomInputFilter(NO_EMOJI) plus a 255-character limit. It then builds the
 * presenter's country lists from the device's available locales, keeping those whose country code
 * is in the supported array, and preselects the primary club's country. Spinner positions index
 * both supportedCountryNames and supportedCountryLocalesList, which are deduplicated and sorted by
 * the same display name, so the two stay aligned.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout

import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.widget_coach_client_address_form.view.*

class CoachClientAddressForm(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet), ClientAddressPresenter.View {

    @Inject lateinit var presenter: ClientAddressPresenter

    init {
        // Inflated into this layout first, because the synthetic field lookups below need the
        // children to exist.
        View.inflate(context, R.layout.widget_coach_client_address_form, this)
        Injector.getViewComponent(this).injectCoachClientAddressForm(this)

        street_name.filters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(255))
        street_extra.filters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(255))
        findViewById<EditText>(R.id.zipcode).filters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(255))
        findViewById<EditText>(R.id.city).filters = arrayOf(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(255))

        // Set before the country setup, which calls back through presenter.view.
        presenter.view = this

        val supportedCountryCodes = presenter.resourceRetriever.getStringArray(R.array.supported_countries)
        val locales = Locale.getAvailableLocales().toList()

        val primaryClubCountryCode = VelratoAppBase.prefs.getConfigValue("primary_club.country_code")

        // Several locales share a country, for example en_US and es_US both give US. The last
        // matching locale in iteration order becomes selectedCountryLocale, and that happens
        // before the supported-code test decides whether a locale is kept.
        presenter.supportedCountryLocales = locales.toMutableList()
                .filterTo(ArrayList()) { country ->
                    if (country.country == primaryClubCountryCode) {
                        presenter.selectedCountryLocale = country
                    }

                    supportedCountryCodes.contains(country.country)
                }

        // Display names follow the device language. Duplicates collapse, so en_US and es_US yield
        // a single entry for their shared country.
        presenter.supportedCountryNames = presenter.supportedCountryLocales.map { it.displayCountry }.distinct().sorted()
        presenter.supportedCountryLocalesList = presenter.supportedCountryLocales

        // filter duplications of country names from list
        presenter.supportedCountryLocalesList = presenter.supportedCountryLocalesList
            .distinctBy { it.displayCountry }.sortedBy { it.displayCountry }

        presenter.view.setCountries(presenter.supportedCountryNames)

        // Null when no available locale matched the primary club country code, or that config
        // value is absent: the spinner then keeps its default selection.
        val selectedCountryName = presenter.selectedCountryLocale?.displayCountry
        // Just the index of the matching name; for example, a name at position 3 gives 3, and no
        // match gives -1.
        val selectPosition = presenter.supportedCountryNames.find { it == selectedCountryName }?.let { position ->
            presenter.supportedCountryNames.indexOf(position)
        } ?: -1

        // A -1 leaves the spinner on whatever item it already shows.
        if (selectPosition != -1) {
            presenter.view.selectedCountryIndex = selectPosition
        }
    }

    // Hint animation is disabled while text is set programmatically and re-enabled afterwards,
    // so the hint moves without animating.
    override var streetName: String
        get() = street_name.text.toString()
        set(value) {
            street_name_layout.isHintAnimationEnabled = false
            street_name.setText(value)
            street_name_layout.isHintAnimationEnabled = true
        }

    override val streetExtra: String get() = street_extra.text.toString()

    // The zipcode and city fields are looked up by id: these properties share their names.
    override var zipcode: String
        get() = findViewById<EditText>(R.id.zipcode).text.toString()
        set(value) {
            zipcode_layout.isHintAnimationEnabled = false
            findViewById<EditText>(R.id.zipcode).setText(value)
            zipcode_layout.isHintAnimationEnabled = true
        }

    override var city: String
        get() = findViewById<EditText>(R.id.city).text.toString()
        set(value) {
            city_layout.isHintAnimationEnabled = false
            findViewById<EditText>(R.id.city).setText(value)
            city_layout.isHintAnimationEnabled = true
        }

    // Maps the spinner position straight into the locale list, so it relies on the aligned
    // ordering above and expects an item to be selected.
    override val selectedCountryCode: String get() =
        presenter.supportedCountryLocalesList[presenter.view.selectedCountryIndex].country

    // Sets the text with the hint animation off, like the property setters.
    fun setStreetExtra(streetExtra: String) {
        street_extra_layout.isHintAnimationEnabled = false
        street_extra.setText(streetExtra)
        street_extra_layout.isHintAnimationEnabled = true
    }

    override var selectedCountryIndex: Int
        get() = countries.selectedItemPosition
        set(value) {
            countries.setSelection(value)
        }

    fun setCountry(countryCode: String) {
        // Codes compare lowercased with English rules, so the result does not depend on the device
        // locale; for example, "de" matches a locale whose country is "DE". An unknown code leaves
        // the selection unchanged.
        val selectedPosition = presenter.supportedCountryLocalesList
            .find { it.country.lowercase(Locale.ENGLISH) == countryCode.lowercase(Locale.ENGLISH) }
            ?.let { position ->
                presenter.supportedCountryLocalesList.indexOf(position)
            } ?: -1

        if (selectedPosition != -1) {
            presenter.view.selectedCountryIndex = selectedPosition
        }
    }

    override fun setCountries(countryList: List<String>) {
        // The spinner shows the names in list order, which must match supportedCountryLocalesList
        // for selectedCountryCode to return the right locale.
        val adapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_item,
            countryList
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        this.countries.adapter = adapter
    }
}
