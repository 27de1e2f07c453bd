/*
 * Binds club member credits to card rows. The caller replaces items and then notifies the adapter.
 * Each row shows ∞ for unlimited credits or else the amount followed by x, next to the service
 * name. The optional listener is handed to every holder, and a row tap reports the credit that
 * holder last bound.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.view

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.common.extensions.inflate
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_holder_club_member_product_card_credit_item.view.*

class ClubMemberCreditItemAdapter(
    private val listener: OnClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<ClubMemberCredit> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            parent.inflate(R.layout.view_holder_club_member_product_card_credit_item),
            listener
        )

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // The holder's credit is reassigned on every bind, so a recycled row reports the credit
        // now at its position and not an earlier one.
        items[position].let { credit ->
            holder.credit = credit
            // With a null listener no click handler is attached here.
            holder.listener?.let {
                holder.itemView.root.setOnClickListener { holder.listener() }
            }

            // Unlimited wins over the amount; a limited credit with amount 3 shows "3x".
            if (credit.creditUnlimited) {
                holder.itemView.amount.text = "∞"
            } else {
                holder.itemView.amount.text = "${credit.creditAmount}x"
            }

            holder.itemView.name.text = credit.serviceName
        }
    }

    class ViewHolder(
        view: View,
        val listener: OnClickListener?
    ) : RecyclerView.ViewHolder(view) {
        companion object {
            const val viewType = 0
        }

        var credit: ClubMemberCredit? = null

        /**
         * Does nothing when no credit has been bound yet.
         */
        fun listener() {
            credit?.let(listener!!::onItemClick)
        }
    }

    interface OnClickListener {
        fun onItemClick(credit: ClubMemberCredit)
    }

}
