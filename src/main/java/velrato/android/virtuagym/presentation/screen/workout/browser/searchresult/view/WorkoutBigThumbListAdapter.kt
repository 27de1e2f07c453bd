/*
 * Adapter for a list of workout previews, in which every row is a WorkoutPreviewViewHolder
 * inflated from one layout. Its diff callback compares only planDefinitionLocalId, so an item that
 * keeps its id counts as the same entry across submitted lists.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.searchresult.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.createDiffItemCallback
import velrato.android.common.extensions.inflate
import velrato.android.virtuagym.presentation.adapter.workoutcompact.WorkoutPreviewViewHolder
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.pro.sportgooi.R

class WorkoutBigThumbListAdapter : ListAdapter<WorkoutPreviewListItem, RecyclerView.ViewHolder>(
        createDiffItemCallback { a, b ->
            a.planDefinitionLocalId == b.planDefinitionLocalId
        }
) {

    // The cast holds because onCreateViewHolder creates only WorkoutPreviewViewHolder instances,
    // whatever the viewType.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WorkoutPreviewViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so adding a second row type would require changes here and in the
        // cast above.
        return WorkoutPreviewViewHolder(parent.inflate(R.layout.view_holder_workout_preview_item_layout))
    }
}
