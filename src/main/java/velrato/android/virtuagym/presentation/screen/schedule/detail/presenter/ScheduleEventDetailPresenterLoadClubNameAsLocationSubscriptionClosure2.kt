/*
 * Sets the view's location to the club's name when a club is given; a null club leaves the
 * location unchanged.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import velrato.android.common.domain.model.club.Club

class ScheduleEventDetailPresenterLoadClubNameAsLocationSubscriptionClosure2(private val presenter: ScheduleEventDetailPresenter) : (Club?) -> Unit {

    override operator fun invoke(club: Club?) {
        if (club != null) {
            presenter.view.setLocation(club.name)
        }
    }
}
