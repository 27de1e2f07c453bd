/*
 * Binds the profile stats row. A holder is created from the stats layout, and on each bind four
 * totals from the item's UserProfile are copied into an ActivityStatisticsTotalItem, which the
 * embedded totals view then renders.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.stats.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.profile.view.stats.model.UserProfileStatsItem
import velrato.android.virtuagym.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalItem
import velrato.android.virtuagym.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalView
import velrato.android.virtuagym.pro.sportgooi.R

class UserProfileStatsItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_user_profile_stats))
    }

    /**
     * Both casts are unchecked `as` casts, so any other holder or item type throws
     * ClassCastException. Only UserProfileStatsItem rows must be routed here.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val statsViewHolder = holder as ViewHolder
        val statsListItem = item as UserProfileStatsItem

        // Sets the stats values
        val userProfile = statsListItem.userProfile

        // The arguments are positional, in the order kcal, minutes, km and fitness points, so
        // swapping any two would show values under the wrong labels.
        val statsItem = ActivityStatisticsTotalItem(
            userProfile.totalKcal,
            userProfile.totalMin,
            userProfile.totalKm,
            userProfile.fitnessPoints
        )
        // The totals view is looked up on every bind because ViewHolder keeps no reference to it.
        val viewStats = statsViewHolder.itemView.findViewById<ActivityStatisticsTotalView>(R.id.activity_statistics_total)
        viewStats.setData(statsItem)
    }

    /**
     * A bare holder with no cached child views.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
