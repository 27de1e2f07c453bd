package velrato.android.virtuagym.presentation.screen.scanner.model

/**
 * Holds the results of an activity QR Code scan
 */
class QrJsonScanResult(
        var activitiesInserted: Int,
        var bodyMetricsInserted: Int,
        firstScannedBodyMetrics: String?) {

    /**
     * Only this class can assign it, so outside code reads it only.
     */
    var firstScannedBodyMetrics: String? = firstScannedBodyMetrics
        private set
}
