/*
 * Renders a stream post whose content is blocked, reusing the shared base post layout and base
 * holder. The adapter inflates view_holder_stream_item_base and casts each bound item to
 * StreamItem. The inner holder runs the base bind, disables the card, removes the like, comment,
 * likers and menu controls, and updates the bottom shadow from the count lambda. Its overrides of
 * updateMainText and loadProfileImage show a fixed blocked-content string and a gender-neutral
 * drawable in place of the author's text and photo.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.remove
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.image.RoundedImageView
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.view_holder_stream_item_base.view.*

class StreamItemBlockedDelegateAdapter(private val itemCount: () -> Int) : ViewTypeDelegateAdapter {

    /* A post whose content is blocked keeps the normal post layout, but its interactions (like, comment, menu) are removed. */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StreamItemBlockedViewHolder(parent.inflate(R.layout.view_holder_stream_item_base))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // The cast throws ClassCastException if any item other than a StreamItem is routed to this
        // delegate.
        val streamItem = item as StreamItem

        (holder as StreamItemBlockedViewHolder).bind(streamItem)
    }

    inner class StreamItemBlockedViewHolder internal constructor(view: View) : StreamItemBaseViewHolder(view) {

        override fun bind(streamItem: StreamItem) {
            super.bind(streamItem)

            // Disabling the card stops it from reacting to touches, although it stays on screen.
            itemView.findViewById<View>(R.id.card).isEnabled = false

            itemView.like_touch_area.remove()
            itemView.like_icon.remove()
            itemView.state_liked.remove()
            itemView.number_of_likes.remove()

            itemView.comment_touch_area.remove()
            itemView.comment_icon.remove()
            itemView.number_of_comments.remove()
            itemView.likers_button.remove()

            itemView.menu_icon.remove()

            // itemCount is called at bind time, so the shadow uses the list size at this bind, not
            // the size when the adapter was built.
            updateBottomShadow(itemCount())
        }

        override fun updateMainText() {
            itemView.stream_main_text.text = itemView.context.getString(R.string.user_content_is_blocked)
            itemView.stream_main_text.show()
        }

        /**
         * The avatar always comes from a local drawable, whatever profile image the post carries.
         */
        override fun loadProfileImage() {
            itemView.findViewById<RoundedImageView>(R.id.user_profile_image).setImageResource(R.drawable.ic_gender_neutral)
        }
    }
}
