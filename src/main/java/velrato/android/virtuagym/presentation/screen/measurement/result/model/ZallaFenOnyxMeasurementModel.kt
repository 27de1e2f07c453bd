/*
 * Holds a measurement's body metrics for a result screen. setMeasurement runs a closure that maps
 * each measurement value into bodyMetrics, and getMeasurementItems turns that list into display
 * rows. Call setMeasurement first; otherwise the rows are built from an empty list.
 */
package velrato.android.virtuagym.presentation.screen.measurement.result.model

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurement
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

/**
 * The model for an Onyx measurement.
 */
class ZallaFenOnyxMeasurementModel @Inject constructor() {

    /**
     * Used by the closure to turn each named measurement value into a body metric.
     */
    @Inject
    internal lateinit var measurementMapper: ZallaFenOnyxMeasurementMapper

    @Inject
    internal lateinit var measurementItemMapper: ZallaFenOnyxMeasurementItemMapper

    @Inject
    internal lateinit var zallaFenOnyx: ZallaFenOnyx

    @Inject
    internal lateinit var bodyMetricDataMapper: BodyMetricDataMapper

    @Inject
    internal lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Stays empty until setMeasurement replaces it.
     */
    var bodyMetrics: List<BodyMetric> = emptyList()

    suspend fun setMeasurement(measurement: ZallaFenOnyxMeasurement) {
        // coroutineScope suspends until the closure finishes, so bodyMetrics is already set when
        // this returns.
        coroutineScope(ZallaFenOnyxMeasurementModelSetMeasurementClosure2(this, measurement))
    }

    /**
     * The stored metrics as display rows; metrics without a definition are left out.
     */
    suspend fun getMeasurementItems(): List<ZallaFenOnyxMeasurementItem> = measurementItemMapper.fromBodyMetrics(bodyMetrics)
}
