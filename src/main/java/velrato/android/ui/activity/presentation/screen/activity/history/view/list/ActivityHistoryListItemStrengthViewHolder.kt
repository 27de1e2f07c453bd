/*
 * Row holder for strength history that adds the strength content to the activity card once and
 * rebuilds a row for each set on every bind. The set type chooses which list sets the row count
 * and amount, either reps or seconds. Weights are matched to sets by index, with the unit taken
 * from the metric preference.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.addCardContent
import velrato.android.common.extensions.formatNumber
import velrato.android.common.extensions.inflate
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItem
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.Locale

class ActivityHistoryListItemStrengthViewHolder(itemView: View) : ActivityHistoryListItemViewHolder(itemView) {
    init {
        val card = itemView.findViewById<CardView>(R.id.activity_info_card)
        card.addCardContent(R.layout.view_holder_activity_history_list_item_card_content_strength, true)
    }

    override fun bind(typeData: ActivityHistoryItem.TypeData) {
        val data = typeData as ActivityHistoryItem.StrengthTypeData

        // Rows from the item this holder showed earlier are removed first; without this, set rows
        // would pile up as holders are recycled.
        itemView.findViewById<LinearLayout>(R.id.sets).removeAllViews()

        // One row is added per entry of the list that matches the set type, so the other list's
        // length is ignored.
        when (data.setType) {
            SetType.REPS -> {
                data.repsInSets.forEachIndexed { i, _ ->
                    addSetView(data, i)
                }
            }
            SetType.SECONDS -> {
                data.secondsInSets.forEachIndexed { i, _ ->
                    addSetView(data, i)
                }
            }
        }
    }

    /**
     * Adds set row i to the sets layout and fills it from data.
     */
    fun addSetView(data: ActivityHistoryItem.StrengthTypeData, i: Int) {
        val view = itemView.findViewById<LinearLayout>(R.id.sets).inflate(R.layout.view_holder_activity_history_list_item_set)

        itemView.findViewById<LinearLayout>(R.id.sets).addView(view)

        val holder = ListItemSetItemViewHolder(view)

        // Set numbers start at 1, so index 0 shows as set 1.
        holder.itemView.findViewById<TextView>(R.id.set_number).text = holder.itemView.resources.getString(R.string.edit_set, i + 1)

        holder.itemView.findViewById<TextView>(R.id.set_amount).text = when (data.setType) {
            // Locale.ENGLISH keeps plain ASCII digits whatever the device locale.
            SetType.REPS -> "%d x".format(Locale.ENGLISH, data.repsInSets[i])
            SetType.SECONDS -> "%d s".format(Locale.ENGLISH, data.secondsInSets[i])
        }

        // Sets with no weight at that index keep the text the new row was inflated with.
        if (i < data.weights.size) {
            val weightValue = formatNumber(data.weights[i])

            val unitText = holder.itemView.resources.getString(
                if (VelratoAppBase.prefs.getWeightUsesMetric()) R.string.weight_unit_metric
                else R.string.weight_unit_imperial
            )

            holder.itemView.findViewById<TextView>(R.id.set_weight).text = "%s %s".format(weightValue, unitText)
        }

        // Visibility is set by usesWeights for every row, including rows that got no weight text.
        holder.itemView.findViewById<TextView>(R.id.set_weight).visibility = if (data.usesWeights) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Plain wrapper for a set row, not a RecyclerView holder.
     */
    inner class ListItemSetItemViewHolder(val itemView: View)
}
