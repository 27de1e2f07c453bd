/*
 * Creates and binds result rows of the explore search list. createViewHolder inflates the result
 * layout into an ExploreSearchResultItemViewHolder, which injects its image loader in its own
 * constructor. bindViewHolder stores the item and this adapter's listener on the holder, then sets
 * the icon, play and pro badges, title, label and subtitle. Each optional view is shown or hidden
 * on every bind, because recycled holders keep the state of their previous item.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem
import velrato.android.virtuagym.pro.sportgooi.R

import app.clicks.ViewClickListener

class ExploreSearchResultItemDelegateAdapter(
    private val listener: ExploreSearchResultItemViewHolder.Listener
) : ViewTypeDelegateAdapter {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = ExploreSearchResultItemViewHolder(
            parent.inflate(R.layout.view_holder_explore_search_result_item)
        )

        return viewHolder
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ExploreSearchResultItemViewHolder
        val resultItem = item as ExploreSearchListResultItem
        viewHolder.item = resultItem
        // The holder's constructor takes only a view, so the listener is attached here on every
        // bind rather than at creation.
        viewHolder.listener = listener
        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.root).setOnClickListener(
            ViewClickListener(viewHolder)
        )

        // Gives the icon's padding on all four sides. For example, an ACTIVITY item with a
        // non-empty imageUrl gets R.dimen.content_spacing in whole pixels, while any other type,
        // or an empty imageUrl, gets 0.
        val padding: Int
        if (viewHolder.item.imageUrl.isNotEmpty()) {
            padding = if (viewHolder.item.itemType == ExploreSearchListResultItem.ResultType.ACTIVITY) {
                viewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.content_spacing)
            } else {
                0
            }

            // Loads the URL centre-cropped into the icon view, with ic_activity_default set as the
            // error drawable.
            val builder = viewHolder.imageLoader.load(viewHolder.item.imageUrl)
            builder.centerCrop()
            builder.error(R.drawable.ic_activity_default)
            builder.into(viewHolder.itemView.findViewById<ImageView>(R.id.icon))
        } else {
            // With no URL the default drawable is set directly, replacing whatever image the
            // reused holder showed before.
            viewHolder.itemView.findViewById<ImageView>(R.id.icon).setImageDrawable(
                AppCompatResources.getDrawable(viewHolder.itemView.context, R.drawable.ic_activity_default)
            )
            padding = 0
        }
        // Padding is applied in both branches, so a holder reused from an ACTIVITY row does not
        // carry that padding into a row that needs 0.
        viewHolder.itemView.findViewById<ImageView>(R.id.icon).setPadding(padding, padding, padding, padding)

        // Only the two video workout types, VOD and club, show the play icon and its overlay, and
        // every other result type hides both.
        if (listOf(
                ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_VOD,
                ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_CLUB
            ).contains(viewHolder.item.itemType)
        ) {
            viewHolder.itemView.findViewById<ImageView>(R.id.play_icon_overlay).show()
            viewHolder.itemView.findViewById<ImageView>(R.id.play_icon).show()
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.play_icon_overlay).hide()
            viewHolder.itemView.findViewById<ImageView>(R.id.play_icon).hide()
        }
        if (viewHolder.item.isPro) {
            viewHolder.itemView.findViewById<ImageView>(R.id.pro).show()
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.pro).hide()
        }
        viewHolder.itemView.findViewById<TextView>(R.id.title).text = viewHolder.item.title

        // Label and subtitle are checked with isNotEmpty, so an empty string hides the view
        // instead of leaving a blank line.
        if (viewHolder.item.label.isNotEmpty()) {
            viewHolder.itemView.findViewById<BrandAwareTextView>(R.id.label).text = viewHolder.item.label
            viewHolder.itemView.findViewById<BrandAwareTextView>(R.id.label).show()
        } else {
            viewHolder.itemView.findViewById<BrandAwareTextView>(R.id.label).hide()
        }
        if (viewHolder.item.subtitle.isNotEmpty()) {
            viewHolder.itemView.findViewById<TextView>(R.id.subtitle).text = viewHolder.item.subtitle
            viewHolder.itemView.findViewById<TextView>(R.id.subtitle).show()
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.subtitle).hide()
        }
    }
}
