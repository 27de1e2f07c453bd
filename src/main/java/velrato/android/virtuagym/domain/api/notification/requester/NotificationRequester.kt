/*
 * Fetches notifications newer than the last notification sync time and maps them to domain
 * objects. Because dependencies are field-injected, fetchNotifications must run only after
 * injection, or the lateinit access throws.
 */
package velrato.android.virtuagym.domain.api.notification.requester

import velrato.android.common.extensions.mapResponseList
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.api.notification.client.NotificationApiClient
import velrato.android.virtuagym.domain.model.notification.Notification
import velrato.android.virtuagym.domain.model.notification.NotificationMapper
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker

import javax.inject.Inject

class NotificationRequester @Inject constructor() {

    @Inject
    lateinit var mapper: NotificationMapper

    @Inject
    lateinit var apiClient: FitnessApiClient

    companion object {
        private const val APP_ID: String = "velrato.virtuagym.client.android"
        /**
         * Held as a String because the client interface takes every query value as text.
         */
        private const val MAX_RESULTS: String = "50"
    }

    suspend fun fetchNotifications(): List<Notification> {
        // The tracker is only read here and never advanced, so this call does not change the sync
        // point.
        val lastSyncTime = SyncTimestampTracker.getLastSyncTimestamp(SyncTimestampTracker.Options.NOTIFICATION)

        return mapResponseList(
            response = apiClient.notificationApi.get(
                syncFrom = lastSyncTime.timeInMillis.toString(),
                androidAppId = APP_ID,
                maxResults = MAX_RESULTS
            ),
            mapper = mapper
        )
    }
}
