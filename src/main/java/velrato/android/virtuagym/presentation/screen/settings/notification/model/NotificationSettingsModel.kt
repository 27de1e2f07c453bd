/*
 * Holds the user's notification settings in memory and links them to the settings API, the device
 * registration store, preferences and the reminder alarms. userSettings starts as null. Until it
 * is set, setUserSettingsOption and sendPutRequestForNotificationSettings do nothing. Changes made
 * through setUserSettingsOption stay local until sendPutRequestForNotificationSettings is called.
 * The workout reminder toggle does not touch userSettings: it writes a preference and then either
 * reschedules or cancels the alarm.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.model

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester
import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.reminder.AlarmReceiver
import javax.inject.Inject

class NotificationSettingsModel @Inject constructor() {

    @field:Inject
    lateinit var userSettingsRequester: UserSettingsRequester
    @field:Inject
    lateinit var deviceRegistrationDataMapper: DeviceRegistrationDataMapper
    @field:Inject
    lateinit var reminderNotificationController: ReminderNotificationController

    /**
     * Stays null until the loaded settings are assigned.
     */
    var userSettings: UserSettings? = null

    /**
     * Reads the stored registration on each access and counts the device as registered if it has
     * either a token or a remote id; only when both are null is the result false.
     */
    val isRegistered: Boolean
        get() {
            val registration = deviceRegistrationDataMapper.getRegistration()
            return (registration.registrationToken != null || registration.remoteGuid != null)
        }

    /**
     * Stores the flag as an integer, so true becomes 1 and false becomes 0. Nothing is sent to the
     * server here.
     */
    fun setUserSettingsOption(settingsOption: UserSettings.UserSettingsOption, enabled: Boolean) {
        userSettings?.settings?.set(settingsOption, if (enabled) 1 else 0)
    }

    /**
     * Sends the settings as they stand (PUT user/settings); does nothing before they are loaded.
     */
    fun sendPutRequestForNotificationSettings() {
        val settings = userSettings ?: return
        userSettingsRequester.saveUserSettings(settings)
                .subscribeOnSuccess(NotificationSettingsModelSendPutRequestForNotificationSettingsClosure1x1)
    }

    fun setWorkoutReminderEnabled(enabled: Boolean) {
        // The preference is written before the alarm is rescheduled or cancelled.
        VelratoAppBase.prefs.putBoolean("usersettings.reminder.workout.enabled", enabled)
        if (enabled) {
            reminderNotificationController.rescheduleWorkoutReminder()
        } else {
            reminderNotificationController.cancelAlarm(AlarmReceiver::class.java, ReminderNotificationController.ALARM_TYPE_WORKOUT_REMINDER)
            Logger.logWithDefaultTag("cancelWorkoutReminder: reminder for workouts cancelled")
        }
    }
}
