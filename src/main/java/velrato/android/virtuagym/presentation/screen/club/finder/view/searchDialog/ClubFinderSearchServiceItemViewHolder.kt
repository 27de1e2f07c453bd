/*
 * Holds one service row of the search dialog. It injects an image loader and the bus, then finds
 * the icon and checkbox that ClubFinderSearchServiceAdapter fills.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.R
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderBus
import javax.inject.Inject

class ClubFinderSearchServiceItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var bus: ClubFinderBus

    var icon: ImageView? = null
    var checkBox: CheckBox? = null

    init
    {
        Injector.getViewComponent(itemView).injectClubFinderSearchServiceItemViewHolder(this)

        icon = itemView.findViewById(R.id.icon)
        checkBox = itemView.findViewById(androidx.appcompat.R.id.checkbox)
    }

    /**
     * Built by the adapter's checkbox listener. position is the row's adapter position and
     * isChecked is the box's new state. Because the class is inner, each event also refers to its
     * holder.
     */
    inner class ServiceCheckChanged(val position: Int, val isChecked: Boolean)

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
