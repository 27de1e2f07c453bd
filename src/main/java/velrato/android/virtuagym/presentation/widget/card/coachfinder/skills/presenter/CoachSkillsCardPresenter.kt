/*
 * Holds what the skills card works with: the injected coach-details bus, a view and profile that
 * are assigned later, and a subscription set that the card clears and refills. View lists what the
 * card must offer the presenter: show, hide and draw skills.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.skills.presenter

import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.coaching.domain.model.coachprofile.CoachSkill
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter.CoachDetailsBus
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class CoachSkillsCardPresenter
@Inject constructor() : Presenter() {

    @Inject lateinit var coachDetailsBus: CoachDetailsBus

    lateinit var view: View

    lateinit var coachProfile: CoachProfile

    val subscriptions = CompositeSubscription()

    interface View {
        fun show()
        fun hide()
        fun showSkills(skills: List<CoachSkill>)
    }
}
