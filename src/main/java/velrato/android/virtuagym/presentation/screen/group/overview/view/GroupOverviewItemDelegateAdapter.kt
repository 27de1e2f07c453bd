/*
 * Creates and binds the group card holder used for view type 2. Binding stores the item on the
 * holder and sets a click listener that emits the holder's current item to
 * GroupOverviewBus.subject. It then writes the title and either loads the avatar through the
 * holder's injected image loader or shows the placeholder.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem
import velrato.android.virtuagym.pro.sportgooi.R

import imageloading.ImageLoaderFactory

class GroupOverviewItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val groupOverviewItem = parent.inflate(R.layout.view_holder_group_overview_item)
        return GroupOverviewItemViewHolder(groupOverviewItem)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        val holder = viewHolder as GroupOverviewItemViewHolder
        // Stored on the holder because the click lambda reads holder.item when clicked, so a
        // recycled holder always emits its latest bound item.
        holder.item = item as GroupOverviewItem

        // The listener is set again on every bind, replacing the one from the holder's earlier
        // item.
        holder.itemView.setOnClickListener {
            GroupOverviewBus.subject.onNext(holder.item)
        }

        holder.itemView.findViewById<TextView>(R.id.group_title).text = holder.item.name

        val imageId = holder.item.imageId
        // A null or empty imageId goes to the else branch.
        if (!imageId.isNullOrEmpty()) {
            ImageLoaderFactory
                    .loadImageWithQuality(holder.imageLoader, imageId, ImageQualityPath.GROUP_CARD_485_485, R.drawable.placeholder_group)
                    .into(holder.itemView.findViewById<ImageView>(R.id.group_avatar))
        } else {
            // Setting the placeholder here also clears an avatar left over from the holder's
            // earlier item.
            holder.itemView.findViewById<ImageView>(R.id.group_avatar).setImageDrawable(AppCompatResources.getDrawable(holder.itemView.context, R.drawable.placeholder_group))
        }
    }
}
