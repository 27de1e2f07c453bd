/*
 * Routes view clicks to screen-specific handling by pairing an integer type code with a target
 * object. Each secondary constructor fixes the code for one target class, and onClick casts the
 * stored target back to that class before calling into its presenter, listener, navigator or a
 * static bus subject. One listener class can therefore serve every listed screen, list item and
 * widget. Adding a target takes both a new constructor and a when branch with the same code. The
 * listener holds a strong reference to its target for as long as it stays attached to a view.
 */
package app.dispatch

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import app.club.ClubDetailSyncAction
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.club.request.ClubAddApiRequestPut
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder
import velrato.android.ui.activity.presentation.screen.workout.overview.view.WorkoutItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.StrengthSetContainerView
import velrato.android.ui.activity.presentation.widget.dialog.activity.WorkoutCompleted
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarDayViewHolder
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CreateWorkoutDelegateAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.WorkoutPreviewViewHolder
import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.EditIntakeActivity
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist.SelectedCoachClientAdapter
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.survey.view.RegisterCoachSurveyFragment
import velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.view.CoachOverviewAdapter
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayEmptyDelegateAdapter
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewItemViewHolder
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementActivity
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityFragment
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.GroupCardGroupItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.launch
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.challenge.detail.presenter.ChallengeDetailPresenterJoinChallengeClosure
import velrato.android.virtuagym.presentation.screen.challenge.detail.presenter.ChallengeDetailPresenterJoinChallengeClosure2
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenterShowDeleteCheckinBarcodeWarningDialogClosure
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter.HeartRateMeasurementPresenterSaveMeasurementClosure

/**
 * The primary constructor is private, so a code can only be paired with a target through the typed
 * constructors below. That pairing is what keeps the unchecked `as` cast in each branch matching
 * the stored object.
 */
