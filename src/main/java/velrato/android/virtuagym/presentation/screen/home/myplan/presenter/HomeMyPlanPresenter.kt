/*
 * Presenter for the home plan screen, driving a passive View through the interface below. A full
 * sync runs, and its callbacks hide loading and refresh the habits. The habits header is built
 * from the user's first name and whether any habit this week is completed. A habits prompt is
 * shown once when the user has no habits, and calendar redirect data becomes a delayed
 * confirmation message. The view field must be set before any method runs, and view.isViewActive
 * gates most of the habit, prompt and tracking work.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.observeWorkState
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.features.habits.domain.HabitCompletedDialogInteractor
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.ui.activity.presentation.screen.activity.browser.Flow
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

@Suppress("DEPRECATION")
class HomeMyPlanPresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Callbacks the presenter drives; isViewActive is the only member that returns a value, and
     * the presenter queries it before refreshing habits, showing the prompt or tracking the
     * screen.
     */
    interface View {
        fun hideHabitsList()
        fun showHabitsHeader()
        fun hideHabitsHeader()
        fun setHabitsUser(name: String, showCheckmark: Boolean)
        fun showEmptyState()
        fun showHabitsLoaded()
        fun showHabitsPrompt()
        fun hideCalendarHint()
        fun showMessage(message: String)
        fun isViewActive(): Boolean
        fun refreshCalendar()
        fun onFullSyncFinished()
        fun clearRedirect()
        fun showRedirectData(diaryModifiedActivitiesData: DiaryModifiedActivitiesData, isRedirectToMonth: Boolean)
        fun hideLoading()
    }

    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var habitCompletedDialogInteractor: HabitCompletedDialogInteractor
    @Inject lateinit var habitWeekInteractor: HabitWeekInteractor
    @Inject lateinit var habitInteractor: HabitInteractor
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var syncWorkerManager: SyncWorkerManager
    @Inject lateinit var diaryEventItemInteractor: DiaryEventItemInteractor
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var confirmationTextFactory: ConfirmationTextFactory
    @Inject lateinit var syncBus: SyncBus

    /**
     * Set to true after the prompt is actually shown; refreshHabits then stops marking the prompt
     * as pending.
     */
    var habitsPromptShown = false
    /**
     * Records that the prompt is owed; it is never cleared after showing, so habitsPromptShown
     * alone stops repeats.
     */
    var habitsPromptPending = false

    /**
     * Must be assigned before any method that touches the view, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    fun showHabitsPromptIfPending() {
        if (habitsPromptPending && !habitsPromptShown) {
            // If the view is inactive, the pending flag stays set, so a later call can still show
            // the prompt.
            if (view.isViewActive()) {
                view.showHabitsPrompt()
                habitsPromptShown = true
            }
        }
    }

    /**
     * Brings the plan up to date with a full sync; the sync's outcome hides the loading state and,
     * on success, reloads the habits and the widgets.
     */
    fun refreshViews() {
        // The closures are passed positionally; the second one receives a SyncFailure and only
        // hides loading. The first one's habits refresh does nothing unless the view is active
        // when the sync ends.
        syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.FULL_SYNC.type).observeWorkState(
                HomeMyPlanPresenterQueueFullSyncClosure(this),
                HomeMyPlanPresenterQueueFullSyncClosure2(this),
                HomeMyPlanPresenterQueueFullSyncClosure3(this))
    }

    /**
     * Does nothing while the view is inactive. With habits disabled the header is rebuilt
     * unchecked; otherwise the work runs in the presenter scope.
     */
    fun refreshHabits() {
        if (view.isViewActive()) {
            if (clubFeatures.isHabitsEnabled()) {
                scope.launch {
                    // A user with habits gets this week's enabled habits loaded; a user without
                    // any gets the prompt flagged and possibly shown.
                    if (habitInteractor.hasHabits()) {
                        scope.launch {
                            val habits = habitWeekInteractor.getEnabledHabitsForWeek(Timestamp.now())
                            handleCompletedHabits(habits)
                            // The checkmark depends on any habit being completed. For example,
                            // habits [done, not done] give true, and an empty list gives false.
                            updateHabitsHeader(habits.any { it.isCompleted() })
                        }
                    } else {
                        if (!habitsPromptShown) {
                            habitsPromptPending = true
                            showHabitsPromptIfPending()
                        }
                    }
                }
            } else {
                // With habits off, the header is built as if nothing was checked, so it is hidden.
                updateHabitsHeader(false)
            }
        }
    }

    fun showRedirectConfirmation(redirectData: CalendarWidget.RedirectData) {
        // Clears the current redirect first, then hands the diary data and the month flag to the
        // view before any message is queued.
        view.clearRedirect()

        view.showRedirectData(redirectData.diaryData, redirectData.openMonthView)

        // show confirmation message
        val diaryData = redirectData.diaryData
        // Only view types 8, 6, 5 and 7 produce a message. Any other value, or type 5 with a flow
        // other than booked or cancelled, shows nothing.
        when (diaryData.diaryViewType) {
            8 -> showConfirmation(confirmationTextFactory.addedActivitiesText(diaryData.amountOfActivities, diaryData.timestamp))
            6 -> showConfirmation(confirmationTextFactory.resourceRetriever.getString(R.string.confirmation_added_workout))
            5 -> {
                if (diaryData.eventFlow == Flow.EVENT_BOOKED) {
                    showConfirmation(confirmationTextFactory.joinedEventText(diaryData.eventName, diaryData.timestamp))
                } else if (diaryData.eventFlow == Flow.EVENT_CANCELLED) {
                    showConfirmation(confirmationTextFactory.cancelledEventText(diaryData.eventName, diaryData.timestamp))
                }
            }
            7 -> showConfirmation(confirmationTextFactory.resourceRetriever.resources.getString(R.string.confirmation_added_video_workout, confirmationTextFactory.dayLabel(diaryData.timestamp)))
        }
    }

    fun updateHabitsHeader(hasChecked: Boolean) {
        val userName = userDetails.firstName
        // An empty name or "-" counts as no name. For example, firstName "-" hides the header
        // without calling setHabitsUser.
        if (userName.isNotEmpty() && userName != "-") {
            if (hasChecked) {
                view.showHabitsHeader()
                view.setHabitsUser(userName, true)
            } else {
                view.hideHabitsHeader()
                view.setHabitsUser(userName, false)
            }
        } else {
            view.hideHabitsHeader()
        }
    }

    fun trackCalendarScreen() {
        if (view.isViewActive()) {
            analyticsInteractor.trackScreen(AnalyticsScreen.HOME_CALENDAR)
        }
    }

    fun showConfirmation(message: String) {
        // Empty text is dropped, so no coroutine is launched for it.
        if (message.isNotEmpty()) {
            scope.launch {
                // The message reaches the view 500 ms after the call, inside the presenter scope,
                // not immediately.
                delay(500)
                view.showMessage(message)
            }
        }
    }

    /**
     * Shared by refreshHabits and HomeMyPlanPresenterEnableDefaultHabitsClosure; hands the week's
     * habits to the completed-habit dialog interactor.
     */
    internal suspend fun handleCompletedHabits(habits: List<HabitWeek>) {
        habitCompletedDialogInteractor.checkAndShowDialog(habits)
    }

    val subscriptions = CompositeSubscription()

    companion object {}
}
