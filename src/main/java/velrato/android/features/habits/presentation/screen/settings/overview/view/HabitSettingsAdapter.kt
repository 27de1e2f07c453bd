/*
 * Binds HabitSettingsItem values to rows that show the habit type's icon, name and summary, the
 * item's subtitle, a switch for the habit's enabled flag, and a button. Each holder keeps the item
 * it currently shows, and the switch and button callbacks installed during binding read that
 * stored item when they fire. Taps and switch changes go to the Listener supplied by the owner.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.applySwitchStyle
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.onClick
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsItem
import velrato.android.virtuagym.pro.sportgooi.R

class HabitSettingsAdapter(
    val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by the owner, which must call notifyDataSetChanged itself afterwards.
     */
    var items: List<HabitSettingsItem> = emptyList()

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        val viewHolder: ViewHolder = holder as ViewHolder

        val item = items[position]
        // Stored on the holder so callbacks read the item bound most recently, not one captured
        // from an earlier bind.
        viewHolder.item = item

        val context = viewHolder.itemView.context

        viewHolder.habitIcon.setImageDrawable(ContextCompat.getDrawable(context, item.habit.type.iconResId))
        viewHolder.habitTitle.setText(item.habit.type.nameResId)
        viewHolder.habitSubtitle.setText(item.subtitle)
        viewHolder.habitSummary.setText(item.habit.type.summaryResId)

        viewHolder.habitSwitch.applySwitchStyle()
        // Detach the listener first so restoring the checked state does not report a toggle
        viewHolder.habitSwitch.setOnCheckedChangeListener(null)
        viewHolder.habitSwitch.isChecked = item.habit.enabled
        // Installed only after isChecked is set, so only changes made after binding reach the
        // listener.
        viewHolder.habitSwitch.setOnCheckedChangeListener { _, isChecked ->
            listener.onItemToggled(viewHolder.item, isChecked)
        }

        viewHolder.button.onClick {
            listener.onItemClicked(viewHolder.item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_habit_settings_item)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val habitIcon: ImageView = view.findViewById(R.id.habit_icon)
        val habitTitle: TextView = view.findViewById(R.id.habit_title)
        val habitSubtitle: TextView = view.findViewById(R.id.habit_goal)
        val habitSummary: TextView = view.findViewById(R.id.habit_summary)
        val habitSwitch: BrandAwareSwitch = view.findViewById(R.id.habit_switch)
        val button: BrandAwareTextView = view.findViewById(R.id.button)

        /**
         * Set on every bind; reading it before the first bind would throw.
         */
        lateinit var item: HabitSettingsItem
    }

    /**
     * Implemented by the owning screen to handle row taps and switch changes.
     */
    interface Listener {
        fun onItemClicked(item: HabitSettingsItem)
        fun onItemToggled(item: HabitSettingsItem, enabled: Boolean)
    }
}