class ClickDispatcher private constructor(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // Codes 0 to 28 have explicit branches, and every other code reaches the else branch. A
        // target whose class differs from the one its branch expects throws ClassCastException at
        // the cast.
        when (type) {
            0 -> {
                val d = target as ActivityHistoryGraphItemViewHolder
                // the bus must be injected even though its subjects are static
                d.activityHistoryBus
                // The adapter position is read when the click happens, not when the holder was
                // bound, so it reflects where the item sits in the list at that moment.
                ActivityHistoryBus.graphItemClicks.onNext(d.GraphItemClicked(d.adapterPosition))
            }
            
            1 -> {
                val d = target as ActivityHistoryListItemViewHolder
                // the bus must be injected even though its subjects are static
                d.activityHistoryBus
                ActivityHistoryBus.listItemClicks.onNext(d.ListItemClicked(d.adapterPosition))
            }
            
            2 -> {
                val d = target as WorkoutItemViewHolder
                // The `!!` throws NullPointerException if the holder is clicked while no workout
                // item has been bound.
                d.listener.onItemClicked(d.workoutListItem!!)
            }
            
            3 -> {
                val d = target as ActivityListItemViewHolder
                // When no listener is set, the safe call skips the whole expression, so `item!!`
                // is only evaluated, and can only throw, when a listener exists.
                d.onItemClickedListener?.onItemClicked(d.item!!)
            }
            
            4 -> {
                val d = target as StrengthSetContainerView
                // The clicked view's index among the container's direct children identifies the
                // set. A view that is not a direct child gives -1. The listener must be non-null
                // or the `!!` throws.
                d.listener!!.onSetClicked(d.indexOfChild(view))
            }
            
            5 -> {
                val d = target as WorkoutCompleted
                // Dismissing while allowing state loss avoids the IllegalStateException that a
                // plain dismiss throws after the host's state has been saved.
                d.dismissAllowingStateLoss()
            }
            
            6 -> {
                val d = target as ActivityCalendarDayViewHolder
                // the bus must be injected even though its subjects are static
                d.pageBus
                ActivityCalendarPageBus.pageSubject.onNext(d.day)
            }
            
            7 -> {
                val d = target as RotatingSelectMuscleGroupView
                // The flag is flipped first and the view follows its new value. If the front was
                // visible, the flag becomes false and the back view is shown.
                d.presenter.frontVisible = !d.presenter.frontVisible
                if (d.presenter.frontVisible) {
                    d.presenter.view.showFrontView()
                } else {
                    d.presenter.view.showBackView()
                }
            }
            
            8 -> {
                val d = target as ActivityVideoView
                d.presenter.log("onVideoFrameClicked")
                if (d.presenter.isPlaybackStarted) {
                    // `pauseVideo(true)` is used only for pauses triggered by this tap.
                    // `play2DVideo()` resumes the paused state.
                    d.presenter.pauseVideo(true)
                } else {
                    d.presenter.play2DVideo()
                }
            }
            
            9 -> {
                val d = target as CreateWorkoutDelegateAdapter.CompactWorkoutActionViewHolder
                // the bus must be injected even though its subjects are static
                d.workoutBus
                WorkoutBus.unitSubject.onNext(Unit)
            }
            
            10 -> {
                val d = target as WorkoutPreviewViewHolder
                // A set listener takes precedence, and the bus subject only receives the item when
                // no listener is set. The same item is delivered either way.
                if (d.listener != null) {
                    d.listener!!.onWorkoutClick(d.item)
                } else {
                    // the bus must be injected even though its subjects are static
                    d.workoutBus
                    WorkoutBus.workoutPreviewSubject.onNext(d.item)
                }
            }
            
            11 -> {
                val d = target as ActivityBrowserActivity
                d.presenter.view.showErrorMessage()
            }
            
            12 -> {
                val d = target as ChallengeDetailActivity
                // Actions are offered unless the challenge is pro-only and the user is not pro.
                // For example, a pro-only challenge viewed by a non-pro user goes to the else
                // branch.
                if (!d.presenter.challenge.isProOnly || d.presenter.userDetails.isPro) {
                    d.presenter.view.showChallengeActions()
                    // Only a running challenge triggers a join request here. For any other
                    // challenge the actions are shown and nothing more happens.
                    if (d.presenter.challenge.isRunning) {
                        d.presenter.view.hideContent()
                        val block = ChallengeDetailPresenterJoinChallengeClosure(d.presenter)
                        val onSuccess = ChallengeDetailPresenterJoinChallengeClosure2(d.presenter)
                        // The join request and its response handling run in a coroutine launched
                        // on the presenter's scope, so the click handler returns before the
                        // request completes.
                        d.presenter.scope.launch {
                            try {
                                // The remote id is taken from the view's challenge, not from the
                                // presenter's. If the view holds no challenge, the `!!` throws
                                // inside the try and the click ends in showJoinError.
                                val response = block(d.presenter.view.challenge!!.remoteId)
                                if (response.isSuccessful) {
                                    onSuccess()
                                } else {
                                    // An unsuccessful response is logged and its message is shown
                                    // to the user, with the loader hidden first.
                                    val message = response.message()
                                    Logger.logMessage(message)
                                    d.presenter.view.hideLoader()
                                    d.presenter.view.showErrorMessage(message)
                                }
                            } catch (e: Throwable) {
                                // A thrown failure is recorded instead of being rethrown. The
                                // loader is hidden and the generic join error is shown instead of
                                // a response message.
                                Logger.recordThrowable(e)
                                d.presenter.view.hideLoader()
                                d.presenter.view.showJoinError()
                            }
                        }
                    }
                } else {
                    d.presenter.view.showLoader()
                }
            }
            
            13 -> {
                val d = target as CheckInCheckInBarcodeCreateActivity
                // Any exception from reading the fields, creating the barcode or inserting it is
                // shown as an id error carrying the exception's message. Insertion only runs when
                // creation returned normally.
                try {
                    val barcodeId = d.presenter.view.getBarcodeId()
                    val barcodeName = d.presenter.view.getBarcodeName()
                    val newBarcode = d.presenter.checkInBarcodeCreateInteractor.createBarcode(barcodeId, barcodeName)
                    d.presenter.insertBarcode(newBarcode)
                } catch (exception: Exception) {
                    d.presenter.view.showIdError(exception.message)
                }
            }
            
            14 -> {
                val d = target as CheckInBarcodesActivity
                // The prompt is built from string resources and only shown here. Deletion is left
                // to the closure registered as its listener.
                val prompt = d.presenter.dialogFactory.getPromptDialog(R.string.remove_item, R.string.remove_item_warning)
                prompt.setListener(CheckInBarcodesPresenterShowDeleteCheckinBarcodeWarningDialogClosure(d.presenter))
                prompt.show()
            }
            
            15 -> {
                val d = target as ClubDetailActivity
                // When there is no connection, the click does nothing at all: no loader, no
                // request and no message.
                if (d.presenter.networkDetector.isConnected()) {
                    d.presenter.view.showLoading()
                    if (d.presenter.clubDetailItem != null) {
                        // A PUT request carries the user's current club id and the detail item's
                        // club id. Success and error go to two ClubDetailSyncAction instances,
                        // told apart by their second argument.
                        val subscription = d.presenter.clubRequester.sendRequest(ClubAddApiRequestPut(d.presenter.clubRequester.userDetails.clubId, d.presenter.clubDetailItem!!.clubId)).ioToMainSingle().subscribe(ClubDetailSyncAction<ApiResponse>(d.presenter, 0), ClubDetailSyncAction<Throwable>(d.presenter, 1))
                        // The subscription is added to the presenter's subscriptions rather than
                        // dropped after it is created.
                        d.presenter.subscriptions.add(subscription)
                    }
                }
            }
            
            16 -> {
                val d = target as ClubFinderActivity
                // Pops the top entry of this activity's fragment back stack. The pop is
                // asynchronous and does nothing when the stack is empty.
                d.supportFragmentManager.popBackStack()
            }
            
            17 -> {
                val d = target as ClubSwitcherActivity
                // The club finder is opened with an empty list.
                d.presenter.navigator.openClubFinder(ArrayList())
            }
            
            18 -> {
                val d = target as IntakeCard
                val navigator = d.presenter.navigator
                // The intent targets the edit screen directly through the navigator's activity and
                // carries no extras.
                val intent = Intent(navigator.activity, EditIntakeActivity::class.java)
                navigator.activity.startActivity(intent)
            }
            
            19 -> {
                val d = target as SelectCoachClientActivity
                // With nothing selected, the progress indicator is hidden and no weights are
                // shown.
                if (d.presenter.coachClientSelectInteractor.hasSelection()) {
                    // `toList()` takes a snapshot, so later changes to `selectedItems` do not affect this
                    // loop.
                    val items = d.presenter.coachClientSelectInteractor.selectedItems.toList()
                    val userWeights = ArrayList<UserWeight>()
                    for (it in items) {
                        // Clients without a user id are skipped. For example, three selected
                        // clients with one null id produce two weights. Every weight uses the
                        // current user's weight unit and the client's id converted to Long.
                        val weight = it.client.userId?.let { userId -> UserWeight(userId.toLong(), it.client.weight, d.presenter.userDetails.weightUnit) }
                        if (weight != null) {
                            userWeights.add(weight)
                        }
                    }
                    // The weights are handed to the view in the same order as the snapshot of
                    // selected items.
                    d.presenter.view.showWeights(userWeights)
                } else {
                    d.presenter.view.hideProgress()
                }
            }
            
            20 -> {
                val d = target as SelectedCoachClientAdapter.ViewHolder
                d.clickListener.onItemClick(d.item)
            }
            
            21 -> {
                val d = target as RegisterCoachSurveyFragment
                // the bus must be injected even though its subjects are static
                d.presenter.bus
                // The create-account subject is signalled with a null payload.
                RegisterNewCoachBus.sCreateAccount.onNext(null)
            }
            
            22 -> {
                val d = target as CoachOverviewAdapter.CoachProfileViewHolder
                // The picture holder is looked up in the item view at click time and passed
                // together with the coach profile.
                d.listener.onCoachClick(d.item.coachProfile, d.itemView.findViewById<RelativeLayout>(R.id.coach_picture_holder))
            }
            
            23 -> {
                val d = target as DiaryActivity
                // Each now() call reads the clock separately, so the start day, end day and reload
                // day can differ by the time that passes between the calls.
                d.presenter.diaryStartDay = Timestamp.Factory.now()
                d.presenter.diaryEndDay = Timestamp.Factory.now()
                Timestamp.Factory.now()
                // Reloading starts from the current moment, with null as the second argument.
                d.presenter.reloadDiaryFromDay(Timestamp.Factory.now(), null)
            }
            
            24 -> {
                val d = target as DiaryDayEmptyDelegateAdapter.ViewHolder
                // The `!!` throws if the empty-day holder is clicked while no item is bound.
                d.listener.onItemClick(d.item!!)
            }
            
            25 -> {
                val d = target as GroupDetailActivity
                // Offline clicks show an error. Online clicks with no current group do nothing.
                if (d.presenter.networkDetector.isConnected()) {
                    d.presenter.currentGroup?.let {
                        val navigator = d.presenter.navigator
                        val intent = Intent(navigator.activity, ComposePostActivity::class.java)
                        // The compose screen receives the group post type together with the
                        // current group's remote id and name.
                        intent.putExtra("extra_type", ComposePostActivity.Type.GROUP)
                        intent.putExtra("extra_id", it.remoteId)
                        intent.putExtra("extra_name", it.name)
                        // The compose screen is started for a result through the navigator, with a
                        // null third argument.
                        navigator.startActivityForResultWithTransition(intent, 9, null)
                    }
                } else {
                    d.presenter.view.showError()
                }
            }
            
            26 -> {
                val d = target as GroupOverviewItemViewHolder
                // the bus must be injected even though its subjects are static
                d.bus
                GroupOverviewBus.subject.onNext(d.item)
            }
            
            27 -> {
                val d = target as HeartRateMeasurementActivity
                // The measurement-saving closure becomes the coroutine body on the presenter's
                // scope, so saving runs after the click handler has returned.
                d.presenter.scope.launch(block = HeartRateMeasurementPresenterSaveMeasurementClosure(d.presenter))
            }
            
            28 -> {
                val d = target as HomeCommunityFragment
                // The whole community screen is reloaded through its presenter.
                d.presenter.reload()
            }
            
            else -> {
                // Code 29, set only by the last constructor, reaches this branch and opens the
                // detail screen for the clicked card's group id.
                val d = target as GroupCardGroupItemDelegateAdapter.GroupCardGroupItemViewHolder
                d.navigator.openGroupDetail(d.item.groupId)
            }
            
        }
    }

    /**
     * Each constructor passes its target through unchanged and fixes the code that selects its
     * branch in onClick.
     */
    constructor(target: ActivityHistoryGraphItemViewHolder): this(0, target)
    constructor(target: ActivityHistoryListItemViewHolder): this(1, target)
    constructor(target: ActivityListItemViewHolder): this(3, target)
    constructor(target: StrengthSetContainerView): this(4, target)
    constructor(target: WorkoutCompleted): this(5, target)
    constructor(target: ActivityCalendarDayViewHolder): this(6, target)
    constructor(target: RotatingSelectMuscleGroupView): this(7, target)
    constructor(target: ActivityVideoView): this(8, target)
    constructor(target: CreateWorkoutDelegateAdapter.CompactWorkoutActionViewHolder): this(9, target)
    constructor(target: WorkoutPreviewViewHolder): this(10, target)
    constructor(target: ActivityBrowserActivity): this(11, target)
    constructor(target: ChallengeDetailActivity): this(12, target)
    constructor(target: CheckInCheckInBarcodeCreateActivity): this(13, target)
    constructor(target: CheckInBarcodesActivity): this(14, target)
    constructor(target: ClubDetailActivity): this(15, target)
    constructor(target: ClubFinderActivity): this(16, target)
    constructor(target: ClubSwitcherActivity): this(17, target)
    constructor(target: IntakeCard): this(18, target)
    constructor(target: SelectCoachClientActivity): this(19, target)
    constructor(target: SelectedCoachClientAdapter.ViewHolder): this(20, target)
    constructor(target: RegisterCoachSurveyFragment): this(21, target)
    constructor(target: CoachOverviewAdapter.CoachProfileViewHolder): this(22, target)
    constructor(target: DiaryActivity): this(23, target)
    constructor(target: DiaryDayEmptyDelegateAdapter.ViewHolder): this(24, target)
    constructor(target: GroupDetailActivity): this(25, target)
    constructor(target: GroupOverviewItemViewHolder): this(26, target)
    constructor(target: HeartRateMeasurementActivity): this(27, target)
    constructor(target: HomeCommunityFragment): this(28, target)
    constructor(target: GroupCardGroupItemDelegateAdapter.GroupCardGroupItemViewHolder): this(29, target)
}
