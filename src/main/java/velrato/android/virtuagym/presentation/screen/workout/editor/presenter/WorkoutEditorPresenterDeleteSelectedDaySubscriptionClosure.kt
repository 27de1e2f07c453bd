/*
 * Deletes the currently selected day from both the plan definition and the presenter's days
 * interactor, then refreshes the view; the received Int is not used. The plan's day list is
 * copied, edited and assigned back, and then each interactor structure is updated in turn. Day
 * numbers are rebuilt before the view is redrawn.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayListItem

internal class WorkoutEditorPresenterDeleteSelectedDaySubscriptionClosure(private val presenter: WorkoutEditorPresenter) : (Int) -> Unit {
    override fun invoke(result: Int) {
        with(presenter) {
            val selectedDayIndex = daysInteractor.selectedIndex
            val days = planDefinition.daysWithActivities.toMutableList()
            // removeAt throws if selectedIndex is outside the plan's day list, so the selection
            // must match a plan day.
            days.removeAt(selectedDayIndex)
            planDefinition.daysWithActivities = days
            planDefinition.markModified()

            val interactor = daysInteractor
            val selectedDay = interactor.selectedDayId()
            interactor.activitiesByDay.remove(selectedDay)
            interactor.listItemsByDay.remove(selectedDay)
            interactor.dayListItems.removeAt(interactor.selectedIndex)
            // Clamps the selection so that deleting the final day leaves the selection on whatever
            // lastDayIndex now reports.
            interactor.selectedIndex = Math.min(interactor.selectedIndex, interactor.lastDayIndex())
            // Renumber the remaining days
            interactor.dayListItems.filterIsInstance<WorkoutEditorDayListItem>().forEachIndexed { index, item ->
                item.dayNumber = index + 1
            }
            interactor.selectDay(interactor.selectedIndex)

            updateDayTitle()
            view.showActivities(daysInteractor.dayListItems)
            setItems(daysInteractor.listItemsForSelectedDay())
        }
    }
}
