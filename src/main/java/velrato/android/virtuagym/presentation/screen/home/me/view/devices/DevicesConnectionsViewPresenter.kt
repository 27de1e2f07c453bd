/*
 * Holds the devices card's collaborators: navigator, connection model, user details and the two
 * Onyx device models, whose availability decides the coaching empty state. It has no logic of its
 * own; the card reads these fields directly and sets view during onContentShown. view must be set
 * before the card calls through it, because it is a lateinit property. The View contract covers
 * each outcome: a list, a hidden card, and two kinds of promotion.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.devices

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel

import javax.inject.Inject

class DevicesConnectionsViewPresenter @Inject
constructor() : Presenter() {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var model: ConnectionOverviewModel
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var zallaFenOnyx: ZallaFenOnyx
    @Inject lateinit var zallaFenOnyxSe: ZallaFenOnyxSe

    lateinit var view: View

    interface View {
        fun setConnections(activeConnections: List<ConnectionListItem>)
        fun hideDevices()
        fun showEmptyState()
        fun showDevices()
        fun showCoachingAppEmptyState()
    }
}
