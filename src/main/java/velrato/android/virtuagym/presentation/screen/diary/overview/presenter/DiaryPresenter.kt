/*
 * Loads a scrolling diary list in date chunks around a chosen day. reloadDiaryFromDay queries the
 * earliest and latest dated rows, stores them as diaryStartDay and diaryEndDay, and launches the
 * first load in the presenter scope. loadInitialDiaryDays fills the first window and adds headers
 * and an end marker. loadFutureDiaryItems and loadPastDiaryItems then widen
 * loadedStartDay/loadedEndDay by about three months per call until itemCount reaches
 * ITEM_LOAD_LIMIT or a bound is passed. The chunk loaders dereference the bounds with !!, so they
 * must run only after the range query has set them.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.presenter

import android.view.Menu
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.runDelayed
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryCalenderEndItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryHeaderItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemClickInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import app.rx.dispatch.TaskDispatchFunc
import app.data.rxmap.CursorQueryRunner
import rx.subscriptions.CompositeSubscription

class DiaryPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var diaryItemInteractor: DiaryItemInteractor

    @Inject
    lateinit var diaryItemClickInteractor: DiaryItemClickInteractor

    @Inject
    lateinit var confirmationTextFactory: ConfirmationTextFactory

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor

    /**
     * Callbacks the presenter drives: setItems replaces the whole list, while appendFutureItems
     * and prependPastItems extend it at either end.
     */
    interface View {
        fun setItems(items: List<ListItem>)
        fun scrollToItem(item: ListItem)
        fun showMonthTitle(dateInMonth: Timestamp?)
        fun showLoader()
        fun hideLoader()
        fun appendFutureItems(items: List<ListItem>)
        fun prependPastItems(items: List<ListItem>)
        fun setupTodayMenuItem(menu: Menu?, dayNumber: Int)
        fun showConfirmation(message: String)
        val startDay: Timestamp
        val modifiedActivitiesData: DiaryModifiedActivitiesData?
        fun clearModifiedActivitiesData()
    }
    /**
     * Must be assigned before any load or loader call, since every one of those paths calls into
     * it.
     */
    lateinit var view: View

    /**
     * The first and last day that have diary data; null until reloadDiaryFromDay has queried them.
     */
    var diaryEndDay: Timestamp? = null
    var diaryStartDay: Timestamp? = null
    /**
     * Changed only through showLoader and hideLoader.
     */
    var isLoaderShown = false
    /**
     * Running total over the initial, future and past loads; reaching ITEM_LOAD_LIMIT ends the
     * recursive chunk loading.
     */
    var itemCount: Int = 0
        private set
    /**
     * Edges of the date range already requested; reloadDiaryFromDay sets loadedEndDay before the
     * initial load reads it.
     */
    internal var loadedStartDay: Timestamp = Timestamp.now()
    internal var loadedEndDay: Timestamp = Timestamp.now()
    /**
     * Passed back into getDiaryItemsForDays so each chunk continues from the day item already
     * shown at that edge.
     */
    private var pastCursor = Timestamp.now()
    private var futureCursor = Timestamp.now()

    /**
     * Holds the range query and delayed confirmations, so clearSubscriptions unsubscribes them
     * together.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * The chunk load that is running now, so a newer scroll request can cancel it.
     */
    private var pendingLoad: Job? = null

    companion object {

        // Including loaded past and future days
        const val ITEM_LOAD_LIMIT = 40
    }

    /**
     * Expects loadedEndDay to be set already, so the first window runs from startDay to that day.
     */
    internal suspend fun loadInitialDiaryDays(startDay: Timestamp, modifiedActivitiesData: DiaryModifiedActivitiesData?) {
        loadedStartDay = startDay
        val items = diaryItemInteractor.getDiaryItemsForDays(loadedStartDay, loadedEndDay, null, shouldAddDividerAtTop = true).toMutableList()
        if (items.isNotEmpty()) {
            // Assumes the first returned item is a DiaryDayItem.
            val firstDay = (items.first() as DiaryDayItem).timestamp
            // Headers are added so startDay shows even without entries: startDay 10 March with
            // data first on 14 March prepends headers for 10 March; data first on 2 April also
            // inserts an April month divider.
            if (!firstDay.isSameDay(startDay)) {
                items.addAll(0, diaryItemInteractor.createHeaderItems(startDay))
                if (!firstDay.isSameMonth(startDay)) {
                    // Index 2 assumes createHeaderItems returned two items; the day header for
                    // firstDay then sits between them and the day items when the month differs.
                    items.add(2, diaryItemInteractor.createMonthDividerItem(firstDay))
                }
            }
        } else {
            // With no data in the window, the startDay headers are the whole content.
            items.addAll(0, diaryItemInteractor.createHeaderItems(startDay))
        }

        // pastCursor and futureCursor are passed back into getDiaryItemsForDays so each chunk
        // continues from the edge already shown.
        pastCursor = startDay
        // Falls back to now when the window holds no day item.
        futureCursor = (
            items.lastOrNull {
                it is DiaryDayItem
            } as DiaryDayItem?
            )?.timestamp ?: Timestamp.now()

        items.add(DiaryCalenderEndItem())

        // The first item is marked selected only when no modified-activities data is passed in.
        if (modifiedActivitiesData == null) {
            (items.first() as DiaryHeaderItem?)?.isSelected = true
        }

        itemCount = items.size
        view.setItems(items)
        view.scrollToItem(items.first())
        // With 12 items, for example, 12 < 40, so future chunks are loaded to fill the list.
        if (itemCount < ITEM_LOAD_LIMIT) {
            loadFutureDiaryItems()
        } else {
            hideLoader()
        }
    }

    private fun hideLoader() {
        isLoaderShown = false
        view.hideLoader()
    }

    private fun showLoader() {
        isLoaderShown = true
        view.showLoader()
    }

    internal suspend fun loadFutureDiaryItems() {
        // Records the calling coroutine's Job so cancelPendingLoad can cancel the whole recursive
        // chain.
        pendingLoad = coroutineContext[Job]
        // Stops once the loaded end has reached diaryEndDay.
        if (!loadedEndDay.isBefore(diaryEndDay!!)) {
            hideLoader()
            return
        }
        val chunkSize = 3
        // The next window runs from the day after loadedEndDay to three months plus one day past
        // it: 30 June gives 1 July to the end of 1 October.
        val newEndDay = Timestamp.fromMillis(loadedEndDay.getCalendar(loadedEndDay).apply {
            add(Calendar.MONTH, chunkSize)
            add(Calendar.DAY_OF_YEAR, 1)
        }.timeInMillis).endOfDay()

        val newStartDay = Timestamp.fromMillis(loadedEndDay.getCalendar(loadedEndDay).apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }.timeInMillis)

        val items = diaryItemInteractor.getDiaryItemsForDays(newStartDay, newEndDay, futureCursor, shouldAddDividerAtTop = true).toMutableList()
        view.appendFutureItems(items)

        // Advanced even when the chunk is empty, so the next call moves past months without data.
        loadedEndDay = newEndDay
        itemCount += items.size

        // An empty chunk keeps the previous cursor.
        if (items.isNotEmpty()) {
            futureCursor = (
                items.lastOrNull {
                    it is DiaryDayItem
                } as DiaryDayItem?
                )?.timestamp ?: Timestamp.now()
        }

        if (itemCount < ITEM_LOAD_LIMIT) {
            loadFutureDiaryItems()
        } else {
            hideLoader()
        }
    }

    internal suspend fun loadPastDiaryItems() {
        // Don't load anything if we've already loaded everything from the past
        pendingLoad = coroutineContext[Job]
        // Stops once the loaded start is not after diaryStartDay.
        if (!loadedStartDay.isAfter(diaryStartDay!!)) {
            hideLoader()
            return
        }

        val chunkSize = 3
        // Mirrors the future window backwards: loadedStartDay 1 April gives 31 December to 31
        // March.
        val newStartDay = Timestamp.fromMillis(loadedStartDay.getCalendar(loadedStartDay).apply {
            add(Calendar.MONTH, -chunkSize)
            add(Calendar.DAY_OF_YEAR, -1)
        }.timeInMillis)

        val newEndDay = Timestamp.fromMillis(loadedStartDay.getCalendar(loadedStartDay).apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }.timeInMillis)
        val items = diaryItemInteractor.getDiaryItemsForDays(newStartDay, newEndDay, pastCursor, shouldAddDividerAtTop = false).toMutableList()

        view.prependPastItems(items)

        loadedStartDay = newStartDay
        itemCount += items.size

        if (items.isNotEmpty()) {
            // Assumes the first returned item is a DiaryDayItem, which becomes the earliest day
            // shown.
            pastCursor = (items.first() as DiaryDayItem).timestamp
        }
        if (itemCount < ITEM_LOAD_LIMIT) {
            loadPastDiaryItems()
        } else {
            hideLoader()
        }
    }

    /**
     * Entry point for a full reload: shows the loader, finds the diary bounds, then starts the
     * initial load.
     */
    fun reloadDiaryFromDay(scrollToDay: Timestamp, modifiedActivitesData: DiaryModifiedActivitiesData?) {
        showLoader()

        @Suppress("MagicNumber")
        val repo = diaryItemInteractor.diaryActivityItemRepository
        // The inner union takes min and max of actinst timestamps and club_event starts; the outer
        // MIN/MAX picks the overall earliest and latest, filtered to the user's non-deleted
        // actinst rows with a timestamp.
        val queryBuilder = SqlQueryBuilder()
            .selectColumns("MIN(min) as start, MAX(max) as end")
            .from(
                "(SELECT MAX(timestamp) as max, MIN(timestamp) as min FROM actinst UNION ALL SELECT MAX(start) as max, MIN(start) as min FROM club_event)"
            )
            .leftJoin("actinst")
            .where(repo.qualifyActinstColumn(ActivityTable.userId))
            .equalTo(repo.userDetails.userId)
            .and(repo.qualifyActinstColumn(ActivityTable.deleted))
            .equalTo(0)
            .and(repo.qualifyActinstColumn(ActivityTable.timestamp))
            .isNotNull()
            .build()
        // The query runs off the main thread and the result arrives on the main thread; the first
        // list entry is read as the start and the last as the end.
        subscriptions.add(CursorQueryRunner
            .run(queryBuilder)
            .map(TaskDispatchFunc(repo))
            .ioToMainSingle()
            .subscribeOnSuccess { result ->
                @Suppress("UNCHECKED_CAST")
                val diaryDaysRange = result as List<Timestamp>
                val startDay = diaryDaysRange.first()
                val endDay = diaryDaysRange.last()

                // A time of zero or less (no data) falls back to scrollToDay, so the chunk loaders
                // stop at once on that side.
                diaryStartDay = if (startDay.timeInMillis <= 0L) scrollToDay else startDay
                diaryEndDay = if (endDay.timeInMillis <= 0L) scrollToDay else endDay

                @Suppress("MagicNumber")
                loadedEndDay = Timestamp.fromMillis(scrollToDay.getCalendar(scrollToDay).apply {
                    add(Calendar.MONTH, 3)
                }.timeInMillis).endOfDay()
                // Launched in the presenter scope, so cancelPendingLoad can cancel it through the
                // Job it records.
                scope.launch(
                    block = DiaryPresenterReloadDiaryFromDaySubscriptionClosure1x1(this, scrollToDay, modifiedActivitesData)
                )
            }
        )
    }

    fun coroutineScope(): CoroutineScope = scope

    /**
     * Clearing the reference keeps a later call from cancelling a job that has already ended.
     */
    fun cancelPendingLoad() {
        pendingLoad?.cancel()
        pendingLoad = null
    }

    /**
     * Unsubscribes every held subscription while leaving the composite usable for later adds.
     */
    fun clearSubscriptions() {
        subscriptions.clear()
    }

    /**
     * A chunk load still running when the screen leaves is cancelled; it is loaded again on scroll.
     */
    fun onPause() {
        cancelPendingLoad()
    }

    fun showConfirmation(message: String) {
        // An empty message shows nothing; otherwise it appears after 500 ms, and the delayed task
        // sits in subscriptions so clearSubscriptions unsubscribes it.
        if (message.isNotEmpty()) {
            subscriptions.add(
                runDelayed({ view.showConfirmation(message) }, 500L)
            )
        }
    }
}
