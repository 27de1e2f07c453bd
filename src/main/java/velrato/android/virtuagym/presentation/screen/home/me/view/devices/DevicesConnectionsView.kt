/*
 * Shows a card listing the user's enabled device connections, or a promotion or nothing when there
 * are none. initViews injects the presenter, and onContentShown inflates the list, builds the
 * adapter and registers this card as presenter.view. updateContent depends on that order: it
 * merges ZallaFen and Google Fit items, keeps the enabled ones and calls back through
 * presenter.view. A click opens the device's ZallaFen settings for ZallaFen items and the
 * connection overview for anything else.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.devices

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.model.ZallaFenConnectionListItem
import velrato.android.virtuagym.presentation.screen.home.me.view.devices.list.ActiveConnectionsAdapter
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.ArrayList

import javax.inject.Inject

class DevicesConnectionsView(
    context: Context,
    attrs: AttributeSet
) : BaseCardView(context, attrs), DevicesConnectionsViewPresenter.View {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    @Inject lateinit var presenter: DevicesConnectionsViewPresenter
    internal lateinit var adapter: ActiveConnectionsAdapter

    /**
     * Unlike the club card, this one is offered regardless of login state; hideDevices may still
     * remove it.
     */
    override fun shouldShowCard(): Boolean {
        return true
    }

    override fun initViews() {
        Injector.getViewComponent(this).injectDevicesConnectionsView(this)
    }

    override fun updateContent() {
        // ZallaFen items come first and Google Fit items second, and the adapter keeps that order.
        val items = presenter.model.getZallaFenItems() + presenter.model.getGoogleFitItems()

        val activeConnections = ArrayList<ConnectionListItem>()
        for (item in items) {
            if (item.isEnabled()) {
                activeConnections.add(item)
            }
        }

        // With no enabled item the choice goes like this: a coaching user with either Onyx model
        // available gets the coaching promotion, a coaching user with neither has the card hidden,
        // and a user without coaching gets the general promotion.
        if (activeConnections.isNotEmpty()) {
            presenter.view.setConnections(activeConnections)
        } else {
            if (presenter.userDetails.hasCoachingFeatures()) {
                if (presenter.zallaFenOnyx.isAvailable || presenter.zallaFenOnyxSe.isAvailable) {
                    // showDevices comes first so that a card hidden by an earlier update becomes
                    // visible again before the promotion is shown.
                    presenter.view.showDevices()
                    presenter.view.showCoachingAppEmptyState()
                } else {
                    presenter.view.hideDevices()
                }
            } else {
                presenter.view.showEmptyState()
            }
        }
    }

    override fun onContentShown() {
        setTitle(resources.getString(R.string.my_devices))

        val view = View.inflate(context, R.layout.widget_devices_connections, null)
        setContentView(view)

        addShowAllButton()

        val layoutManager = LinearLayoutManager(context)
        val list = findViewById<RecyclerView>(R.id.list)
        list.setLayoutManager(layoutManager)
        val spacing = resources.getDimensionPixelSize(R.dimen.navigation_item_spacing)
        val itemDecoration = VerticalSpaceItemDecoration(spacing, false, 2)
        list.addItemDecoration(itemDecoration)

        adapter = ActiveConnectionsAdapter(object : ActiveConnectionsAdapter.Listener {
            override fun onItemClick(item: ConnectionListItem) {
                // Only ZallaFen items carry a device to open settings for; other items fall back
                // to the overview.
                if (item is ZallaFenConnectionListItem) {
                    presenter.navigator.openZallaFenDeviceSettings(item.device)
                } else {
                    presenter.navigator.openConnectionOverview()
                }
            }
        })
        findViewById<RecyclerView>(R.id.list).adapter = adapter

        // This is the only place presenter.view is set, so updateContent must not run before
        // onContentShown.
        this@DevicesConnectionsView.presenter.view = this@DevicesConnectionsView
    }

    fun addShowAllButton() {
        val buttonText = resources.getString(R.string.show_all)
        // Both this header action and the promotions lead to the same connection overview.
        setTopAction(buttonText) { presenter.navigator.openConnectionOverview() }
    }

    override fun showCoachingAppEmptyState() {
        showPromotion(
            R.drawable.ic_devices_connections_coaching_app,
            R.string.devices_connections_empty_state_coaching_app
        ) { presenter.navigator.openConnectionOverview() }
    }

    override fun hideDevices() {
        UIExtensionsUtils.gone(this)
    }

    override fun showEmptyState() {
        showPromotion(
            R.drawable.ic_devices_connections,
            R.string.devices_connections_empty_state
        ) { presenter.navigator.openConnectionOverview() }
    }

    override fun showDevices() {
        UIExtensionsUtils.visible(this)
    }

    /**
     * The whole list is replaced and redrawn, not diffed.
     */
    override fun setConnections(activeConnections: List<ConnectionListItem>) {
        adapter.items = activeConnections
        adapter.notifyDataSetChanged()

        // The promotion is removed and the show-all action added again, since a promotion from an
        // earlier update may still be on the card.
        hidePromotion2()
        addShowAllButton()
    }
}
