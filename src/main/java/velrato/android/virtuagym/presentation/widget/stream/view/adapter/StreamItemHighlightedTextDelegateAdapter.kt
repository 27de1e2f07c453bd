/*
 * Renders a stream post whose content is one highlighted text taken from the post's detailText.
 * The holder runs the base bind, inflates widget_highlighted_text_view as the content view, sets
 * the text and updates the bottom shadow from the count lambda read at bind time.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.widget_highlighted_text_view.view.*

class StreamItemHighlightedTextDelegateAdapter(private val itemCount: () -> Int) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StreamItemHighlightedTextViewHolder(parent.inflate(R.layout.view_holder_stream_item_base))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val streamItem = item as StreamItem

        (holder as StreamItemHighlightedTextViewHolder).bind(streamItem)
    }

    inner class StreamItemHighlightedTextViewHolder internal constructor(view: View) : StreamItemBaseViewHolder(view) {

        override fun bind(streamItem: StreamItem) {
            super.bind(streamItem)

            // Unlike the media and detail holders, this one does not reset the content padding to
            // zero.
            val view = View.inflate(itemView.context, R.layout.widget_highlighted_text_view, null)
            setContentView(view)

            // This is the same detailText field that the detail card shows as its body text.
            itemView.highlighted_text.text = streamItem.socialUpdate.detailText

            updateBottomShadow(itemCount())
        }
    }
}
