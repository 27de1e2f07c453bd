/*
 * List row for one activity of a workout, built on ActivityListItem and also linkable. Identity,
 * display fields, day, muscle group keys, type and calories are fixed when the row is created. The
 * link state is read from and written to the wrapped Activity, so toggling it changes that shared
 * object directly.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem

/**
 * Represents a lightweight view model for activity instances within workouts.
 */
class WorkoutDetailActivityItem(
        val activityLocalId: Long,
        val activityDefinitionRemoteId: Long,
        thumbnailId: String?,
        thumbnailFallbackResId: Int,
        title: String?,
        subtitle: String?,
        equipment: String?,
        isPro: Boolean,
        val dayId: Int,
        val primaryMuscleGroupKeys: List<String>,
        val secondaryMuscleGroupKeys: List<String>,
        val activityType: Type,
        val calories: Int,
        val activityInstance: Activity
) : ActivityListItem(
        activityLocalId,
        thumbnailId,
        thumbnailFallbackResId,
        title,
        subtitle,
        equipment,
        isPro,
        false,
        activityType.id,
        activityInstance,
        false
    ), LinkableActivityListItem {

    /**
     * The activity's local id is the stable id, so a row keeps its identity when the list is
     * rebuilt.
     */
    override fun getStableId(): Long = activityLocalId

    /**
     * View type 1 marks activity rows; the workout header uses 3 and the day header uses 4.
     */
    override fun getViewType(): Int = 1

    override fun isSelectable(): Boolean = true

    override fun getDuration() = activityLocalId

    /**
     * Reads the flag straight from the Activity, so it reflects changes made through setSelected
     * or elsewhere.
     */
    override fun isLinked(): Boolean {
        return activityInstance.linkedToNextInOrder
    }

    /**
     * Writes the argument to the Activity's link flag; nothing is stored on the item itself.
     */
    override fun setSelected(isLinked: Boolean) {
        this.activityInstance.linkedToNextInOrder = isLinked
    }
}
