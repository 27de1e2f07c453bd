/*
 * Turns a loaded club into calls on the presenter's View: an icon URL, the primary-colour icon
 * background, a title and a description. A null result makes no view calls.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter

import velrato.android.common.domain.model.club.Club

class FitnessAppCardPresenterLoadDataSubscription(private val presenter: FitnessAppCardPresenter) : Function1<Any?, Unit> {

    override fun invoke(clubObject: Any?) {
        // A non-null value that is not a Club throws ClassCastException here.
        val club = clubObject as Club?
        if (club != null) {
            // A missing logo becomes an empty string that is still passed on to setIcon.
            var logo = club.logo ?: ""

            // See if there's a printlogo instead.
            if (club.hasPrintLogo()) {
                // The print logo replaces the normal logo whenever hasPrintLogo reports one.
                logo = club.printLogo!!
            }
            presenter.view.setIcon(logo)
            presenter.view.setIconBackgroundColor(presenter.primaryColor.colorValue)

            // The club name goes to both the title and the description; the view decides whether
            // freemium coaching overrides it.
            presenter.view.setCardTitle(club.name)
            presenter.view.setDescriptionText(club.name)
        }
    }
}
