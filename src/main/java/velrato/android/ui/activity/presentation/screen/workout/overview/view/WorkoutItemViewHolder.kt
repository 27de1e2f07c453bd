/*
 * Binds one workout list row. It keeps the row view, a listener for clicks on a WorkoutListItem
 * and a flag for showing plan details, and it fills its image loader and duration formatter by
 * injection as soon as it is constructed.
 */
package velrato.android.ui.activity.presentation.screen.workout.overview.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.adapter.viewmodel.WorkoutListItem
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.ui.activity.injection.InjectorActivityUI
import javax.inject.Inject

class WorkoutItemViewHolder(
    view: View,
    val listener: WorkoutItemViewHolder.WorkoutsItemListener,
    val showPlanDetails: Boolean,
) : RecyclerView.ViewHolder(view) {
    companion object {
        const val itemType = 0
    }

    interface WorkoutsItemListener {
        fun onItemClicked(workoutListItem: WorkoutListItem)
    }

    /**
     * Null until a row item is assigned to this holder.
     */
    var workoutListItem: WorkoutListItem? = null

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var durationFormatter: DurationFormatter

    init {
        InjectorActivityUI.getViewComponent(view).injectWorkoutItemViewHolder(this)
    }
}
