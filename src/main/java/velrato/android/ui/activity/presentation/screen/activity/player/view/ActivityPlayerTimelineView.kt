package velrato.android.ui.activity.presentation.screen.activity.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * The timeline of the activity player: a horizontal row of the workout's activities (linked
 * activities share one item) with the current one highlighted, and a checkmark to mark the
 * current activity done. The player screen fills it (see ActivityPlayerActivity).
 */
class ActivityPlayerTimelineView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** Told when the checkmark is clicked. */
    interface Listener {
        fun onCheckmarkClicked()
    }

    /** Told when an activity in the timeline is clicked. */
    interface ItemListener {
        fun onItemClicked(activityInfo: ActivityInfo)
    }

    var listener: Listener? = null

    var itemListener: ItemListener = object : ItemListener {
        override fun onItemClicked(activityInfo: ActivityInfo) {}
    }

    var activityInfos: List<ActivityInfo> = emptyList()

    /** Index of the current activity in [activityInfos]. */
    var selectedIndex: Int = 0

    /** Index of the item (row of linked activities) holding the current activity in the list. */
    var selectedRowIndex: Int = 0

    /** Position of the current activity inside its item when that item holds linked activities. */
    var selectedItemInRow: Int = 0

    /** Whether the timeline has items of linked activities. */
    var hasLinkedItems: Boolean = false

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_activity_player_timeline, this, true)
    }

    /** A new, empty item for one activity or a group of linked activities. */
    fun createItemView(): ActivityPlayerTimelineItemView = ActivityPlayerTimelineItemView(context, itemListener)

    fun setCheckMarkClickable(clickable: Boolean) {
        findViewById<ImageView>(R.id.checkmark_button).isClickable = clickable
    }

    /** Highlights the item of the current activity and dims the others. */
    fun refresh() {
        findViewById<LinearLayout>(R.id.activity_list).children.forEachIndexed { index, child ->
            if (child is ActivityPlayerTimelineItemView) {
                val highlightedItem = if (child.childCount > 1) selectedItemInRow else 0
                child.setHighlighted(index == selectedRowIndex, highlightedItem)
            }
        }
    }
}
