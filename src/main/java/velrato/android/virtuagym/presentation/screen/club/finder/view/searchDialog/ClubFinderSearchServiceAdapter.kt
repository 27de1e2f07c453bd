/*
 * Binds the search dialog's club service items to rows that each hold a checkbox and an icon. Each
 * bind starts an icon load through the holder's image loader into a Target that checks the icon's
 * tag before writing. It also wires the checkbox to publish a ServiceCheckChanged on
 * ClubFinderBus.serviceCheckChanged. Replacing the public services list shows nothing new until
 * notifyDataSetChanged runs, which ClubFinderSearchDialog.updateServices calls.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog

import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderBus
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import velrato.android.virtuagym.pro.sportgooi.R

class ClubFinderSearchServiceAdapter(var services: List<ClubFinderSearchServiceItem>) : RecyclerView.Adapter<ClubFinderSearchServiceItemViewHolder>() {

    override fun getItemCount(): Int = services.size

    override fun onBindViewHolder(holder: ClubFinderSearchServiceItemViewHolder, position: Int) {
        val item = services[position]

        // The target writes into the holder's icon when the load finishes, but only if the holder
        // is still showing the icon it was requested for.
        holder.icon!!.tag = item.iconUrl
        holder.icon!!.visibility = View.VISIBLE
        holder.imageLoader
                .load(item.iconUrl)
                .into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom)
                    {
                        // If the holder has since been rebound to another URL, its tag no longer
                        // matches and this late result is dropped.
                        if (holder.icon!!.tag != item.iconUrl) return
                        holder.icon!!.setImageBitmap(bitmap)
                        holder.icon!!.setBackgroundResource(android.R.color.black)
                    }

                    // A failed load hides the icon; binding makes it visible again when the
                    // holder is rebound.
                    override fun onBitmapFailed(errorDrawable: Drawable?)
                    {
                        if (holder.icon!!.tag != item.iconUrl) return
                        holder.icon!!.visibility = View.GONE
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
                })

        holder.checkBox!!.text = item.text
        // Clearing the listener first stops the isChecked assignment below from firing the
        // previous item's listener. On a recycled row, that listener would publish a change the
        // user never made.
        holder.checkBox!!.setOnCheckedChangeListener(null)
        holder.checkBox!!.isChecked = item.checked
        // adapterPosition is read when the box changes, not at bind time, so the event carries the
        // row's position at that moment.
        holder.checkBox!!.setOnCheckedChangeListener { _, isChecked ->
            ClubFinderBus.serviceCheckChanged.onNext(holder.ServiceCheckChanged(holder.adapterPosition, isChecked))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubFinderSearchServiceItemViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_club_service_item, parent, false)

        return ClubFinderSearchServiceItemViewHolder(view)
    }
}
