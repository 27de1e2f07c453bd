package velrato.android.common.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Responsible for mapping the [RecyclerView.ViewHolder] and the domain item correctly
 */
interface ViewTypeDelegateAdapter {
    /**
     * Called once per new holder; binding happens separately for each position.
     */
    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem)
}
