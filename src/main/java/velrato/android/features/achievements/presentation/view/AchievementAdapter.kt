/*
 * Feeds achievements into the grid, binding each cell's badge and name. Each cell publishes its
 * achievement on the shared click subject when tapped. The activity assigns items and then
 * notifies the adapter; item ids come from achievementId.
 */
package velrato.android.features.achievements.presentation.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.features.achievements.presentation.AchievementBus
import velrato.android.features.achievements.presentation.widget.AchievementBadge
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class AchievementAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until the activity assigns a list, so the grid starts with zero items.
     */
    var items: List<Achievement> = listOf()

    init {
        // Set in init, before RecyclerView registers as an observer, because setting stable ids
        // after that throws.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size
    override fun getItemId(position: Int): Long = items[position].achievementId

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AchievementViewHolder.
        val viewHolder = holder as AchievementViewHolder
        viewHolder.achievement = items[position]
        // The listener reads the holder's achievement at click time, so a recycled holder emits
        // whatever it is bound to at that moment.
        viewHolder.itemView.setOnClickListener { AchievementBus.achievementItemClicked.onNext(viewHolder.achievement) }
        viewHolder.itemView.findViewById<AchievementBadge>(R.id.badge).bind(viewHolder.achievement)
        viewHolder.itemView.findViewById<TextView>(R.id.ach_name).text = viewHolder.achievement.definitionName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AchievementViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_achievement_item, null))
    }
}
