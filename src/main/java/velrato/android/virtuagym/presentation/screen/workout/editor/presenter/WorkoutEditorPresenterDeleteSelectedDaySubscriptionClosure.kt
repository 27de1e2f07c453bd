package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayListItem

internal class WorkoutEditorPresenterDeleteSelectedDaySubscriptionClosure(private val presenter: WorkoutEditorPresenter) : (Int) -> Unit {
    override fun invoke(result: Int) {
        with(presenter) {
            val selectedDayIndex = daysInteractor.selectedDayIndex
            val days = planDefinition.days.toMutableList()
            days.removeAt(selectedDayIndex)
            planDefinition.replaceDays(days)

            val interactor = daysInteractor
            // The selected day is looked up again after the plan's day was removed, and the index
            // is still unchanged at this point.
            val selectedDay = interactor.getSelectedDay()
            interactor.activitiesPerDay.remove(selectedDay)
            interactor.originalActivitiesPerDay.remove(selectedDay)
            interactor.dayListItems.removeAt(interactor.selectedDayIndex)
            // Clamp so deleting the last day selects the new last day; with days at indexes 0 to
            // 3, deleting index 3 selects index 2.
            interactor.selectedDayIndex = Math.min(interactor.selectedDayIndex, interactor.getLastDayIndex())
            // Renumber the remaining days
            interactor.dayListItems.filterIsInstance<WorkoutEditorDayListItem>().forEachIndexed { index, item ->
                item.dayNumber = index + 1
            }
            // Select only after clamping and renumbering, so the selection points at an existing,
            // correctly numbered day.
            interactor.selectDay(interactor.selectedDayIndex)

            updateDayTitle()
            view.showActivities(daysInteractor.dayListItems)
            setItems(daysInteractor.createItems())
        }
    }
}
