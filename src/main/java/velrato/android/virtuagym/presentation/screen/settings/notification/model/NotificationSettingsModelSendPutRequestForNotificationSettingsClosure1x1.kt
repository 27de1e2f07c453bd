/*
 * Success callback for saving notification settings; it ignores the response and only writes a log
 * line.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.model

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.logging.Logger

object NotificationSettingsModelSendPutRequestForNotificationSettingsClosure1x1 : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        Logger.logWithDefaultTag("Notification settings sent")
    }
}
