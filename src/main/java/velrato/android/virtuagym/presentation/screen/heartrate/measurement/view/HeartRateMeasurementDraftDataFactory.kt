/*
 * Turns a loaded activity and its list of heart rates into a HeartRateMeasurementDraftData,
 * serializing the rates to JSON through the injected parser. The parser is field-injected, so
 * create may only be called on an instance built by the injector.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.view

import java.util.concurrent.TimeUnit
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.common.domain.conversion.Duration
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRate
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser

import javax.inject.Inject

class HeartRateMeasurementDraftDataFactory @Inject constructor() {

    @Inject lateinit var heartRateJsonParser: HeartRateJsonParser

    /**
     * The draft of a measured session: the activity's ids and duration, the heart rates as JSON
     * and the device that measured them.
     */
    fun create(activityInfo: ActivityInfo, heartRates: List<HeartRate>, deviceModel: ZallaFenDevice.Model?): HeartRateMeasurementDraftData {
        val activity = activityInfo.activity
        // With no activity, the local id is null and the duration is zero seconds, so
        // durationSeconds ends up 0; the definition's remote id is taken in every case.
        return HeartRateMeasurementDraftData(
                activity?.localId,
                activityInfo.definition.remoteId,
                activity?.duration ?: Duration(0, TimeUnit.SECONDS),
                heartRateJsonParser.serializeHeartRates(heartRates),
                deviceModel
        )
    }
}
