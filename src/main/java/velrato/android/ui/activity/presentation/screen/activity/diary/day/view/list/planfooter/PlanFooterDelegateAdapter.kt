/*
 * Builds and binds the plan footer rows of a RecyclerView list. createViewHolder inflates the
 * footer layout and gives the optional listener to a PlanFooterViewHolder. bindViewHolder wires
 * that layout's button so that a tap reports the bound PlanFooterItem to the listener.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planfooter

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.pro.sportgooi.R

class PlanFooterDelegateAdapter(
    val listener: PlanFooterViewHolder.OnPlayPlanClickedListener?
) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_activity_diary_day_item_plan_footer, false)
        return PlanFooterViewHolder(view, listener)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw ClassCastException if a holder or item of another view type is routed
        // here.
        val viewHolder = holder as PlanFooterViewHolder
        val planFooterItem = item as PlanFooterItem

        // The click handler is set again on every bind, so a recycled holder reports the item it
        // shows now. With a null listener, taps do nothing.
        viewHolder.itemView.findViewById<RelativeLayout>(R.id.button).setOnClickListener {
            viewHolder.listener?.onPlayPlanClicked(planFooterItem)
        }
    }
}
