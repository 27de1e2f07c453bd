/*
 * View holder for a day cell whose event bus and accent color are injected through the view
 * component as soon as it is built.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.branding.AccentColor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus

import javax.inject.Inject

class WorkoutEditorDayItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        const val VIEW_TYPE = 0
    }

    @Inject lateinit var eventBus: WorkoutEditorBus
    @Inject lateinit var accentColor: AccentColor

    /**
     * Null until the first bind, after which it holds the last day item bound to this holder.
     */
    var item: WorkoutEditorDayListItem? = null

    init {
        Injector.getViewComponent(view).injectWorkoutEditorDayItemViewHolder(this)
    }
}
