/*
 * Loads the stored check-in barcodes for the barcodes screen and owns the subscriptions that the
 * screen and its delete dialog share. The load queries the database on an IO thread, maps cursor
 * rows to barcode entities, passes them through TaskDispatchFunc and hands the result to
 * ActionDispatcher on the main thread. Every subscription goes into one CompositeSubscription,
 * which the activity clears on pause.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter

import app.rx.dispatch.TaskDispatchFunc
import app.dispatch.ActionDispatcher
import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.SqlQueryBuilderFactory

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.model.CheckInBarcodeDeleteInteractor
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesView

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CheckInBarcodesPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var checkInBarcodeGetInteractor: CheckInBarcodeGetInteractor
    @Inject lateinit var checkInBarcodeDeleteInteractor: CheckInBarcodeDeleteInteractor
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Must be assigned before the delete dialog reads the current page; the activity sets it
     * before the first load.
     */
    lateinit var view: CheckInBarcodesView

    /**
     * The activity clears this rather than unsubscribing it, so it stays usable for loads and
     * deletes started after a pause.
     */
    val subscriptions = CompositeSubscription()

    fun loadCheckInBarcodes() {
        val interactor = checkInBarcodeGetInteractor
        val repository = interactor.mCheckInBarcodeRepository
        val builder = SqlQueryBuilderFactory.create()
        builder.from("check_in_barcode")
        // Newest first: a barcode with a larger timestamp sorts earlier.
        builder.orderBy("timestamp DESC")

        subscriptions.add(CursorQueryRunner.runQuery(builder.build())
            .map(MapCursorToEntitiesFunction(repository.checkInBarcodeMapper))
            .map(TaskDispatchFunc(checkInBarcodeGetInteractor = interactor))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActionDispatcher(checkInBarcodesPresenter = this), OnErrorLogException()))
    }
}
