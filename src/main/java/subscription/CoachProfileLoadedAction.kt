package subscription

import app.presentation.dispatch.ActionDispatcher
import rx.functions.Action1
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.virtuagym.presentation.widget.card.coachfinder.products.presenter.CoachProductsCardPresenter
import velrato.android.virtuagym.presentation.widget.card.coachfinder.skills.presenter.CoachSkillsCardPresenter

/** Gives a loaded coach profile to a coach card; the work is the [ActionDispatcher] built for the presenter. */
class CoachProfileLoadedAction private constructor(private val dispatcher: ActionDispatcher) : Action1<CoachProfile> {
    constructor(presenter: CoachSkillsCardPresenter) : this(ActionDispatcher(presenter))
    constructor(presenter: CoachProductsCardPresenter) : this(ActionDispatcher(presenter))

    override fun call(coachProfile: CoachProfile?) = dispatcher.call(coachProfile)
}
