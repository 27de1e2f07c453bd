/*
 * Runs a workout editor action on the presenter, chosen by the mode set at construction. The
 * actions are ending the modify action mode, removing a day, adding a day, or tracking the
 * creation event and then requesting the discard and delete dialogs.
 */
package app.workout.editor

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenter
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayListItem
import rx.functions.Action1

class WorkoutEditorActionListener(private val presenter: WorkoutEditorPresenter, private val mode: Int) : Action1<Any?> {
    override fun call(t: Any?) {
        when (mode) {
            0 -> {
                presenter.modifyModePresenter.finishActionMode()
            }
            1 -> {
                // The value passed in must be a WorkoutEditorDayListItem, or this cast throws
                // ClassCastException.
                val itemToRemove = t as WorkoutEditorDayListItem
                presenter.modifyModePresenter.finishActionMode()
                presenter.removeDay(itemToRemove)
            }
            2 -> {
                presenter.addDay()

                // Copies the day names and appends an empty name, so the list keeps one entry per
                // day after addDay. The new list is assigned back rather than the old one being
                // edited in place.
                val nameList = ArrayList(presenter.planDefinition.dayNames)
                nameList.add("")

                presenter.planDefinition.dayNames = nameList
                presenter.planDefinition.markModified()
            }
            else -> {
                presenter.run {
                    // The creation event, carrying the plan name, is tracked only when saving is
                    // enabled. Both dialogs are requested either way.
                    if (view.isSaveEnabled) {
                        val parameter = AnalyticsParameterBuilder()
                        parameter.addParameter(AnalyticsParameterEvent.CONTENT_NAME, planDefinition.name)
                        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_WORKOUT_CREATED, parameter)
                    }
                    view.showDiscardDialog()
                    view.showDeleteDialog()
                }
            }
        }
    }
}
