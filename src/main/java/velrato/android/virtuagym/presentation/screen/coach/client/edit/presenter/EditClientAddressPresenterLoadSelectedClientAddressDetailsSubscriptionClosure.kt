/*
 * Copies a loaded client into the edit-address screen: it stores the client on the presenter, then
 * writes each address field into the form only when the client has a value for it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter

import velrato.android.coaching.domain.model.client.CoachClient

/** Stores the loaded client and fills the address form with its known address fields. */
class EditClientAddressPresenterLoadSelectedClientAddressDetailsSubscriptionClosure(private val presenter: EditClientAddressPresenter) : (CoachClient) -> Unit {

    override fun invoke(client: CoachClient) {
        presenter.client = client

        // Null fields are skipped rather than written, so the form keeps what it already showed;
        // for example, a client with a street but a null city only changes the street.
        with(presenter.view.addressForm) {
            val street = client.street
            if (street != null) {
                streetName = street
            }
            val streetExtra = client.streetExtra
            if (streetExtra != null) {
                setStreetExtra(streetExtra)
            }
            val zipCode = client.zipCode
            if (zipCode != null) {
                zipcode = zipCode
            }
            val city = client.city
            if (city != null) {
                // this.city is needed because the local val city shadows the form's property of
                // the same name.
                this.city = city
            }
            val countryCode = client.countryCode
            if (countryCode != null) {
                setCountry(countryCode)
            }
        }
    }
}
