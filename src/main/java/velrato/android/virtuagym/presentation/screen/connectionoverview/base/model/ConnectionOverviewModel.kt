/*
 * Turns the two injected sub-models into ConnectionListItem rows for the overview list:
 * getZallaFenItems yields one row per available device and getGoogleFitItems at most one Google
 * Fit row. Both sub-models are field-injected lateinit properties, so calling either getter before
 * injection throws UninitializedPropertyAccessException. Each call builds a fresh list from the
 * current model state; nothing is cached.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.model

import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.model.GoogleFitConnectionListItem
import velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.model.GoogleFitConnectionOverviewModel
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.model.ZallaFenConnectionListItem
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.model.ZallaFenConnectionOverviewModel

import javax.inject.Inject

class ConnectionOverviewModel @Inject constructor() {

    @Inject
    internal lateinit var zallaFenConnectionOverviewModel: ZallaFenConnectionOverviewModel

    @Inject
    internal lateinit var googleFitConnectionOverviewModel: GoogleFitConnectionOverviewModel

    fun getZallaFenItems(): List<ConnectionListItem> {
        val model = zallaFenConnectionOverviewModel
        // The devices are listed in a fixed order (Go, Pulse, Onyx SE, Onyx) and filter keeps that
        // order, so with only Pulse and Onyx available the result is [Pulse, Onyx].
        val supportedDevices = listOf<ZallaFenDevice>(
            model.zallaFenGo,
            model.zallaFenPulse,
            model.zallaFenOnyxSe,
            model.zallaFenOnyx
        ).filter { it.isAvailable }
        // The club and user flags are read once and passed to every row, so all rows from one call
        // share the same values.
        val clubHasAffiliateLinks = model.clubFeatures.hasZallaFenAffiliateShopLink()
        val isPractitioner = model.userDetails.hasCoachingFeatures()
        return supportedDevices.map {
            ZallaFenConnectionListItem(
                it,
                clubHasAffiliateLinks,
                isPractitioner
            )
        }
    }

    fun getGoogleFitItems(): List<ConnectionListItem> {
        val model = googleFitConnectionOverviewModel
        val items = ArrayList<ConnectionListItem>()
        // Google Fit gets a row whenever it is available, connected or not, so it can be signed in
        // to from there; the list is either empty or holds exactly one item.
        if (model.googleFit.isAvailable) {
            items.add(GoogleFitConnectionListItem(model.googleFit))
        }
        return items
    }
}
