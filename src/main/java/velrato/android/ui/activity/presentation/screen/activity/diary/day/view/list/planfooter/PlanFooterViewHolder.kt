/*
 * Holds a plan footer row's view and the optional listener that PlanFooterDelegateAdapter calls
 * when the play button is tapped.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planfooter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlanFooterViewHolder(
    itemView: View,
    val listener: OnPlayPlanClickedListener?
) : RecyclerView.ViewHolder(itemView) {

    interface OnPlayPlanClickedListener {
        fun onPlayPlanClicked(item: PlanFooterItem)
    }

    companion object {
        const val UNSET_ID = 0
    }
}
