/*
 * Fills the notification settings screen from the result of an Rx load, or shows the error state
 * when the load fails. The kind given at construction picks the branch. A successful result
 * carries a flag and a UserSettings object. The flag picks the enabled or disabled state, and each
 * setting drives one toggle. The reminder time and the workout reminder toggle come from the
 * presenter's reminder controller instead of the loaded settings.
 */
package app.notification

import android.text.format.DateFormat

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.virtuagym.presentation.screen.settings.notification.presenter.NotificationSettingsPresenter

import rx.functions.Action1

class NotificationSettingsAction(
    private val presenter: NotificationSettingsPresenter,
    private val kind: Int
) : Action1<Any> {

    // kind 0 handles a loading error; any other value receives the loaded settings
    override fun call(t: Any?) {
        when (kind) {
            // The error branch hides the loader and always shows the retry dialog and the
            // disclaimer, whatever the connection state.
            0 -> {
                presenter.view.hideLoading()
                presenter.view.showRetryDialog()
                presenter.view.showDisclaimer()
                // The no-connection message is shown here only when the network detector reports no
                // connection.
                if (!presenter.networkDetector.isConnected()) {
                    presenter.view.showNoConnection()
                }
            }
            else -> {
                // Unchecked cast: the emitted value must be a Pair whose first element is the
                // enabled flag and whose second element is the settings. Any other shape throws
                // here.
                val pair = t as Pair<Boolean, UserSettings>
                val userSettings = pair.second
                // The app-wide context is used only to ask whether the device is set to 24-hour
                // time when formatting the reminder time.
                val applicationContext = VelratoAppBase.instance.applicationContext
                val reminderTime = presenter.reminderNotificationController.getReminderTime()
                presenter.view.setReminderTimeText(
                        presenter.formatTime(reminderTime.hourOfDay, reminderTime.minutes, DateFormat.is24HourFormat(applicationContext))
                )
                presenter.view.setWorkoutRemindersEnabled(presenter.reminderNotificationController.isWorkoutReminderEnabled())
                // Each toggle is switched on only when its setting equals exactly 1. Any other
                // value, including 0, leaves it off.
                presenter.view.setEmailNotificationsEnabled(
                        userSettings.getSetting(UserSettings.UserSettingsOption.PUSH_SCHEDULE_EVENT_BOOKING) == 1
                )
                presenter.view.setActivityNotificationsEnabled(
                        userSettings.getSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_LIKES) == 1
                )
                presenter.view.setChallengeNotificationsEnabled(
                        userSettings.getSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG) == 1
                )
                presenter.view.setDigestNotificationsEnabled(
                        userSettings.getSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG) == 1
                )
                presenter.view.setLeaderboardNotificationsEnabled(
                        userSettings.getSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT) == 1
                )
                presenter.view.setCommentAfterBlogCommentChecked(
                        userSettings.getSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT) == 1
                )
                presenter.view.setMessageNotificationsEnabled(
                        userSettings.getSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_PRIVATE_MESSAGE) == 1
                )
                presenter.view.setSocialNotificationsEnabled(
                        userSettings.getSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_GROUP_MSG) == 1
                )
                presenter.view.setNewFollowerNotificationsEnabled(
                        userSettings.getSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_FOLLOWER) == 1
                )
                presenter.view.setPromotionalNotificationsEnabled(
                        userSettings.getSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_PROFILE_REACTION) == 1
                )
                presenter.view.setAwardNotificationsEnabled(
                        userSettings.getSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_ACHIEVEMENT) == 1
                )
                // Loading is hidden and the settings are shown before the connectivity checks, so
                // the retry dialog and the disclaimer appear over the filled-in screen.
                presenter.view.hideLoading()
                presenter.view.showSettings()
                // Connectivity is checked separately here and below, so the retry dialog and the
                // disclaimer each follow their own reading of the connection. While connected,
                // both are hidden.
                if (presenter.networkDetector.isConnected()) {
                    presenter.view.hideRetryDialog()
                } else {
                    presenter.view.showRetryDialog()
                }
                if (presenter.networkDetector.isConnected()) {
                    presenter.view.hideDisclaimerMessage()
                } else {
                    presenter.view.showDisclaimer()
                }
                // The pair's flag chooses between the enabled and the disabled presentation of the
                // whole screen.
                if (pair.first) {
                    presenter.view.showEnabledState()
                } else {
                    presenter.view.showDisabledState()
                }
            }
        }
    }
}
