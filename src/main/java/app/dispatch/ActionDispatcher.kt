/*
 * Turns one RxJava 1 Action1 class into thirty different callbacks: each public constructor stores
 * its target together with a fixed case index, and call() switches on that index to cast the
 * target back and run that screen's reaction to the emitted value. Instances are immutable, share
 * no state with each other and need no call order beyond being subscribed. Most branches hand the
 * value to a presenter, view or navigator, some treat the emission purely as a trigger, and one
 * animates a confetti piece directly. A value of the wrong type fails at its cast with a
 * ClassCastException inside call().
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.ContactsContract
import android.util.Pair
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester
import velrato.android.common.domain.model.group.Group
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.common.presentation.widget.confetti.ConfettiView
import velrato.android.common.presentation.widget.confetti.ConfettiViewSpawnConfettiClosure
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.features.achievements.presentation.presenter.AchievementPresenter
import velrato.android.features.zallafen.domain.model.jstyle.common.request.write.TurnOnOffRealTimeHeartRateMode
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoHeartRateController
import velrato.android.logging.Logger
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylistItem
import velrato.android.ui.activity.presentation.screen.activity.notes.presenter.ActivityNotesPresenter
import velrato.android.ui.activity.presentation.screen.musclegroups.ActivityMuscleGroupsFragment
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarSetup
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter.ActivityCalendarPagePresenter
import velrato.android.virtuagym.data.location.LocationSettingsController
import velrato.android.virtuagym.domain.googlefit.GoogleFitInteractor
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenterSubscribeToOnSyncErrorSubscriptionClosure1x1
import velrato.android.virtuagym.presentation.screen.challenge.detail.presenter.ChallengeDetailPresenter
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter.CheckInBarcodeCreatePresenter
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenter
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderList
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchServiceItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchServiceItemViewHolder
import velrato.android.virtuagym.presentation.screen.club.switcher.presenter.ClubSwitcherPresenter
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenterSubscribeToOnSyncErrorClosure1x1
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenter
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter.CoachDetailPresenter
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupHeaderItem
import velrato.android.virtuagym.presentation.screen.group.detail.presenter.GroupDetailPresenter
import velrato.android.virtuagym.presentation.screen.group.membersearch.view.GroupMembersActivity
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter
import velrato.android.virtuagym.presentation.screen.home.community.presenter.HomeCommunityPresenter
import velrato.android.virtuagym.presentation.screen.notificationcenter.presenter.NotificationCenterPresenter
import velrato.android.virtuagym.presentation.screen.profile.view.header.presenter.HomeMeHeaderPresenter
import velrato.android.virtuagym.presentation.screen.profile.view.header.presenter.UserProfileHeaderItemPresenter
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter.BodyCompositionPresenter
import velrato.android.virtuagym.presentation.screen.qrcodegenerator.presenter.QrCodeGeneratorPresenter
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubWebSchedule
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.presenter.SearchGroupsPresenter
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.presenter.SearchUsersPresenter
import java.util.Random
import kotlinx.coroutines.launch
import rx.functions.Action1

/**
 * Rx callback shared by several screens; the constructor used decides which screen handles the value.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher private constructor(
    val caseIndex: Int,
    val target: Any
) : Action1<Any?> {

    /**
     * Each secondary constructor binds one target type to one index. Because the primary
     * constructor is private, these thirty constructors are the only way to build an instance, so
     * caseIndex is always 0 to 29 and always matches the runtime type of target, which the
     * unchecked casts in call() rely on.
     */
    constructor(confettiView: ConfettiView) : this(0, confettiView)

    constructor(achievementPresenter: AchievementPresenter) : this(1, achievementPresenter)

    constructor(bleListener: ZallaFenGoHeartRateController.BLEListener) : this(2, bleListener)

    constructor(activityNotesPresenter: ActivityNotesPresenter) : this(3, activityNotesPresenter)

    constructor(activityMuscleGroupsFragment: ActivityMuscleGroupsFragment) : this(4, activityMuscleGroupsFragment)

    constructor(activityCalendarPagePresenter: ActivityCalendarPagePresenter) : this(5, activityCalendarPagePresenter)

    constructor(locationSettingsController: LocationSettingsController) : this(6, locationSettingsController)

    constructor(googleFitInteractor: GoogleFitInteractor) : this(7, googleFitInteractor)

    constructor(fitnessBaseActivity: FitnessBaseActivity) : this(8, fitnessBaseActivity)

    constructor(accessPresenter: AccessPresenter) : this(9, accessPresenter)

    constructor(challengeDetailPresenter: ChallengeDetailPresenter) : this(10, challengeDetailPresenter)

    constructor(checkInBarcodeCreatePresenter: CheckInBarcodeCreatePresenter) : this(11, checkInBarcodeCreatePresenter)

    constructor(checkInBarcodesPresenter: CheckInBarcodesPresenter) : this(12, checkInBarcodesPresenter)

    constructor(clubFinderList: ClubFinderList) : this(13, clubFinderList)

    constructor(clubFinderSearchDialog: ClubFinderSearchDialog) : this(14, clubFinderSearchDialog)

    constructor(clubSwitcherPresenter: ClubSwitcherPresenter) : this(15, clubSwitcherPresenter)

    constructor(coachingAccessPresenter: CoachingAccessPresenter) : this(16, coachingAccessPresenter)

    constructor(coachHomeClientListPresenter: CoachHomeClientListPresenter) : this(17, coachHomeClientListPresenter)

    constructor(coachDetailPresenter: CoachDetailPresenter) : this(18, coachDetailPresenter)

    constructor(groupDetailPresenter: GroupDetailPresenter) : this(19, groupDetailPresenter)

    constructor(groupOverviewPresenter: GroupOverviewPresenter) : this(20, groupOverviewPresenter)

    constructor(homeCommunityPresenter: HomeCommunityPresenter) : this(21, homeCommunityPresenter)

    constructor(notificationCenterPresenter: NotificationCenterPresenter) : this(22, notificationCenterPresenter)

    constructor(homeMeHeaderView: HomeMeHeaderPresenter.View) : this(23, homeMeHeaderView)

    constructor(userProfileHeaderView: UserProfileHeaderItemPresenter.View) : this(24, userProfileHeaderView)

    constructor(bodyCompositionPresenter: BodyCompositionPresenter) : this(25, bodyCompositionPresenter)

    constructor(qrCodeGeneratorPresenter: QrCodeGeneratorPresenter) : this(26, qrCodeGeneratorPresenter)

    constructor(clubWebSchedule: ClubWebSchedule) : this(27, clubWebSchedule)

    constructor(searchGroupsPresenter: SearchGroupsPresenter) : this(28, searchGroupsPresenter)

    constructor(searchUsersPresenter: SearchUsersPresenter) : this(29, searchUsersPresenter)

    /**
     * Branches 0, 2, 3, 7, 8, 11, 19, 25, 26 and 27 never read value, so for them an emission acts
     * only as a trigger; every other branch casts value to the type it expects.
     */
    override fun call(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Each emission spawns exactly one confetti piece, so the rate of the source
                // observable sets how dense the confetti is.
                val confettiView = target as ConfettiView
                val random = Random()
                val view = ImageView(confettiView.context)
                val context = confettiView.context
                val drawables = confettiView.images
                // The drawable is picked at random from the view's images, which must not be
                // empty, since nextInt(0) throws IllegalArgumentException.
                view.setImageDrawable(ContextCompat.getDrawable(context, drawables[random.nextInt(drawables.size)]))
                confettiView.addView(view)
                // The start X is random across the measured width, so the view must already be
                // measured, because a width of 0 makes nextInt throw.
                view.translationX = random.nextInt(confettiView.measuredWidth).toFloat()
                // Starting 100 pixels above the top lets the piece slide into view rather than
                // appear inside it.
                view.translationY = -100.0f
                // nextInt(3) yields 0, 1 or 2, giving an alpha of 0.3, 0.4 or 0.5.
                view.alpha = random.nextInt(3).toFloat() / 10 + 0.3f
                val maxDrift = confettiView.measuredWidth / 10
                val minDrift = -maxDrift
                // The drift is uniform in [-maxDrift, maxDrift]. For a width of 1080, maxDrift is
                // 108, nextInt(217) gives 0 to 216, and subtracting 108 gives -108 to 108.
                val drift = (random.nextInt(maxDrift + 1 - minDrift) + minDrift).toFloat()
                val targetX = view.translationX + drift
                // The fall takes 1800 to 2299 ms, so pieces spawned together still land at
                // different times.
                val duration = random.nextInt(500) + 1800
                // The piece falls linearly to the bottom edge, drifting sideways and turning to a
                // random angle of 0 to 359 degrees; the listener is given both the container and
                // the piece.
                view.animate().setDuration(duration.toLong()).translationY(confettiView.measuredHeight.toFloat())
                    .setInterpolator(LinearInterpolator()).translationX(targetX).rotation(random.nextInt(360).toFloat())
                    .setListener(ConfettiViewSpawnConfettiClosure(confettiView, view)).start()
            }
            1 -> {
                val presenter = target as AchievementPresenter
                val achievement = value as Achievement
                // value must be an Achievement, which is passed unchanged to the dialog.
                presenter.view.showAchievementDialog(achievement)
            }
            2 -> {
                val listener = target as ZallaFenGoHeartRateController.BLEListener
                Logger.d("ZallaFenGoHeartRateController : activate measuring")
                Logger.d("ZallaFenGoHeartRateController : send turn on heart rate mode command")
                // Heart-rate data is reset before isMeasuring is set and the command is sent, so
                // samples from a previous session are cleared before measuring starts.
                ZallaFenGoHeartRateController.resetHeartRateData(listener.controller)
                val controller = listener.controller
                controller.isMeasuring = true
                // The packet asking the device to enable real-time heart-rate mode is sent only
                // after the controller is already marked as measuring.
                controller.device().sendPacket(TurnOnOffRealTimeHeartRateMode(true).packet)
                val controllerListener = listener.controller.listener
                // The controller's listener must be set at this point, since the non-null
                // assertion throws NullPointerException otherwise.
                controllerListener!!.onMeasuringStarted()
            }
            3 -> {
                val presenter = target as ActivityNotesPresenter
                // The emission only triggers closing the notes view.
                presenter.view.close()
            }
            4 -> {
                val fragment = target as ActivityMuscleGroupsFragment
                // value must be an android.util.Pair whose second element is an
                // ActivityPlaylistItem; the first element is ignored.
                val pair = value as Pair<*, *>
                // The muscle groups are loaded by the remote id of the played activity's
                // definition.
                fragment.loadActivityDefinition((pair.second as ActivityPlaylistItem).activityInfo.definition.remoteId)
            }
            5 -> {
                val presenter = target as ActivityCalendarPagePresenter
                val timestamp = value as Timestamp
                val setup: MonthCalendarSetup? = presenter.view.getCalendarSetup()
                // The day is selected only when a setup exists and is a date picker, which selects
                // on click. The calendar listener is told about the click in either case.
                if (setup != null && setup.isDatePicker) {
                    presenter.view.showDate(timestamp)
                }
                // If no action listener is attached, the click is dropped silently.
                val listener = presenter.view.getViewActionListener()
                listener?.onDateSelected(timestamp)
            }
            6 -> {
                val controller = target as LocationSettingsController
                // The result may be null and is passed through as is.
                val result = value as Boolean?
                controller.subscriber?.onSuccess(result)
                controller.subscriptions.clear()
            }
            7 -> {
                val interactor = target as GoogleFitInteractor
                // The permission result arrived, so the sign-in that connect() left pending starts.
                interactor.startSignIn()
            }
            8 -> {
                val activity = target as FitnessBaseActivity
                // The emission only triggers the activity's login error handling.
                activity.handleLoginErrors()
            }
            9 -> {
                val presenter = target as AccessPresenter
                // A null error leaves the message empty, so the coroutine always gets a non-null
                // string.
                val error = value as HttpError?
                var message = ""
                if (error != null) {
                    // The API puts its error text in the response's status message.
                    message = error.response.statusMessage
                }
                // The follow-up work runs as a coroutine in the presenter's scope, carrying the
                // extracted message.
                presenter.scope.launch(
                    block = AccessPresenterSubscribeToOnSyncErrorSubscriptionClosure1x1(presenter, message)
                )
            }
            10 -> {
                val presenter = target as ChallengeDetailPresenter
                val error = value as Throwable?
                presenter.view.hideLoader()
                if (error != null) {
                    // On an HTTP 401 the two stored error preferences are reset before any message
                    // is shown.
                    if (error is HttpError && error.response.statusCode == 401) {
                        VelratoAppBase.prefs.putBoolean("acount_error", false)
                        VelratoAppBase.prefs.putString("latest_api_error", "")
                    }
                    val message = error.message
                    // Only a non-null, non-empty message reaches the view; otherwise the error is
                    // shown with no text.
                    if (!message.isNullOrEmpty()) {
                        presenter.view.showErrorMessage(error.message!!)
                    }
                }
            }
            11 -> {
                val presenter = target as CheckInBarcodeCreatePresenter
                val navigator = presenter.navigator
                // RESULT_OK is set before finishing so the calling screen receives success.
                navigator.activity.setResult(Activity.RESULT_OK)
                navigator.finishActivity()
            }
            12 -> {
                val presenter = target as CheckInBarcodesPresenter
                // The cast to List<Nothing> is unchecked, so element types are not verified here.
                val barcodes = value as List<Nothing>
                // An empty list sends the user to the barcode creation screen instead of showing
                // an empty list.
                if (barcodes.isEmpty()) {
                    presenter.navigator.openCheckInBarcode()
                } else {
                    presenter.view.showCheckInBarcodes(barcodes)
                }
            }
            13 -> {
                val clubFinderList = target as ClubFinderList
                // The event's contents are never read; the cast only confirms the value's type.
                val event = value as ClubFinderActivity.ClubDataUpdated
                // The adapter must already exist, since the assertion throws otherwise.
                val adapter = clubFinderList.adapter!!
                // The adapter's whole list is replaced by the activity's rebuilt club items and
                // fully redrawn, not diffed.
                val clubs: ArrayList<ClubFinderListItem> = (clubFinderList.activity as ClubFinderActivity).listItems
                adapter.items = clubs
                adapter.notifyDataSetChanged()
            }
            14 -> {
                val dialog = target as ClubFinderSearchDialog
                val event = value as ClubFinderSearchServiceItemViewHolder.ServiceCheckChanged
                // event.position must be a valid index into services, or the call throws
                // IndexOutOfBoundsException. The same list is then reassigned to the adapter and
                // fully redrawn.
                dialog.services[event.position].checked = event.isChecked
                val adapter = dialog.serviceAdapter!!
                val services: List<ClubFinderSearchServiceItem> = dialog.services
                adapter.services = services
                adapter.notifyDataSetChanged()
            }
            15 -> {
                val presenter = target as ClubSwitcherPresenter
                val clubs = value as List<Nothing>
                // The list is passed straight to the view without any check for emptiness.
                presenter.view.showClubs(clubs)
            }
            16 -> {
                val presenter = target as CoachingAccessPresenter
                // Unlike case 9, the possibly null error itself is passed to the coroutine, not a
                // message extracted from it.
                val error = value as HttpError?
                presenter.scope.launch(
                    block = CoachingAccessPresenterSubscribeToOnSyncErrorClosure1x1(presenter, error)
                )
            }
            17 -> {
                val presenter = target as CoachHomeClientListPresenter
                val result = value as PermissionResult
                // Only when every requested permission is granted does the system contact picker
                // open for a result; any denial shows the clients loading error.
                if (result.allGranted()) {
                    presenter.navigator.startActivityForResultWithTransition(
                        Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 13, null
                    )
                } else {
                    presenter.view.showClientsLoadingError()
                }
            }
            18 -> {
                val presenter = target as CoachDetailPresenter
                // The emitted value replaces the stored connected coach ids as a whole.
                presenter.myConnectedCoachIds = value as ArrayList<Long>
            }
            19 -> {
                val presenter = target as GroupDetailPresenter
                // With no current group, the emission does nothing.
                val group: Group? = presenter.currentGroup
                if (group != null) {
                    val navigator = presenter.navigator
                    val activity = navigator.activity
                    val intent = Intent(activity, GroupMembersActivity::class.java)
                    // The whole Group is placed in the intent under "extra_remote" for the members
                    // screen to read.
                    intent.putExtra("extra_remote", group)
                    navigator.startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
                }
            }
            20 -> {
                val presenter = target as GroupOverviewPresenter
                val item = value as GroupOverviewItem
                // Only the item's id is forwarded to the navigator.
                presenter.navigator.openGroupDetail(item.id)
            }
            21 -> {
                val presenter = target as HomeCommunityPresenter
                // The new content type is stored before reload() runs.
                presenter.contentType = value as SocialUpdateRequester.ContentType
                presenter.reload()
            }
            22 -> {
                val presenter = target as NotificationCenterPresenter
                val notifications = value as List<Nothing>
                // The list is always handed to the view, even when empty; the empty state is then
                // shown on top of it.
                presenter.view.showNotifications(notifications)
                if (notifications.isEmpty()) {
                    presenter.view.showEmptyState()
                }
            }
            23 -> {
                val view = target as HomeMeHeaderPresenter.View
                // value must be a Bitmap, which is set directly as the header image.
                view.setImage(value as Bitmap)
            }
            24 -> {
                val view = target as UserProfileHeaderItemPresenter.View
                view.setImage(value as Bitmap)
            }
            25 -> {
                val presenter = target as BodyCompositionPresenter
                // The emission only triggers a data refresh.
                presenter.updateData()
            }
            26 -> {
                val presenter = target as QrCodeGeneratorPresenter
                // The emission only triggers showing the QR code.
                presenter.showQrCode()
            }
            27 -> {
                val fragment = target as ClubWebSchedule
                // Each step is null-safe: a fragment with no activity, and so no fragment manager,
                // removes nothing.
                val activity: FragmentActivity? = fragment.activity
                val manager: FragmentManager? = activity?.supportFragmentManager
                val transaction: FragmentTransaction? = manager?.beginTransaction()
                // commit() schedules the removal instead of running it immediately.
                transaction?.remove(fragment)?.commit()
            }
            28 -> {
                val presenter = target as SearchGroupsPresenter
                // A null query is accepted, and the list is cleared before page 1 loads so results
                // of the previous search are not kept.
                presenter.searchQuery = value as String?
                presenter.view.setItems(emptyList())
                presenter.loadPage(1)
            }
            else -> {
                // The else branch also serves index 29, the only remaining index the constructors
                // can produce.
                val presenter = target as SearchUsersPresenter
                // Unlike case 28, the query is cast to a non-null String, so a null emission fails
                // at this cast.
                presenter.query = value as String
                presenter.view.showItems(emptyList())
                // Items are cleared first and paging restarts at page 1 for the new query.
                presenter.loadPage(1)
            }
        }
    }
}
