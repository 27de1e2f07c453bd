/*
 * Builds and binds the header row of the group detail list. createViewHolder inflates the layout,
 * and each ViewHolder injects its fields when it is constructed. bindViewHolder casts the holder
 * and item and calls bind. bind sets the member count, rebuilds the avatar row and sets up the
 * description. Taps on the count or the avatars publish the item on GroupDetailBus.headerSubject.
 * The description starts limited to COLLAPSED_LINES lines, a UiActionRunnable is posted to run
 * after layout, and DescriptionExpandingListener lifts the limit and hides the more link.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.group.detail.GroupDetailBus
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupHeaderItem
import velrato.android.virtuagym.pro.sportgooi.R
import app.animation.UiActionRunnable
import javax.inject.Inject

/**
 * Header of the group detail list: member count, member avatars and the group description, which
 * is collapsed to a few lines with a "more" link when it does not fit.
 */
class GroupDetailHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_group_detail_header))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // These casts throw ClassCastException if any other holder or item type reaches this
        // delegate, so it must only be registered for the header view type.
        holder as ViewHolder
        item as GroupHeaderItem
        holder.bind(item)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var bus: GroupDetailBus

        @Inject
        lateinit var clubFeatures: ClubFeatures

        init {
            // Injection runs once per holder, at construction, so bind can use imageLoader on
            // every rebind without further setup.
            Injector.getViewComponent(itemView).injectGroupDetailHeaderItemViewHolder(this)
        }

        fun bind(item: GroupHeaderItem) {
            // The member count and avatars open the group's members (GroupDetailActivity subscribes).
            val openMembers = View.OnClickListener { GroupDetailBus.headerSubject.onNext(item) }
            itemView.findViewById<TextView>(R.id.group_member_count).setOnClickListener(openMembers)
            itemView.findViewById<LinearLayout>(R.id.group_member_avatars).setOnClickListener(openMembers)
            itemView.findViewById<TextView>(R.id.group_member_count).text =
                itemView.resources.getQuantityString(R.plurals.group_member_count, item.amountOfMembers, item.amountOfMembers)

            val avatars = itemView.findViewById<LinearLayout>(R.id.group_member_avatars)
            // Holders are recycled, so the previous item's avatars are removed first; without this
            // they would pile up across binds.
            avatars.removeAllViews()
            val size = itemView.resources.getDimensionPixelSize(R.dimen.group_member_avatar_size)
            item.members.forEach { member ->
                val avatar = ImageView(itemView.context)
                // Each avatar is a square of the dimen size with a quarter of that as its end
                // margin. For example, a 40 px size gives 10 px gaps, rounded down by integer
                // division.
                avatar.layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 4 }
                // Lets screen readers announce each avatar by the member's display name.
                avatar.contentDescription = member.user_displayname
                imageLoader.loadThumb(member.user_avatar, ImageQualityPath.PROFILE_PICTURE_THUMB_220_220)
                    .centerCrop()
                    .into(avatar)
                avatars.addView(avatar)
            }

            val description = itemView.findViewById<TextView>(R.id.group_description)
            val more = itemView.findViewById<BrandAwareTextView>(R.id.group_description_more)
            // The more link is hidden on every bind and the line limit is reset below, so a
            // recycled holder does not carry an expanded description over from an earlier item.
            more.gone()
            // A null and an empty description are handled alike: both hide the text view.
            if (item.groupDescription.isNullOrEmpty()) {
                description.gone()
            } else {
                description.show()
                description.maxLines = COLLAPSED_LINES
                description.text = item.groupDescription
                // Whether the text is cut can only be told once it is laid out.
                description.post(UiActionRunnable(textView = description, holder = this))
            }
        }
    }

    /**
     * Expands the collapsed description to its full length and hides the "more" link.
     */
    class DescriptionExpandingListener(private val holder: ViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Int.MAX_VALUE removes the line limit; the next bind sets it back to COLLAPSED_LINES.
            holder.itemView.findViewById<TextView>(R.id.group_description).maxLines = Int.MAX_VALUE
            holder.itemView.findViewById<BrandAwareTextView>(R.id.group_description_more).gone()
        }
    }

    companion object {
        /**
         * Number of lines the description shows before it is expanded.
         */
        const val COLLAPSED_LINES = 3
    }
}
