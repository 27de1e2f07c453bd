/*
 * View holder for the add-day cell. At construction it asks the view component to inject the event
 * bus and accent color, so both are set before the delegate's bind reads the accent color.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.branding.AccentColor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus

import javax.inject.Inject

class WorkoutEditorAddDayItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        const val VIEW_TYPE = 0
    }

    @Inject lateinit var eventBus: WorkoutEditorBus
    @Inject lateinit var accentColor: AccentColor

    init {
        Injector.getViewComponent(view).injectWorkoutEditorAddDayItemViewHolder(this)
    }
}
