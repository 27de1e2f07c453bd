/*
 * View holder for one club service row, which gets its image loader and accent color from the view
 * component found through the item view, so both fields are set once construction finishes.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.services

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject

class ClubDetailServiceItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var accentColor: AccentColor

    init {
        Injector.getViewComponent(itemView).injectClubDetailServiceItemViewHolder(this)
    }
}
