/*
 * Binds the Google Fit row. After ConnectionListItemViewHolder.bind fills the shared parts, the
 * holder shows either the connected state with a disable button or a Google sign-in button, then
 * optionally a tip card, and forwards each action to Listener. ViewHolder is a nested class that
 * receives listener when createViewHolder runs, so the adapter's listener must be assigned before
 * the first holder is created.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.model.GoogleFitConnectionListItem
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_holder_connections_google_fit_item.view.*

class ConnectionGoogleFitItemDelegateAdapter @Inject constructor() : ViewTypeDelegateAdapter {

    lateinit var listener: Listener

    class ViewHolder(
        view: View,
        val allowTipCard: Boolean,
        val listener: Listener
    ) : ConnectionListItemViewHolder(view) {

        override fun bind(item: ConnectionListItem) {
            super.bind(item)

            // A connected item hides the sign-in button and offers disable, and an unconnected
            // item does the reverse; each branch replaces the click listener of the button it
            // shows.
            if (item.isEnabled()) {
                itemView.connected_checkmark.visible()
                itemView.google_sign_in_button.gone()
                itemView.disable_button.visible()
                itemView.disable_button.setOnClickListener { listener.onDisableClicked() }
            } else {
                itemView.connected_checkmark.gone()
                itemView.disable_button.gone()
                itemView.google_sign_in_button.visible()
                itemView.google_sign_in_button.setOnClickListener { listener.onSignInClicked() }
            }

            // Only a GoogleFitConnectionListItem yields tip details; for any other item tipDetails
            // is null and the card is hidden. The enabled flag combines the GoogleFit model's
            // connection state with the google_fit.tip_enabled preference, which defaults to true,
            // so a connected account with no stored preference shows the tip, while a stored false
            // hides it.
            val tipDetails = (item as? GoogleFitConnectionListItem)?.let {
                GoogleFitConnectionListItem.TipDetails(
                    R.string.google_fit_tip_title,
                    R.string.google_fit_tip_description,
                    it.googleFit.isConnectionEnabled() && VelratoAppBase.prefs.getBoolean("google_fit.tip_enabled", true)
                )
            }

            if (allowTipCard && tipDetails?.isEnabled == true) {
                itemView.device_tip_card.showCard(
                    itemView.resources.getString(tipDetails.titleRes),
                    itemView.resources.getString(tipDetails.descriptionRes),
                    object : TipCard.Listener {
                        override fun onDismiss() {
                            listener.onTipClicked()
                        }
                    }
                )
                itemView.device_tip_card.updatePointer(1, 1)
            } else {
                itemView.device_tip_card.gone()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_connections_google_fit_item)
        // allowTipCard is always true for holders created here; reading listener at this point
        // throws if it is still unset.
        return ViewHolder(view, allowTipCard = true, listener)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ViewHolder
        viewHolder.bind(item as ConnectionListItem)
    }

    interface Listener {
        fun onSignInClicked()
        fun onTipClicked()
        fun onDisableClicked()
    }
}
