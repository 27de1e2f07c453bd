/*
 * Drives the notification settings screen. loadSettings fetches the user settings on the IO thread
 * and passes them through TaskDispatchFunc with the model. It then pairs the result with the
 * stored master switch and delivers the pair on the main thread to NotificationSettingsAction.
 * view must be assigned before loadSettings is called. Load subscriptions are gathered in one
 * CompositeSubscription so they can be cleared together. formatTime renders reminder times in
 * either a 24-hour or a 12-hour style.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.presenter

import app.notification.NotificationSettingsAction
import app.rx.dispatch.TaskDispatchFunc
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.presentation.screen.settings.notification.model.NotificationSettingsModel
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsView
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import java.util.Locale
import javax.inject.Inject

class NotificationSettingsPresenter @Inject constructor() : ScreenPresenter() {

    @field:Inject
    lateinit var model : NotificationSettingsModel
    @field:Inject
    lateinit var networkDetector: NetworkDetector
    @field:Inject
    lateinit var clubFeatures: ClubFeatures
    @field:Inject
    lateinit var reminderNotificationController: ReminderNotificationController
    @field:Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor
    @field:Inject
    lateinit var externalActionHandler: ExternalActionHandler

    val subscriptions = CompositeSubscription()

    /**
     * Must be set before loadSettings runs, or the first call to view throws.
     */
    lateinit var view : NotificationSettingsView

    /**
     * Loads the user settings (GET user/settings) into the model and shows them, with the master
     * switch as stored in prefs.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadSettings() {
        view.showLoading()
        subscriptions.add(model.userSettingsRequester.fetchUserSettings()
                .map(TaskDispatchFunc(model))
                .map { Pair(VelratoAppBase.prefs.getBoolean("notifications_enabled", true), it) }
                .ioToMainSingle()
                .subscribe(NotificationSettingsAction(this, 1), NotificationSettingsAction(this, 0) as Action1<Throwable>))
    }

    fun formatTime(hour: Int, minute: Int, is24HourFormat: Boolean) : String {
        return if (is24HourFormat) {
            // Locale.ENGLISH keeps the digits the same on every device, and minutes are
            // zero-padded: hour 9, minute 5 gives "9:05".
            String.format(Locale.ENGLISH, "%d:%02d", hour, minute)
        } else {
            // Hour 0 maps to 12am, hour 12 to 12pm, and hour 13 with minute 5 gives "1:05pm".
            val hourIn12HourFormat = if (hour % 12 == 0) 12 else (hour % 12)
            val amPmMarker = if (hour >= 12) "pm" else "am"
            String.format(Locale.ENGLISH, "%d:%02d%s", hourIn12HourFormat, minute, amPmMarker)
        }
    }
}
