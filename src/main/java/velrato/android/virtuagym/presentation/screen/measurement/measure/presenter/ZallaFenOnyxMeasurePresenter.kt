/*
 * Holds the collaborators for a scale measurement screen, injected after construction. It keeps
 * separate models for the Onyx and Onyx SE scales; the coroutine closure classes take this
 * presenter and call the matching model's enableBluetoothAndMeasure. It also holds the navigator,
 * response decoder, measurement bus, analytics and the two device objects, and it moves to the
 * result screen once a measurement is available.
 */
package velrato.android.virtuagym.presentation.screen.measurement.measure.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurement
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurementResponseDecoder
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.measurement.measure.model.ZallaFenOnyxMeasureModel
import velrato.android.virtuagym.presentation.screen.measurement.measure.model.ZallaFenOnyxSeMeasureModel

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class ZallaFenOnyxMeasurePresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var zallaFenOnyxMeasureModel: ZallaFenOnyxMeasureModel

    @Inject lateinit var zallaFenOnyxSeMeasureModel: ZallaFenOnyxSeMeasureModel

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var zallaFenOnyxMeasurementResponseDecoder: ZallaFenOnyxMeasurementResponseDecoder

    @Inject lateinit var zallaFenOnyxMeasurementBus: ZallaFenOnyxMeasurementBus

    @Inject lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    @Inject lateinit var zallaFenOnyxSe: ZallaFenOnyxSe

    @Inject lateinit var zallaFenOnyx: ZallaFenOnyx

    val subscriptions = CompositeSubscription()

    /**
     * Closes the current activity first and then opens the result screen with the given
     * measurement.
     */
    fun showMeasurement(zallaFenOnyxMeasurement: ZallaFenOnyxMeasurement) {
        navigator.closeActivity()
        navigator.openZallaFenOnyxMeasurement(zallaFenOnyxMeasurement)
    }

    /**
     * Declares no members, so it places no requirements on the screen.
     */
    interface View {
    }
}
