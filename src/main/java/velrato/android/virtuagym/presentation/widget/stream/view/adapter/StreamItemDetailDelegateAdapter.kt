/*
 * Renders a stream post as a detail card: an image plus a title and text taken from the post's
 * detail fields. The adapter inflates the shared base layout. On each bind the holder runs the
 * base bind, zeroes the content padding and inflates widget_stream_detail_view as the content
 * view. It then fills the image and texts and updates the bottom shadow from the count lambda read
 * at bind time.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.widget_stream_detail_view.view.*

class StreamItemDetailDelegateAdapter(private val itemCount: () -> Int) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StreamItemDetailViewHolder(parent.inflate(R.layout.view_holder_stream_item_base))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val streamItem = item as StreamItem

        (holder as StreamItemDetailViewHolder).bind(streamItem)
    }

    inner class StreamItemDetailViewHolder internal constructor(view: View) : StreamItemBaseViewHolder(view) {

        override fun bind(streamItem: StreamItem) {
            super.bind(streamItem)

            // Zero padding lets the detail card span the content area edge to edge.
            itemView.content.setPadding(0, 0, 0, 0)

            val view = View.inflate(itemView.context, R.layout.widget_stream_detail_view, null)
            setContentView(view)

            // The detail image is requested at the 220 by 220 quality path and center-cropped to
            // fill its view.
            imageLoader
                    .loadThumb(streamItem.socialUpdate.detailImage, ImageQualityPath.STREAM_ITEM_DETAIL_THUMB_220_220)
                    .centerCrop()
                    .into(itemView.detail_image)

            itemView.detail_title.text = streamItem.socialUpdate.detailTitle
            itemView.detail_text.text = streamItem.socialUpdate.detailText

            updateBottomShadow(itemCount())
        }
    }
}
