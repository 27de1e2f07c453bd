/*
 * Fixes the generic linked-activities holder to workout detail activity items and passes null for
 * the base class's third constructor argument.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.activity

import android.view.View
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem

class WorkoutDetailLinkedActivitiesItemViewHolder(
    itemView: View,
    onItemClickedListener: LinkedActivitiesItemViewHolder.OnItemClickedListener<WorkoutDetailActivityItem, LinkedActivitiesListItem<WorkoutDetailActivityItem>>
) : LinkedActivitiesItemViewHolder<WorkoutDetailActivityItem, LinkedActivitiesListItem<WorkoutDetailActivityItem>>(itemView, onItemClickedListener, null)
