/*
 * Assembles the connection overview list and hands it to the View. refreshItems asks
 * ConnectionOverviewModel for device rows and Google Fit rows, puts a section header before each
 * non-empty group and passes the result to View.showItems. The view property is lateinit, so it
 * must be assigned before refreshItems runs. The Google Fit and ZallaFen sub-presenters are
 * exposed read-only through googleFitPresenter and zallaFenPresenter.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoServiceBus
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionListHeaderItem
import velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.presenter.GoogleFitConnectionOverviewPresenter
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.ZallaFenBus
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter.ZallaFenConnectionOverviewPresenter
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.BLEDeviceScannerDialog
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.OnyxSeDeviceScannerDialog
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class ConnectionOverviewPresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Screen contract driven by this presenter; within this class only showItems is called.
     */
    interface View {

        fun showItems(items: List<ListItem>)

        fun showLoading()

        fun showErrorMessage(title: Int, text: Int)

        fun showProgressMessage(title: Int, text: Int)

        fun showBleScanner(scanner: BLEDeviceScannerDialog)

        fun showOnyxSeScanner(scanner: OnyxSeDeviceScannerDialog)
    }

    @Inject
    internal lateinit var model: ConnectionOverviewModel

    @Inject
    internal lateinit var googleFitConnectionOverviewPresenter: GoogleFitConnectionOverviewPresenter

    @Inject
    internal lateinit var zallaFenConnectionOverviewPresenter: ZallaFenConnectionOverviewPresenter

    @Inject
    internal lateinit var zallaFenGoServiceBus: ZallaFenGoServiceBus

    @Inject
    internal lateinit var zallaFenBus: ZallaFenBus

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: View

    val subscriptions = CompositeSubscription()

    val googleFitPresenter: GoogleFitConnectionOverviewPresenter
        get() = googleFitConnectionOverviewPresenter

    val zallaFenPresenter: ZallaFenConnectionOverviewPresenter
        get() = zallaFenConnectionOverviewPresenter

    fun refreshItems() {
        val view = view
        val model = model
        val listItems = mutableListOf<ListItem>()

        // The header is added only when the group has rows, so an empty group leaves no header
        // behind, and with no rows at all showItems receives an empty list. Each getter is called
        // again for addAll, which builds the rows a second time.
        if (model.getZallaFenItems().isNotEmpty()) {
            listItems.add(ConnectionListHeaderItem(R.string.devices))
            listItems.addAll(model.getZallaFenItems())
        }

        // Example: two available devices plus available Google Fit give five entries: the devices
        // header, two rows, the connections header and one row.
        if (model.getGoogleFitItems().isNotEmpty()) {
            listItems.add(ConnectionListHeaderItem(R.string.connections))
            listItems.addAll(model.getGoogleFitItems())
        }

        // toList passes a copy, so later changes to listItems do not reach the view.
        view.showItems(listItems.toList())
    }
}
