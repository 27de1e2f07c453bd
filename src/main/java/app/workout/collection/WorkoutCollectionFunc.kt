/*
 * Builds the sections of the workout browser overview as Rx pipelines, with the constructor's type
 * choosing the step. Type 1 turns all goals into one Single per goal group; each Single queries
 * plan definitions for its goals and maps them through WorkoutPreviewFunc and
 * WorkoutCollectionGoalsFunc. Type 0 puts a created-by-me Single ahead of the given Singles and
 * zips them all. Type 2 turns the created-by-me items into their view model.
 */
package app.workout.collection

import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.zipSingles
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.CompactWorkoutCreateItem
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionViewModel
import velrato.android.virtuagym.pro.sportgooi.R
import rx.Single
import velrato.android.common.presentation.adapter.ListItem
import rx.functions.Func1

/**
 * RxJava [Func1] for [WorkoutCollectionRetrieveInteractor].
 *
 * type 0: itemGroups -> zipped Single of the created-by-me collection followed by the given item groups.
 * type 1: allGoals -> one Single per goal group; every custom goal gets a group of its own.
 * type 2: items -> WorkoutCollectionViewModel of the workouts created by the user.
 */
class WorkoutCollectionFunc(
    val interactor: WorkoutCollectionRetrieveInteractor,
    val type: Int,
) : Func1<Any?, Any> {

    override fun call(param: Any?): Any {
        return when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val itemGroups = param as List<Single<*>>
                val filteredItemSingles = mutableListOf<Single<*>>()

                val wpInteractor = interactor.workoutPreviewRetrieveInteractor
                // The created-by-me query goes through ioToMainSingle and then through this class
                // with type 2, which builds the view model from the mapped items.
                val createdByMeSingle =
                    ioToMainSingle(
                        wpInteractor.planDefinitionRepository
                            .findByFilter(WorkoutFilter(showOnlyCreatedByMe = true), null)
                            .map(WorkoutPreviewFunc(wpInteractor, 1))
                    ).map(WorkoutCollectionFunc(interactor, 2))
                // Added first, so the created-by-me section leads the zipped result, followed by
                // the given groups in their order.
                filteredItemSingles.add(createdByMeSingle)
                filteredItemSingles.addAll(itemGroups)

                zipSingles(filteredItemSingles)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val allGoals = param as List<Goal>

                // For example, goals [A custom, B, C custom, D] give [[A], [C], [B, D]]: each
                // custom goal alone in input order, then all other goals together as the last
                // list.
                val goalMap = allGoals.groupBy({ it.isCustom }, { it })
                val sortedGoalLists = mutableListOf<List<Goal>>()
                goalMap[true]?.forEach { goal -> sortedGoalLists.add(listOf(goal)) }
                goalMap[false]?.let { sortedGoalLists.add(it) }

                var position = 0
                // Positions start at 1 because ++position increments before use; 0 is the view
                // position of the created-by-me model.
                sortedGoalLists.map { goals ->
                    val currentPosition = ++position
                    val wpInteractor = interactor.workoutPreviewRetrieveInteractor
                    ioToMainSingle(
                        wpInteractor.planDefinitionRepository
                            .findByFilter(WorkoutFilter(goals = goals), null)
                            .map(WorkoutPreviewFunc(wpInteractor, 2))
                    ).map(WorkoutCollectionGoalsFunc(interactor, goals, currentPosition))
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = param as List<ListItem>
                val mutableItems = items.toMutableList()
                // This is decided before the create item is inserted, so the show-all button
                // appears only when the query returned workouts.
                val showShowAllButton = mutableItems.isNotEmpty()

                if (interactor.clubFeatures.isPlanCreationEnabled()) {
                    mutableItems.add(0, CompactWorkoutCreateItem())
                }

                val rr = interactor.resourceRetriever
                WorkoutCollectionViewModel(
                    title = rr.getString(R.string.created_by_me),
                    workoutItems = mutableItems,
                    isCreatedByMe = true,
                    goals = emptyList(),
                    viewPosition = 0,
                    showShowAllButton = showShowAllButton,
                )
            }
        }
    }
}
