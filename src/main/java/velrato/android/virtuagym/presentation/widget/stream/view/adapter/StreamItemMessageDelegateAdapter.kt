/*
 * Shows a placeholder row with an icon and a message in the stream, bound from a StreamItemMessage
 * rather than from a post. It uses its own layout and a bare RecyclerView.ViewHolder. It takes no
 * count lambda, so it updates no bottom shadow.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItemMessage
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.view_holder_stream_item_message.view.*

class StreamItemMessageDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StreamItemMessageViewHolder(parent.inflate(R.layout.view_holder_stream_item_message))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as StreamItemMessageViewHolder
        val streamItemMessage = item as StreamItemMessage

        val context: Context = viewHolder.itemView.context
        /* The string resource wins over the plain message text */
        val message = streamItemMessage.messageStringResId?.let { context.getString(it) } ?: streamItemMessage.message

        // If neither a string resource nor a message text is set, the icon is shown with an empty
        // string.
        viewHolder.itemView.no_content.setContent(streamItemMessage.iconResId, message ?: "")
        // This is set on every bind, so the row is visible whatever state it had before this bind.
        viewHolder.itemView.no_content.visibility = View.VISIBLE
    }

    inner class StreamItemMessageViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view)
}
