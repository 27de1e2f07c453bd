/*
 * Runs after a day has been copied: it appends a duplicate of the name at index newDay to the
 * plan's day names and then reloads the workout. The Int it receives is not read.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import java.util.ArrayList

class WorkoutEditorPresenterCopyActivitiesOfSelectedDayToNewDaySubscriptionClosure(private val presenter: WorkoutEditorPresenter,
                                                                                    private val newDay: Int)
    : (Int) -> Unit {
    override fun invoke(value: Int) {
        val dayNames:List<String> =  presenter.planDefinition.dayNames
        // setDayNames receives a new list rather than the one returned by dayNames.
        val copyDayNames: ArrayList<String> = ArrayList<String>(dayNames)
        val selectedDayName = copyDayNames[newDay]
        copyDayNames.add(selectedDayName)
        presenter.planDefinition.setDayNames(copyDayNames)
        presenter.loadWorkout()
    }

}
