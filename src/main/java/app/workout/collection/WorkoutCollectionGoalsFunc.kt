/*
 * Wraps one goal group's workout items in a collection view model. The model is titled by the
 * group's first goal, is marked as not created by the user, carries the given view position and
 * always shows the show-all button.
 */
package app.workout.collection

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.domain.model.goal.Goal
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionViewModel
import rx.functions.Func1

/**
 * RxJava [Func1] for [WorkoutCollectionRetrieveInteractor].
 *
 * Maps the workout items of one goal group to the WorkoutCollectionViewModel of that group.
 */
class WorkoutCollectionGoalsFunc(
    val interactor: WorkoutCollectionRetrieveInteractor,
    val goals: List<Goal>,
    val position: Int,
) : Func1<Any?, Any> {

    override fun call(param: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        val items = param as List<ListItem>
        val mutableItems = items.toMutableList()

        // The title reads goals[0], so the group must not be empty; the groups built by
        // WorkoutCollectionFunc type 1 always hold at least one goal.
        return WorkoutCollectionViewModel(
            title = goals[0].name,
            workoutItems = mutableItems,
            isCreatedByMe = false,
            goals = goals,
            viewPosition = position,
            showShowAllButton = true,
        )
    }
}
