/*
 * Holds the goal-intake screen's state: the injected goal interactor, the view set by the
 * fragment, and the item list that the fragment replaces and changes. It has no logic of its own,
 * and the fragment drives retrieval.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.goal.presenter

import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.onboarding.goal.model.GoalIntakeItem
import javax.inject.Inject

class GoalIntakePresenter @Inject constructor() : Presenter() {
    interface View {
        fun showGoalItems(goalItems: List<GoalIntakeItem>)
        fun onIntakeCompleted()
    }

    @Inject lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    lateinit var view: View

    var goalItems: List<GoalIntakeItem> = emptyList()
}
