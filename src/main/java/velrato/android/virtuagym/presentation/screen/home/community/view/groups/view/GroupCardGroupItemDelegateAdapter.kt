/*
 * Renders one group tile in the horizontal group card list. createViewHolder sizes the tile as a
 * square taken from the parent's measured width. bindViewHolder stores the item on the holder,
 * attaches a ClickDispatcher built from the holder, shows the group image (or the placeholder when
 * there is no image id) and sets the title. The holder gets its Navigator and ImageLoader injected
 * in its constructor, so imageLoader is ready before the first bind.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.view

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.dispatch.ClickDispatcher
import imageloading.ImageLoaderFactory
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.GroupCardGroupItem
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class GroupCardGroupItemDelegateAdapter : ViewTypeDelegateAdapter {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_group_card_item)

        val parentWidth = parent.measuredWidth
        // Each side is 42.5% of the parent width, so a 1000 px parent gives a 425 × 425 tile; an
        // unmeasured parent reports 0 and yields a 0-size tile.
        val imageWidth = (parentWidth * 0.425f).toInt()
        val layoutParams = view.layoutParams
        layoutParams.width = imageWidth
        layoutParams.height = imageWidth

        return GroupCardGroupItemViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as GroupCardGroupItemViewHolder)

        val groupCardGroup = item as GroupCardGroupItem
        // The item is stored before the listener is attached, and the holder carrying it is what
        // the ClickDispatcher receives.
        holder.item = groupCardGroup

        // A new listener replaces the old one on every bind, because recycled holders are rebound
        // with other groups.
        holder.itemView.setOnClickListener(ClickDispatcher(holder))

        val imageId = groupCardGroup.imageId
        // TextUtils.isEmpty is true for both null and "", so either case takes the placeholder
        // branch.
        if (!TextUtils.isEmpty(imageId)) {
            // Requests the 485×485 group card image quality, with placeholder_group passed as the
            // fallback drawable.
            val builder = ImageLoaderFactory.loadImageWithQuality(
                    holder.imageLoader,
                    imageId,
                    ImageQualityPath.GROUP_CARD_485_485,
                    R.drawable.placeholder_group
            )
            builder.into(holder.itemView.findViewById(R.id.image) as ImageView)
        } else {
            // Setting the placeholder explicitly stops a recycled holder from still showing the
            // previous group's image.
            val placeholderDrawable = ContextCompat.getDrawable(holder.itemView.context, R.drawable.placeholder_group)
            (holder.itemView.findViewById(R.id.image) as ImageView).setImageDrawable(placeholderDrawable)
        }

        val title = holder.itemView.findViewById(R.id.title) as TextView
        title.text = groupCardGroup.name
    }

    inner class GroupCardGroupItemViewHolder : RecyclerView.ViewHolder {
        @Inject
        lateinit var navigator: Navigator

        @Inject
        lateinit var imageLoader: ImageLoader

        /**
         * Set only in bindViewHolder; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var item: GroupCardGroupItem

        constructor(itemView: View) : super(itemView) {
            Injector.getViewComponent(itemView).injectGroupCardGroupItemViewHolder(this)
        }
    }
}
