/*
 * Binds goal items to grid cells, each showing the goal's name in an option view whose tap reports
 * the item through the listener. Two items count as the same when their goals' technicalValue
 * matches, and the fragment supplies lists through submitList.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.goal.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.diffUtilItemCallback
import velrato.android.common.extensions.inflate
import velrato.android.virtuagym.presentation.screen.onboarding.goal.model.GoalIntakeItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_holder_goal_intake.view.*

class GoalIntakeAdapter(val listener: GoalIntakeAdapter.Listener) :
    ListAdapter<GoalIntakeItem, GoalIntakeAdapter.GoalIntakeViewHolder>(
        diffUtilItemCallback({ oldItem, newItem -> oldItem.goal.technicalValue == newItem.goal.technicalValue })
    ) {
    companion object {
        val LAYOUT_RES_ID = R.layout.view_holder_goal_intake
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalIntakeViewHolder {
        val view = parent.inflate(LAYOUT_RES_ID, false)
        return GoalIntakeViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: GoalIntakeViewHolder, position: Int) {
        val intakeItem = getItem(position)
        with(holder.view) {
            option.setText(intakeItem.goal.name)
            // setState receives the item's current selection flag, and its callback captures this
            // bound item.
            option.setState(intakeItem.selected, true) {
                holder.listener.onItemSelected(intakeItem)
            }
        }
    }

    interface Listener {
        fun onItemSelected(item: GoalIntakeItem)
    }

    // The listener is kept beside the view so the bind step can reach it from the holder.
    class GoalIntakeViewHolder(val view: View, val listener: Listener) : RecyclerView.ViewHolder(view)
}
