/*
 * Routes the outcome of a scan of JSON content: inserted activities open the diary at the current
 * time, otherwise inserted body metrics open the progress tracker, and anything else shows an
 * error.
 */
package scanner.result

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.scanner.model.QrJsonScanResult
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerJsonContentDelegate
import rx.functions.Action1

/** Kind 0 handles a scan result, any other kind handles a failed scan. */
class QrJsonResultAction(
    @JvmField val delegate: QrScannerJsonContentDelegate,
    @JvmField val kind: Int
) : Action1<Any?> {
    override fun call(result: Any?) {
        when (kind) {
            0 -> {
                val scanResult = result as QrJsonScanResult
                // Activities take precedence, so a result with both activities and body metrics
                // inserted opens only the diary.
                if (scanResult.activitiesInserted > 0) {
                    delegate.navigator.openDiaryOn(Timestamp.Factory.now())
                } else if (scanResult.bodyMetricsInserted > 0) {
                    val jsonBodyMetrics = scanResult.firstScannedBodyMetrics
                    // Without a first scanned body metrics entry the scan ends silently, with no
                    // error shown.
                    if (jsonBodyMetrics != null) {
                        delegate.navigator.openFitnessProgressTracker(jsonBodyMetrics)
                    }
                } else {
                    delegate.showUnableToProcessError()
                }
            }
            else -> delegate.showUnableToProcessError()
        }
    }
}
