/*
 * Binds the header row of the custom home screen: a background chosen by item type, the club logo
 * and a border line. Every background type sets the visibility of both background views, so a
 * recycled holder never keeps the previous row's background. The background color comes from the
 * injected PrimaryColor, and the border color comes from a stored preference. Images are loaded
 * through the injected ImageLoader.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.show
import velrato.android.common.extensions.toColor
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenHeaderItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_holder_custom_home_screen_header.view.*

class CustomHomeScreenItemHeaderDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(
        parent.inflate(R.layout.view_holder_custom_home_screen_header)
    )

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as ViewHolder
        holder.item = item as CustomHomeScreenHeaderItem

        // Each branch sets visibility for both the color and the image view, which undoes whatever
        // a previous bind of this holder left showing.
        when (holder.item.type) {
            CustomHomeScreenHeaderItem.BackgroundType.COLOR -> {
                holder.itemView.header_background_color.show()
                holder.itemView.header_background_image.gone()

                // Uses the app's primary color rather than a value carried by the item.
                val color = ColorDrawable(holder.primaryColor.colorValue)
                holder.itemView.header_background_color.background = color
            }
            CustomHomeScreenHeaderItem.BackgroundType.IMAGE -> {
                holder.itemView.header_background_image.show()
                holder.itemView.header_background_color.gone()

                // Scaled to fill the view with the overflow cropped; if the load fails, the view
                // gets a transparent color instead.
                holder.imageLoader.load(holder.item.backgroundUrl)
                    .centerCrop()
                    .error(android.R.color.transparent)
                    .into(holder.itemView.header_background_image)
            }
            CustomHomeScreenHeaderItem.BackgroundType.NONE -> {
                holder.itemView.header_background_image.gone()
                holder.itemView.header_background_color.gone()
            }
        }
        // Skipped when the item has no logo URL, so no load is started for an empty address.
        if (holder.item.logoUrl.isNotEmpty()) {
            holder.imageLoader.load(holder.item.logoUrl)
                .centerInside()
                .into(holder.itemView.club_logo)
        }

        // The club's configured border color is only used when the feature is enabled
        holder.itemView.border_line.setBackgroundColor(
            if (holder.item.clubFeatures.isCustomHomescreenEnabled()) {
                "#${VelratoAppBase.prefs.getString("primary_club.homescreen_tile_border_color", "")}".toColor(
                    0
                )
            } else {
                // White is used when the custom homescreen feature is off; otherwise the stored
                // tile border preference gets a "#" prefix and is parsed with toColor.
                Color.WHITE
            }
        )
    }

    // The view component fills imageLoader and primaryColor in init, and item is replaced on every
    // bind.
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var primaryColor: PrimaryColor

        lateinit var item: CustomHomeScreenHeaderItem

        init {
            Injector.getViewComponent(view).injectCustomHomeScreenItemHeaderViewHolder(this)
        }
    }
}
