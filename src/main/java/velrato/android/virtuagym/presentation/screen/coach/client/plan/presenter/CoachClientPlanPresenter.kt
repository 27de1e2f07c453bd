/*
 * Shows a coach's plan screen for the selected client through the View interface, which the host
 * must assign before any method here runs. A calendar redirect clears the calendar, shows the
 * changed diary item, and may queue a confirmation text chosen by the diary view type. Pull to
 * refresh enqueues a unique sync of the selected client. After subscribeToSyncEvents has
 * registered on the SyncBus, the sync-finished event stops the spinner, reloads the cards and
 * rechecks the tab tip. Both error observables are handed to result actions that hold a reference
 * back to this presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter

import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.pro.sportgooi.R
import app.coachclientplan.CoachClientPlanResultAction
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper
import velrato.android.ui.activity.presentation.screen.activity.browser.Flow
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientSyncFinishedAction
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class CoachClientPlanPresenter @Inject constructor() : Presenter() {
    lateinit var view: View

    @Inject lateinit var syncBus: SyncBus

    @Inject lateinit var userDetails: UserDetails

    @Inject lateinit var tabTipPrefsInteractor: TabTipPrefsInteractor
    @Inject lateinit var syncWorkerManager: SyncWorkerManager
    @Inject lateinit var confirmationTextFactory: ConfirmationTextFactory
    @Inject lateinit var activityBrowserResultSimpleHelper: ActivityBrowserResultSimpleHelper

    /**
     * Holds the sync bus subscriptions made in subscribeToSyncEvents; each call to it adds three
     * more.
     */
    val subscriptions = CompositeSubscription()

    interface View {
        fun hideLoading()

        fun updateCards()

        fun clearCalendar()

        fun showEmptyState()

        fun showDiaryItem(data: DiaryModifiedActivitiesData, openMonthView: Boolean)

        fun showMessage(confirmation: String)

        fun hideRefreshing()

        fun showTabTip()

        fun showActivateCard()
    }

    /**
     * The tip needs both a selected client and the stored flag, and the flag reads as true until
     * something stores false.
     */
    fun showTabTip() {
        val showTabTip = VelratoAppBase.prefs
            .getBoolean("coach.tab_tip_coach_plan_enabled", true)

        if (userDetails.hasSelectedCoachClient && showTabTip) {
            view.showTabTip()
        }
    }

    /**
     * Only view types 5 to 8 queue a message; any other type, or an event flow other than booked
     * or cancelled, shows the item with no confirmation.
     */
    fun showRedirectConfirmation(data: CalendarWidget.RedirectData) {
        view.clearCalendar()

        view.showDiaryItem(data.diaryData, data.openMonthView)

        when (data.diaryData.diaryViewType) {
            8 ->
                showConfirmation(
                    confirmationTextFactory.addedActivitiesText(
                        data.diaryData.amountOfActivities,
                        data.diaryData.timestamp
                    )
                )

            6 ->
                showConfirmation(confirmationTextFactory.resourceRetriever.getString(R.string.confirmation_added_workout))

            // Events pick their text by flow, so this one view type can give either a joined or a
            // cancelled message.
            5 ->
                when (data.diaryData.eventFlow) {
                    Flow.EVENT_BOOKED ->
                        showConfirmation(
                            confirmationTextFactory.joinedEventText(
                                data.diaryData.eventName,
                                data.diaryData.timestamp
                            )
                        )

                    Flow.EVENT_CANCELLED ->
                        showConfirmation(
                            confirmationTextFactory.cancelledEventText(
                                data.diaryData.eventName,
                                data.diaryData.timestamp
                            )
                        )

                    else -> {}
                }

            // Unlike the branches above, this text comes from a format string filled with the day
            // label of the timestamp.
            7 ->
                showConfirmation(
                    confirmationTextFactory.resourceRetriever.resources.getString(
                        R.string.confirmation_added_video_workout,
                        confirmationTextFactory.dayLabel(data.diaryData.timestamp)
                    )
                )

            else -> {}
        }
    }

    fun showConfirmation(message: String) {
        // Empty text is dropped. Otherwise the message waits 100 * 5 = 500 ms inside the
        // presenter's scope before it reaches the view, so it lands after the diary item is shown.
        if (message.isNotEmpty()) {
            scope.launch {
                delay(100 * 5.toLong())
                view.showMessage(message)
            }
        }
    }

    /**
     * Pulling to refresh syncs the selected client; the sync finished event hides the spinner and
     * updates the cards.
     */
    fun onPullToRefresh() {
        syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
    }

    /**
     * Each error observable gets its own CoachClientPlanResultAction; the two differ only in their
     * second argument.
     */
    fun subscribeToSyncEvents() {
        subscriptions.add(
            syncBus.subscribeOnMainThread(SyncBus.sNoConnectionErrorObservable, 
                CoachClientPlanResultAction(
                    this,
                    0
                )
            )
        )

        subscriptions.add(
            syncBus.subscribeOnMainThread(SyncBus.sHttpErrorObservable, 
                CoachClientPlanResultAction(
                    this,
                    1
                )
            )
        )

        // Rechecking the tip after every finished sync lets it appear once a client has been
        // selected.
        subscriptions.add(syncBus.subscribeSyncFinished(object : CoachClientSyncFinishedAction() {
            override fun onSyncFinished() {
                view.hideRefreshing()
                view.updateCards()

                showTabTip()
            }
        }))
    }

    companion object

}
