package velrato.android.virtuagym.data.notification.reminder

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem
import kotlinx.coroutines.CoroutineScope
import rx.Single

/**
 * Loads the diary event items for the given timestamp and wraps them in a [Single].
 */
class ReminderNotificationControllerScheduleUpcomingBookedEventReminderClosure1x1(
        private val controller: ReminderNotificationController,
        private val timestamp: Timestamp?
) : suspend (CoroutineScope) -> Single<List<DiaryEventItem>> {

    /**
     * Runs the suspend lookup and returns its result in an already completed Single; a null
     * timestamp looks up the events from now on.
     */
    override suspend fun invoke(scope: CoroutineScope): Single<List<DiaryEventItem>> {
        val diaryDayEventItems = controller.diaryEventItemInteractor.getDiaryDayEventItemsForTimeframe(timestamp ?: Timestamp.now(), null)
        return Single.just(diaryDayEventItems)
    }
}
