/*
 * Binds one tile of the custom home screen grid: its border lines, shape, background, icon, label
 * and tap handling. The tile shape is read from a stored preference on every bind, while
 * everything else comes from the CustomHomeScreenTileItem. Taps go to the Listener passed to the
 * constructor. The tile is clickable only when the item has a link.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.toColor
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenTileItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_holder_custom_home_screen_tile.view.*

class CustomHomeScreenItemTileDelegateAdapter(
    val listener: Listener
) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(
        parent.inflate(R.layout.view_holder_custom_home_screen_tile)
    )


    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as ViewHolder
        holder.item = item as CustomHomeScreenTileItem
        // apply border lines
        val offsetBottom = if (holder.item.showBottomBorder) View.VISIBLE else View.GONE
        val offsetRight = if (holder.item.showRightBorder) View.VISIBLE else View.GONE
        // The bottom and right border lines follow the item's flags; GONE removes a line from
        // layout instead of just hiding it, and both lines use the item's border color.
        holder.itemView.border_line_bottom.visibility = offsetBottom
        holder.itemView.border_line_right.visibility = offsetRight
        holder.itemView.border_line_bottom.setBackgroundColor(holder.item.getBorderColor())
        holder.itemView.border_line_right.setBackgroundColor(holder.item.getBorderColor())

        holder.itemView.tile_size.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            // A stored value of "rectangle" gives a 4:3 ratio, and any other value, including the
            // "square" default when the preference is unset, gives 1:1. The params are assigned
            // back so the layout applies the change.
            params.dimensionRatio = if (VelratoAppBase.prefs.getString(
                    "primary_club.homescreen_items_shape",
                    "square"
                ) == "rectangle" ) "4:3" else "1:1"
            holder.itemView.tile_size.layoutParams = params
        }

        holder.item.backgroundColor.toColor(0).let {
            holder.itemView.tile_background.setBackgroundColor(it)
        }

        // A positive resource id means a bundled drawable; 0 or a negative id falls back to
        // loading iconUrl with a center crop.
        if (holder.item.iconResId > 0) {
            holder.itemView.tile_icon.setImageResource(holder.item.iconResId)
        } else {
            holder.imageLoader.load(holder.item.iconUrl)
                .centerCrop()
                .into(holder.itemView.tile_icon)
        }

        // Html.fromHtml parses tags and entities, and toString keeps only the plain text, so "Gym
        // &amp; Spa" shows as "Gym & Spa" and any markup styling is dropped.
        holder.itemView.tile_label.text = Html.fromHtml(holder.item.label).toString()
        // Any other alignment value keeps the gravity the label already has, which may come from
        // an earlier bind of this holder.
        when (holder.item.textAlignment) {
            CustomHomeScreenTileItem.TextAlignment.LEFT -> holder.itemView.tile_label.gravity =
                Gravity.START or Gravity.CENTER_VERTICAL
            CustomHomeScreenTileItem.TextAlignment.RIGHT -> holder.itemView.tile_label.gravity =
                Gravity.END or Gravity.CENTER_VERTICAL
            CustomHomeScreenTileItem.TextAlignment.CENTER -> holder.itemView.tile_label.gravity =
                Gravity.CENTER
            else -> {
            }
        }
        // Puts a tinted backing behind the label when hasTextBackground is set, and a transparent
        // one otherwise.
        val backgroundId = if (holder.item.hasTextBackground) R.color.text_image_background else R.color.transparent
        holder.itemView.tile_label.setBackgroundResource(backgroundId)

        holder.itemView.touch_view.onClick {
            listener.onItemClicked(holder.item)
        }
        // Set after the click listener is attached, so this setting is the last one applied; tiles
        // with an empty link are not clickable.
        holder.itemView.touch_view.isClickable = holder.item.link.isNotEmpty()
    }

    // The view component fills imageLoader in init, and item is replaced on every bind.
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @Inject
        lateinit var imageLoader: ImageLoader

        init {
            Injector.getViewComponent(view).injectCustomHomeScreenItemTileViewHolder(this)
        }

        lateinit var item: CustomHomeScreenTileItem
    }

    // The callback that receives the bound item when its tile is tapped.
    interface Listener {
        fun onItemClicked(item: CustomHomeScreenTileItem)
    }
}
