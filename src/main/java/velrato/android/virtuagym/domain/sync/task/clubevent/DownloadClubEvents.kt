/*
 * Runs as an RxJava Single source that downloads the user's club events, replaces the stored
 * events with them, and resets the upcoming booked-event reminder. The work runs inside
 * runBlocking, so the subscribing thread waits for the fetch and the reminder scheduling. Success
 * is reported with the value 0 through a timestamp-updating action, and any throwable goes to the
 * sync error handler.
 */
package velrato.android.virtuagym.domain.sync.task.clubevent

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.awaitSingle
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.api.clubevent.requester.ClubEventRequester
import velrato.android.virtuagym.domain.db.clubevent.ClubEventDataMapper
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent
import velrato.android.virtuagym.domain.reminder.AlarmReceiver
import velrato.android.virtuagym.domain.sync.timestamptracker.OnSuccessUpdateSyncTimestamp
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

open class DownloadClubEvents @Inject constructor() : Single.OnSubscribe<Number> {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var reminderNotificationController: ReminderNotificationController
    @Inject lateinit var requester: ClubEventRequester
    @Inject lateinit var dataMapper: ClubEventDataMapper

    /**
     * Open hook; by default it asks the requester for all events of the given user id.
     */
    open suspend fun fetchClubEvents(userId: Long): List<ClubEvent> {
        return requester.fetchAllEvents(userId)
    }

    // region Returns
    open fun createSyncSuccessAction(singleSubscriber: SingleSubscriber<in Number>): OnSuccessLogTime<in Number> {
        // Wraps the subscriber with the booked club event timestamp option and a finish message.
        return OnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "club events downloaded : sync task finished",
            SyncTimestampTracker.Options.BOOKED_CLUB_EVENT
        )
    }
    // endregion

    override fun call(singleSubscriber: SingleSubscriber<in Number>) {
        runBlocking {
            try {
                val clubEventList = fetchClubEvents(userId = userDetails.userId.toLong())
                dataMapper.replaceClubEvents(clubEventList)

                // Cancelling before rescheduling makes the reminder reflect the events just
                // stored; awaitSingle holds the block until scheduling completes.
                reminderNotificationController.cancelAlarm(AlarmReceiver::class.java, ReminderNotificationController.ALARM_TYPE_UPCOMING_BOOKED_EVENT_REMINDER)
                Logger.logWithDefaultTag("Notification: all reminders for booked events cancelled")
                reminderNotificationController.scheduleUpcomingBookedEventReminder(null).awaitSingle()

                // The emitted count is always 0, not the number of events downloaded.
                createSyncSuccessAction(singleSubscriber).call(0)
            } catch (exception: Throwable) {
                OnSyncError(singleSubscriber).call(exception)
            }
        }
    }
}
