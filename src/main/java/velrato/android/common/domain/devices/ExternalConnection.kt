package velrato.android.common.domain.devices

import velrato.android.common.data.unit.Timestamp

/**
 * A device or service the user can connect to the app (wearables, scales, Google Fit).
 */
abstract class ExternalConnection {

    /**
     * Whether the user's club and app offer this connection at all.
     */
    abstract val isAvailable: Boolean

    /**
     * Whether the user has turned this connection on.
     */
    abstract val isEnabled: Boolean

    /**
     * A connection whose data is synced into the app.
     */
    interface Syncable {
        val lastSyncTime: Timestamp?
    }

    /**
     * A connection that measures body metrics.
     */
    interface BodyMetricsTrackable {
        /**
         * The body metric types (e.g. "weight", "bmi") the device measures.
         */
        val metricKeys: Array<String>

        /**
         * What pairing this device adds to the stored set of paired body metric devices: the
         * metric types it measures.
         */
        val bodyMetricDevices: Array<String>
            get() = metricKeys
    }
}
