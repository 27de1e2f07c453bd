/*
 * List item for one activity in the workout editor, built from an Activity plus its display fields
 * and tagged with the day it belongs to.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem

class WorkoutEditorActivityItem(
        val activityLocalId: Long,
        val activityDefinitionRemoteId: Long,
        thumbnailId: String?,
        thumbnailFallbackResId: Int,
        title: String?,
        subtitle: String?,
        equipment: String?,
        isPro: Boolean,
        override val dayId: Int,
        type : Int,
        activity : Activity
) : ActivityListItem(
        activityLocalId,
        thumbnailId,
        thumbnailFallbackResId,
        title,
        subtitle,
        equipment,
        isPro,
        false,
        type,
        activity,
        false
), WorkoutEditorActivityListItem, LinkableActivityListItem {

    /**
     * Every plain activity row reports the fixed view type 1.
     */
    override fun getViewType(): Int {
        return 1
    }

    override fun isSelectable(): Boolean {
        return true
    }

    /**
     * The local activity id doubles as the stable id, so rows keep their identity across list
     * updates as long as local ids are unique.
     */
    override fun getStableId(): Long {
        return activityLocalId
    }

    /**
     * Linked means the activity is chained to the next one in order; this throws if the item was
     * built without an activity.
     */
    override fun isLinked() : Boolean {
        return activity!!.linkedToNextInOrder
    }

    override fun getDuration() : Long {
        return this.activityLocalId
    }

    override fun setSelected(selected: Boolean) {
        this.activity!!.linkedToNextInOrder = selected
    }

}
