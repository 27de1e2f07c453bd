/*
 * Shows a club's address and its position on a map inside a card, while an injected
 * ClubLocationItemPresenter draws on the map. setData stores the item on the presenter and fills
 * the address text. The map callback stores the map, then draws whichever item the presenter holds
 * at that moment.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.location

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.google.android.gms.maps.MapView

import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class ClubLocationCard(context: Context, attributeSet: AttributeSet) : BaseCardView(context, attributeSet), ClubLocationItemPresenter.View {
    @Inject
    lateinit var presenter: ClubLocationItemPresenter

    override fun initViews() {
        Injector.getViewComponent(this).injectClubLocationCard(this)
    }

    override fun shouldShowCard(): Boolean {
        return true
    }

    override fun updateContent() {
    }

    override fun showAddress(clubAddress: String) {
        val address = findViewById<TextView>(R.id.club_location)
        address.text = clubAddress
    }

    override fun showMap() {
        val mapView = findViewById<MapView>(R.id.map)
        // Once the map is ready, hand it to the presenter and show the club on it
        mapView.getMapAsync { googleMap ->
            presenter.setMap(googleMap)
            presenter.showOnMap(presenter.item)
        }
    }

    fun setData(item: ClubLocationItem) {
        presenter.item = item
        presenter.view.showAddress(item.clubAddress)
        // The first call requests the map asynchronously. Later calls redraw straight away on the
        // stored map.
        if (presenter.getMap() == null) {
            presenter.view.showMap()
        } else {
            presenter.showOnMap(item)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
