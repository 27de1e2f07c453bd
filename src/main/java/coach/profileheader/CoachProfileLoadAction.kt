/*
 * Passes the results of coach data loads to the header card presenter. An instance with kind 0
 * stores the coach profile and binds it. Any other kind stores the list of coach ids and refreshes
 * the presenter's connected state.
 */
package coach.profileheader

import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.presenter.CoachProfileHeaderCardPresenter

import rx.functions.Action1

// kind 0 delivers the coach profile, any other kind delivers the coach id list
class CoachProfileLoadAction(val presenter: CoachProfileHeaderCardPresenter, val kind: Int) : Action1<Any> {
    /**
     * Data of the wrong type for the kind throws a cast exception. For the list, only the
     * ArrayList type is checked at runtime, not the element type.
     */
    override fun call(data: Any) {
        when (kind) {
            0 -> {
                presenter.coachProfile = data as CoachProfile
                presenter.bindProfile()
            }
            else -> {
                presenter.coachIds = data as ArrayList<Long>
                presenter.updateConnectedState()
            }
        }
    }
}
