/*
 * Copies a loaded client into the basic-info view: it stores the client, writes both names
 * unconditionally, writes each optional field only when it is present, and finally turns the
 * loading state off.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter

import velrato.android.coaching.domain.model.client.CoachClient

/** Stores the loaded client, shows its basic details and ends the loading state. */
class EditClientBasicInfoPresenterLoadSelectedClientBasicDetailsSubscriptionClosure(private val presenter: EditClientBasicInfoPresenter) : (CoachClient) -> Unit {

    override fun invoke(client: CoachClient) {
        presenter.client = client

        with(presenter) {
            view.lastName = client.lastname
            view.firstName = client.firstname

            // Gender is skipped entirely when the club hides gender options, even if the client
            // has one set.
            if (!clubFeatures.isGenderOptionsHidden()) {
                val gender = client.gender
                if (gender != null) {
                    view.setGender(gender)
                }
            }
            val birthdayDate = client.birthdayDate
            if (birthdayDate != null) {
                view.onBirthDateSelected(birthdayDate)
            }
            val email = client.email
            if (email != null) {
                view.email = email
            }
            val phoneMobile = client.phoneMobile
            if (phoneMobile != null) {
                view.phoneNumber = phoneMobile
            }
            val language = client.language
            if (language != null) {
                view.setLanguage(language)
            }

            // Runs last, after every field has been written, so the loading state ends only once
            // the view is filled.
            view.setLoading(false)
        }
    }
}
