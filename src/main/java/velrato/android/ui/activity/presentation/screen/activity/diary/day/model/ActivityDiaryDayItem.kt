/*
 * Holds one row of an activity diary day list, passing the shared list fields up to
 * ActivityListItem and keeping plan instance ids, flags and display settings itself. canDrag,
 * hasPlanInstance and planInstanceIds are computed once at construction, while isDone,
 * displayDensity and actionMode are var and can change on the same instance. The link to the next
 * activity is read and written through the attached Activity, so the linkable calls need a
 * non-null activity.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.model

import androidx.annotation.DrawableRes
import androidx.core.util.Pair
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.ActivityDiaryDayItemViewType
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem

@Suppress("LongParameterList")
class ActivityDiaryDayItem(
    val activityId: Long,
    val serverId: Long,
    name: String?,
    level: Int,
    subtitle: String?,
    thumbnailUrl: String?,
    val isPlaceholder: Boolean,
    val sortOrder: Int?,
    val hasDetails: Boolean,
    var isDone: Boolean,
    enabled: Boolean,
    @DrawableRes iconResId: Int?,
    canEdit: Boolean,
    hasHeader: Boolean,
    activity: Activity?,
    val firstPlanInstanceId: Long,
    val secondPlanInstanceId: Long,
    val groupId: Long,
    val editableData: ActivityEditableData,
    var displayDensity: DisplayDensity,
    var actionMode: ActionMode = ActionMode.DEFAULT,
    isSelected: Boolean = false
) : ActivityListItem(activityId, name, level, subtitle, null, thumbnailUrl, enabled, isSelected, iconResId, activity, true), LinkableActivityListItem {

    /**
     * The view type is created on first use and is always DAY_ITEM.
     */
    val viewTypeLazy = lazy { ActivityDiaryDayItemViewType.DAY_ITEM }
    val canDrag = !isPlaceholder
    /**
     * An id counts as set only when above zero; for example (0, 7) gives true and (0, 0) gives
     * false.
     */
    val hasPlanInstance = firstPlanInstanceId > 0 || secondPlanInstanceId > 0
    val planInstanceIds = Pair(firstPlanInstanceId, secondPlanInstanceId)

    override fun getStableId(): Long = uniqueLocalId

    /**
     * activity!! throws NullPointerException when the item has no activity; setSelected has the
     * same precondition.
     */
    override fun isLinked(): Boolean = activity!!.linkedToNextInOrder

    override fun getViewType(): Int = viewTypeLazy.value

    /**
     * The flag passed in is stored as the activity's link to the next item in order.
     */
    override fun setSelected(linked: Boolean) {
        activity!!.linkedToNextInOrder = linked
    }

    fun isRemovable(): Boolean = !isPlaceholder

    override fun isSelectable(): Boolean = canDrag

    override fun getDuration(): Long = activityId

    /**
     * Two diary items are equal when their activityId matches; any other type defers to the parent
     * equals.
     */
    override fun equals(other: Any?): Boolean = if (other is ActivityDiaryDayItem) {
        activityId == other.activityId
    } else {
        super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * Each slot matches only against the same slot of the pair and only when positive; own (5, 0)
     * against (5, 9) matches through the first id, and own (0, 0) never matches.
     */
    fun matchesPlanInstance(planInstanceIds: Pair<Long, Long>): Boolean {
        return (firstPlanInstanceId > 0 && firstPlanInstanceId == planInstanceIds.first) ||
            (secondPlanInstanceId > 0 && secondPlanInstanceId == planInstanceIds.second)
    }

    /**
     * Placeholders never expand; isDone true on a placeholder still gives false.
     */
    fun hasExpandableDetails(): Boolean {
        return (isDone || hasDetails) && !isPlaceholder
    }

    enum class ActionMode {
        DEFAULT,
        SELECT,
        REORDER
    }
}
