/*
 * Binds ConnectionListItem rows to the view_holder_connections_item layout.
 * ConnectionListItemViewHolder.bind fills the shared parts, then this holder sets the enable
 * switch and the left and right buttons and routes their events to listener. Because ViewHolder is
 * an inner class, listener is read from the adapter each time an event fires, so it only has to be
 * set before the first interaction. Every branch sets the visibility of the views it touches, so a
 * recycled holder never shows a view left visible by its previous item.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_holder_connections_item.view.*

class ConnectionDeviceItemDelegateAdapter @Inject constructor() : ViewTypeDelegateAdapter {

    // Supplies the text colour for the left button, and for the right button when it is enabled.
    @Inject
    internal lateinit var accentColor: AccentColor

    lateinit var listener: Listener

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_connections_item)
        return ViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // The holder must be this adapter's ViewHolder and the item a ConnectionListItem; anything
        // else throws ClassCastException.
        val viewHolder = holder as ViewHolder
        viewHolder.bind(item as ConnectionListItem)
    }

    interface Listener {
        fun onLeftButtonClicked(item: ConnectionListItem)
        fun onRightButtonClicked(item: ConnectionListItem)
        fun onEnabledChanged(item: ConnectionListItem, enabled: Boolean)
        fun onCardClicked(item: ConnectionListItem)
    }

    inner class ViewHolder(view: View) : ConnectionListItemViewHolder(view) {

        override fun bind(item: ConnectionListItem) {
            super.bind(item)

            // The switch is made invisible on every bind, yet it still receives its checked state
            // and listener.
            itemView.connection_switch.invisible()
            // The old listener is removed before isChecked is set, because changing isChecked
            // fires OnCheckedChangeListener; otherwise binding would report onEnabledChanged for
            // the previous item.
            itemView.connection_switch.setOnCheckedChangeListener(null)
            itemView.connection_switch.isChecked = item.isEnabled()
            // item is read when the event fires, so a recycled holder reports its current
            // item.
            itemView.connection_switch.setOnCheckedChangeListener { _, isChecked ->
                listener.onEnabledChanged(item, isChecked)
            }

            if (item.isLeftButtonVisible()) {
                itemView.connection_left_button.visible()
                itemView.connection_left_button.setTextColor(accentColor.getColorValue())
                itemView.connection_left_button.setText(item.leftButtonTextRes)
                itemView.connection_left_button.setOnClickListener { listener.onLeftButtonClicked(item) }
            } else {
                itemView.connection_left_button.gone()
            }

            // The right button has three states: hidden; visible and disabled with
            // R.color.button_text_disabled text; or visible and enabled with accent text.
            if (item.isRightButtonVisible()) {
                itemView.connection_right_button.visible()
                itemView.connection_right_button.setText(item.rightButtonTextRes)

                if (item.isRightButtonEnabled()) {
                    // The card click is tied to the right button's state: a card only responds
                    // while its right button is visible and enabled. When the right button is
                    // hidden the card's listener is cleared.
                    itemView.connection_card.setOnClickListener { listener.onCardClicked(item) }
                    itemView.connection_right_button.setOnClickListener { listener.onRightButtonClicked(item) }
                    itemView.connection_right_button.isEnabled = true
                    itemView.connection_right_button.setTextColor(accentColor.getColorValue())
                    itemView.connection_right_button.visible()
                } else {
                    // The listeners are cleared as well as the button being disabled, so neither
                    // the card nor the button reacts for this item.
                    itemView.connection_card.setOnClickListener(null)
                    itemView.connection_right_button.setOnClickListener(null)
                    itemView.connection_right_button.isEnabled = false
                    itemView.connection_right_button.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.button_text_disabled)
                    )
                    itemView.connection_right_button.visible()
                }
            } else {
                itemView.connection_card.setOnClickListener(null)
                itemView.connection_right_button.gone()
            }
        }
    }
}
