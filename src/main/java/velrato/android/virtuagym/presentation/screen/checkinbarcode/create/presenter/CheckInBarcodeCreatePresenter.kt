/*
 * Saves a newly created check-in barcode and closes the create screen once the save succeeds.
 * insertBarcode wraps the barcode in a one-item InsertCheckInBarcodes operation, runs it on the io
 * scheduler and handles the result on the main thread. On success it sets RESULT_OK on the
 * navigator's activity and finishes it, while errors go to OnErrorLogException. The subscription
 * is kept in subscriptions so the activity can clear it in onPause.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter

import android.app.Activity
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.db.checkinbarcode.operation.InsertCheckInBarcodes
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model.CheckInBarcodeCreateInteractor
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInBarcodeCreateView

import javax.inject.Inject

import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class CheckInBarcodeCreatePresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var checkInBarcodeCreateInteractor: CheckInBarcodeCreateInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: CheckInBarcodeCreateView
    /**
     * Clearing this in onPause unsubscribes a pending save, so its success callback then never
     * sets the result or finishes the screen.
     */
    val subscriptions = CompositeSubscription()

    fun insertBarcode(barcode: CheckInBarcode) {
        // Fails early when the data mapper has not been injected.
        checkInBarcodeCreateInteractor.mCheckInBarcodeDataMapper
        InsertCheckInBarcodes(
            mutableListOf(barcode)
        ).run {
            subscriptions.add(
                asSingle()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            navigator.activity.setResult(Activity.RESULT_OK)
                            navigator.finishActivity()
                        },
                        OnErrorLogException()
                    )
            )
        }
    }
}
