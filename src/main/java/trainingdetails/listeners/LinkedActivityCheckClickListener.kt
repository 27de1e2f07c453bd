/*
 * Flips the checkbox in a linked-activity row when the row is clicked and its bound item is in
 * SELECT action mode; in any other mode a click does nothing.
 */
package trainingdetails.listeners

import android.view.View
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.TrainingDetailsLinkedActivitiesItemViewHolder
import velrato.android.virtuagym.pro.sportgooi.R

/** Toggles the linked activity's checkbox while the item is in selection mode. */
class LinkedActivityCheckClickListener(val viewHolder: TrainingDetailsLinkedActivitiesItemViewHolder, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 and every other type value take the same action.
        when (type) {
            // The mode is read from the holder's current item on each click, so a rebound holder
            // uses its new item.
            0 -> if (viewHolder.item.actionMode == ActivityDiaryDayItem.ActionMode.SELECT) {
                // The checkbox state comes from the view, not the item model, so a checked box
                // becomes unchecked and the reverse.
                viewHolder.itemView.findViewById<BrandAwareCheckBox>(R.id.linked_activities_checkbox).isChecked = !viewHolder.itemView.findViewById<BrandAwareCheckBox>(R.id.linked_activities_checkbox).isChecked
            }
            else -> if (viewHolder.item.actionMode == ActivityDiaryDayItem.ActionMode.SELECT) {
                viewHolder.itemView.findViewById<BrandAwareCheckBox>(R.id.linked_activities_checkbox).isChecked = !viewHolder.itemView.findViewById<BrandAwareCheckBox>(R.id.linked_activities_checkbox).isChecked
            }
        }
    }
}
