/*
 * Combines a loaded plan definition with a map from day key to list items and pushes the result
 * into the workout editor presenter and its view. Mode 0 only refreshes the activities per day and
 * the items of the selected day. Any other mode does a full load: it stores the plan, requests
 * goal options, builds the image list, rebuilds the day list and fills the form fields. Both
 * arguments are cast to PlanDefinition and LinkedHashMap, so other types throw, and every path
 * returns true. The full load sets isLoaded only as its last step.
 */
package app.workout.editor

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.plandefinition.Privacy
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorImageItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorWorkoutImagesInteractorGetWorkoutImagesInlinedSortByClosure
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenter
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenterLoadGoalOptionsSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorAddDayItem
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayListItem
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Collections
import rx.functions.Func2

class WorkoutEditorLoadFunction(private val presenter: WorkoutEditorPresenter, private val mode: Int) : Func2<Any?, Any?, Any> {

    override fun call(planDefinition: Any?, hashMap: Any?): Any {
        when (mode) {
            0 -> {
                planDefinition as PlanDefinition
                hashMap as LinkedHashMap<Int, List<ListItem>>
                presenter.planDefinition.daysWithActivities = planDefinition.daysWithActivities
                // Passes the presenter's plan days, just copied from the argument, so the
                // interactor and the stored plan agree.
                presenter.daysInteractor.updateDays(hashMap, presenter.planDefinition.daysWithActivities)
                presenter.setItems(presenter.daysInteractor.listItemsForSelectedDay())
                return true
            }
            else -> {
                planDefinition as PlanDefinition
                hashMap as LinkedHashMap<Int, List<ListItem>>
                presenter.planDefinition = planDefinition
                // The goal request's subscription is added to presenter.subscriptions, and the
                // closure receives its result.
                presenter.subscriptions.add(presenter.goalRetrieveInteractor.getGoals().ioToMainSingle().subscribeOnSuccess(WorkoutEditorPresenterLoadGoalOptionsSubscriptionClosure(presenter)))
                val view = presenter.view
                val workoutImagesInteractor = presenter.workoutImagesInteractor
                val thumbnail = planDefinition.thumbnail
                if (!thumbnail.isNullOrEmpty()) {
                    // A non-empty thumbnail becomes an image entry first. Each new entry takes the
                    // current count as its id, and then count goes up: with count 5, the thumbnail
                    // gets 5 and the next resource image gets 6.
                    workoutImagesInteractor.images.add(WorkoutEditorImageItem(workoutImagesInteractor.count, thumbnail, null, false))
                    workoutImagesInteractor.count++
                }
                val stringArray = workoutImagesInteractor.resourceRetriever.getStringArray2(R.array.workout_editor_images)
                val imageNames = stringArray

                val imageCount = stringArray.size

                var index = 0

                while (index < imageCount) {
                    val image = imageNames[index]
                    index++
                    if (image != thumbnail) {
                        workoutImagesInteractor.images.add(WorkoutEditorImageItem(workoutImagesInteractor.count, image, null, false))
                        workoutImagesInteractor.count++
                    }
                }
                // Randomize the image order. Then apply the proper selected images.
                Collections.shuffle(workoutImagesInteractor.images)

                if (thumbnail.isNullOrEmpty()) {
                    // Select the first image by default.
                    var i = 0
                    for (imageItem in workoutImagesInteractor.images) {
                        // Only the first item after shuffling is selected, because i is 0 on the
                        // first pass and then grows.
                        imageItem.isSelected = i++ == 0
                    }
                } else {
                    // Select the current image if it is still in the list.
                    workoutImagesInteractor.images.forEach { it.isSelected = it.thumbnail == thumbnail }
                }

                val images = workoutImagesInteractor.images
                if (images.size > 1) {
                    Collections.sort(images, WorkoutEditorWorkoutImagesInteractorGetWorkoutImagesInlinedSortByClosure<WorkoutEditorImageItem>())
                }

                // An entry with a null thumbnail is appended after the sort, so it stays last in
                // the list passed to showImages.
                workoutImagesInteractor.images.add(WorkoutEditorImageItem(workoutImagesInteractor.count, null, null, false))
                workoutImagesInteractor.count++
                view.showImages(workoutImagesInteractor.images.toMutableList())
                val workoutEditorDaysInteractor = presenter.daysInteractor
                val activitiesByDay = planDefinition.daysWithActivities
                workoutEditorDaysInteractor.updateDays(hashMap, activitiesByDay)
                workoutEditorDaysInteractor.dayListItems.clear()
                // With no days, a single selected day at position 1 is shown. Otherwise each entry
                // gets its key, a 1-based position, and selection when its index matches
                // selectedIndex. In both cases the add-day item is appended last.
                if (workoutEditorDaysInteractor.activitiesByDay.isEmpty()) {
                    workoutEditorDaysInteractor.dayListItems.add(WorkoutEditorDayListItem(0, 1, true))
                } else {
                    val activitiesByDayReordered = LinkedHashMap<Int, Any?>()

                    var i = 0
                    for ((key, value) in workoutEditorDaysInteractor.activitiesByDay) {
                        workoutEditorDaysInteractor.dayListItems.add(WorkoutEditorDayListItem(key, i + 1, i == workoutEditorDaysInteractor.selectedIndex))
                        activitiesByDayReordered.put(i++, value)
                    }
                }

                workoutEditorDaysInteractor.dayListItems.add(WorkoutEditorAddDayItem())
                workoutEditorDaysInteractor.selectDay(0)
                presenter.view.setTitle(presenter.resourceRetriever.getString(R.string.workout_editor_title_edit))
                presenter.view.setName(planDefinition.name)
                presenter.view.showNameError(planDefinition.description)
                presenter.view.showPickedDay(Math.max(0, planDefinition.difficulty.id))
                // Maps daysPerWeek to a picker index one lower for 2 to 7, so 4 gives 3. Any other
                // count, such as 1 or 8, gives 0.
                val days = when (planDefinition.daysPerWeek) {
                    2 -> 1
                    3 -> 2
                    4 -> 3
                    5 -> 4
                    6 -> 5
                    7 -> 6
                    else -> 0
                }
                presenter.view.showSelectedDay(days)
                val privacyIndex = Privacy.WORKOUT.indexOf(planDefinition.privacy)
                // indexOf gives -1 for a privacy not in Privacy.WORKOUT, and that is raised here
                // to 0.
                presenter.view.showIntensity(Math.max(privacyIndex, 0))
                presenter.updateDayTitle()
                presenter.view.showActivities(presenter.daysInteractor.dayListItems)
                presenter.setItems(presenter.daysInteractor.listItemsForSelectedDay())
                presenter.isLoaded = true
                return true
            }
        }
    }
}
