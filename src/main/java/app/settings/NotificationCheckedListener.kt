/*
 * Writes each notification switch change either to the presenter's model or to shared boolean
 * preferences, with the index choosing the target. Indexes 1 to 4 and 7 to 13 each map to one user
 * settings option, and 0 and 6 store preference flags directly. Any other index acts as the master
 * switch: it saves the global flag, toggles workout reminders, deletes or loads the device
 * registration, and passes the result to a closure whose subscription the presenter keeps.
 */
package app.settings

import android.widget.CompoundButton
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.virtuagym.presentation.screen.settings.notification.presenter.NotificationSettingsPresenterOnNotificationsCheckedSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsActivity
import rx.Single
import rx.internal.util.ScalarSynchronousSingle

// The index selects which notification setting this listener updates.
class NotificationCheckedListener(val activity: NotificationSettingsActivity, val index: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        when (index) {
            0 -> {
                activity.presenter.model
                // Vibration on push is kept only as a local preference flag, with no user settings
                // option involved.
                VelratoAppBase.prefs.putBoolean("profile.vibrate_on_push", checked)
            }
            1 -> activity.presenter.model.setUserSettingsOption(UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_GROUP_MSG, checked)

            2 -> activity.presenter.model.setUserSettingsOption(UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_FOLLOWER, checked)

            3 -> activity.presenter.model.setUserSettingsOption(UserSettings.UserSettingsOption.PUSH_SOCIAL_PROFILE_REACTION, checked)

            4 -> activity.presenter.model.setUserSettingsOption(UserSettings.UserSettingsOption.PUSH_SOCIAL_ACHIEVEMENT, checked)

            // Index 5 uses the model's workout reminder setter instead of a settings option, which
            // is the same call the master switch makes.
            5 -> activity.presenter.model.setWorkoutReminderEnabled(checked)

            6 -> {
                activity.presenter.model
                VelratoAppBase.prefs.putBoolean("usersettings.reminder.joined_events.enabled", checked)
            }
            7 -> activity.presenter.model.setUserSettingsOption(UserSettings.UserSettingsOption.PUSH_SCHEDULE_EVENT_BOOKING, checked)

            8 -> activity.presenter.model.setUserSettingsOption(UserSettings.UserSettingsOption.PUSH_SOCIAL_LIKES, checked)

            9 -> activity.presenter.model.setUserSettingsOption(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG, checked)

            10 -> activity.presenter.model.setUserSettingsOption(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG, checked)

            11 -> activity.presenter.model.setUserSettingsOption(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT, checked)

            12 -> activity.presenter.model.setUserSettingsOption(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT, checked)

            13 -> activity.presenter.model.setUserSettingsOption(UserSettings.UserSettingsOption.PUSH_SOCIAL_PRIVATE_MESSAGE, checked)

            else -> {
                val presenter = activity.presenter
                val model = presenter.model
                // The flag and the workout reminder are updated synchronously, before the
                // registration Single is subscribed.
                VelratoAppBase.prefs.putBoolean("notifications_enabled", checked)
                model.setWorkoutReminderEnabled(checked)
                val single: Single<Int>
                // Turning off deletes the registration token at once and emits 0 synchronously.
                // Turning on emits 1 only after loadRegistration succeeds, so the closure receives
                // 0 for off and 1 for on.
                if (!checked) {
                    model.deviceRegistrationDataMapper.deleteRegistrationToken()
                    single = ScalarSynchronousSingle.create(0)
                } else {
                    single = model.deviceRegistrationDataMapper.loadRegistration().map { 1 }
                }
                val subscription = single.subscribeOnSuccess(
                    NotificationSettingsPresenterOnNotificationsCheckedSubscriptionClosure(checked, presenter))
                // The subscription is stored on the presenter, because this listener keeps no
                // reference to it.
                presenter.subscriptions.add(subscription)
            }
        }
    }
}
