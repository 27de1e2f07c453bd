package velrato.android.virtuagym.presentation.screen.heartrate.measurement.view

import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser

import javax.inject.Inject

/**
 * The parser is field-injected, so it is set only once this instance has been injected.
 */
class HeartRateMeasurementDraftDataFactory @Inject constructor() {

    @Inject lateinit var heartRateJsonParser: HeartRateJsonParser
}
