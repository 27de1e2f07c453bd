/*
 * RecyclerView adapter for club service rows. Each new holder is inflated from the service item
 * layout under the parent. The holder injects its own image loader and accent color while it is
 * constructed.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.services

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.virtuagym.pro.sportgooi.R

class ClubServicesAdapter : RecyclerView.Adapter<ClubDetailServiceItemViewHolder>() {

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubDetailServiceItemViewHolder {
        val itemView = parent.inflate(R.layout.view_holder_club_detail_service_item)
        // Injection runs in the holder's init, so the holder needs no further setup before it is
        // returned.
        return ClubDetailServiceItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ClubDetailServiceItemViewHolder, position: Int) {
        throw NullPointerException()
    }
}
