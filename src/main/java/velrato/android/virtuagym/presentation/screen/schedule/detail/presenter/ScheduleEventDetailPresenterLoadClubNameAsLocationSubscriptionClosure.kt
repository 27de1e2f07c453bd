/*
 * Writes a given address string into the presenter's view as the event location.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

class ScheduleEventDetailPresenterLoadClubNameAsLocationSubscriptionClosure(private val presenter: ScheduleEventDetailPresenter) : (String) -> Unit {

    override operator fun invoke(address: String) {
        presenter.view.setLocation(address)
    }
}
