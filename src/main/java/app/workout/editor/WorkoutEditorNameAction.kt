/*
 * Updates the workout editor presenter's plan, chosen by mode. Mode 0 stores the received string
 * as the plan thumbnail, marks the plan modified and then runs updatePlanDefinition. Any other
 * mode only runs updatePlanDefinition.
 */
package app.workout.editor

import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenter
import rx.functions.Action1

class WorkoutEditorNameAction(private val presenter: WorkoutEditorPresenter, private val updatePlanDefinition: () -> Unit, private val mode: Int) : Action1<Any?> {
    override fun call(t: Any?) {
        when (mode) {
            0 -> {
                val error = t as String?

                presenter.planDefinition.thumbnail = error
                presenter.planDefinition.markModified()

                updatePlanDefinition()
            }
            else -> {
                updatePlanDefinition()
            }
        }
    }
}
