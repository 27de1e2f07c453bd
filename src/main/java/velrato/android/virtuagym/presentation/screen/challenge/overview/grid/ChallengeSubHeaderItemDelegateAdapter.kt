/*
 * Inflates the sub-header layout into a ChallengeSubHeaderItemViewHolder and writes the title of a
 * ChallengeSubHeaderItem into its header_title text. bindViewHolder casts both arguments without a
 * check, so it relies on the grid adapter routing only SUB_HEADER holders and items here; any
 * other type throws ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.pro.sportgooi.R

class ChallengeSubHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChallengeSubHeaderItemViewHolder(parent.inflate(R.layout.view_holder_sub_header))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ChallengeSubHeaderItemViewHolder
        val challengeSubHeaderItem = item as ChallengeSubHeaderItem
        viewHolder.itemView.findViewById<TextView>(R.id.header_title).text = challengeSubHeaderItem.title
    }
}
