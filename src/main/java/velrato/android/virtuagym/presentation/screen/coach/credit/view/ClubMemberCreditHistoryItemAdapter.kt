/*
 * Shows a member's credit history rows in a RecyclerView. onCreateViewHolder inflates the row
 * layout into a ClubMemberCreditHistoryItemViewHolder, and onBindViewHolder fills its change,
 * update text, editor name and note from items. Assigning items only replaces the list, so
 * refreshing the rows is left to the caller.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItem
import velrato.android.common.extensions.inflate
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_holder_credit_history_item.view.*
import app.dispatch.TextColorHelper

class ClubMemberCreditHistoryItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ClubMemberCreditHistoryItem> = listOf()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder always builds this holder type; any other
        // holder would throw here.
        holder as ClubMemberCreditHistoryItemViewHolder

        val item = items[position]
        // Unlimited credit shows an infinity sign in the primary text color, and its update text
        // is just the date, with no remaining amount.
        if (item.isUnlimited) {
            holder.itemView.change.text = "∞"
            TextColorHelper.applyTextColor(holder.itemView, R.color.fg_text_primary, holder.itemView.change)
            holder.itemView.update_text.text = holder.formatDate(item)
        } else {
            // Decrease- or increase text
            val changeText: String
            val changeColor: Int
            // Zero counts as a decrease: 0 shows "0" in the decrease color, 3 shows "+3", and -2
            // shows "-2" because toString already adds the minus.
            if (item.change <= 0) {
                changeText = item.change.toString()
                changeColor = R.color.credit_modification_decrease
            } else {
                changeText = "+" + item.change
                changeColor = R.color.credit_modification_increase
            }

            holder.itemView.change.text = changeText
            TextColorHelper.applyTextColor(holder.itemView, changeColor, holder.itemView.change)
            // The amount converted with toInt picks the plural form, while the amount itself and
            // the formatted date fill the string's arguments.
            holder.itemView.update_text.text = holder.itemView.resources.getQuantityString(R.plurals.club_member_credit_remaining_on, item.amountAfterChange.toInt(), item.amountAfterChange, holder.formatDate(item))
        }

        holder.itemView.name.text = item.editorName
        holder.itemView.note.text = item.note
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_credit_history_item)
        return ClubMemberCreditHistoryItemViewHolder(view)
    }
}
