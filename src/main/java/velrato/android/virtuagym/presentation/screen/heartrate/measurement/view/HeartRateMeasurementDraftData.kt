/*
 * Carries a measured session's ids, its heart rates as JSON and the measuring device, with the
 * duration kept as whole seconds.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.view

import velrato.android.common.domain.conversion.Duration
import velrato.android.features.zallafen.domain.model.ZallaFenDevice

class HeartRateMeasurementDraftData(
        val activityLocalId: Long?,
        val activityDefinitionId: Long,
        duration: Duration,
        val heartRateValuesAsJson: String,
        val deviceModel: ZallaFenDevice.Model?
) {

    /**
     * Only the seconds count is kept, since the Duration itself is not stored as a property.
     */
    val durationSeconds: Int = duration.totalSeconds
}
