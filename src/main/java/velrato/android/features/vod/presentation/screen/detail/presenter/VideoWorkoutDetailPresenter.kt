/*
 * Presenter for a video workout detail screen. It starts coroutines on the inherited scope to load
 * the video and its diary activity, pushes the results to the View, and picks the action button.
 * During playback it sends analytics and can create or complete a diary activity by itself. The
 * methods share mutable state: activity, activityPlanned, canMarkAsDone and three one-shot flags.
 * The view and videoWorkoutDetailItem must be set before refreshViews, updateActionButton or the
 * playback callbacks run, and initializeAnalytics must run before a VOD hit is sent.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter

import android.content.Context

import com.google.android.gms.analytics.HitBuilders
import velrato.android.common.domain.model.user.UserWeight
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ICoachNavigator
import velrato.android.common.presentation.navigation.IProNavigator
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutDetailItem
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutSaveInteractor
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

class VideoWorkoutDetailPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var retrieveInteractor: VideoWorkoutRetrieveInteractor
    @Inject lateinit var videoWorkoutSaveInteractor: VideoWorkoutSaveInteractor
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var context: Context
    @Inject lateinit var proNavigator: IProNavigator
    @Inject lateinit var becomeProController: BecomeProController
    @Inject lateinit var coachNavigator: ICoachNavigator
    @Inject lateinit var activityRepository: ActivityRepository
    @Inject lateinit var activityDataMapper: ActivityDataMapper

    /**
     * Set by the load-activity coroutine when an activity exists for the local id. While it is
     * null, markVideoActivityAsDone does nothing.
     */
    var activity: Activity? = null
    /**
     * Together with playFinishedSent, this keeps the billable and finished hits to at most one
     * each for this presenter.
     */
    private var billableEventSent = false
    private var playFinishedSent = false
    /**
     * True once an activity has been created on progression or the loaded one is already done. It
     * stops further automatic handling in onPlaybackProgress and lets refreshViews show the
     * pending confirmation.
     */
    var activityPlanned = false
    /**
     * Only the loaded, not-done activity planned no later than today makes this true. A save as
     * done clears it again.
     */
    var canMarkAsDone = false
    private var addedConfirmationShown = false
    /**
     * Assigned by initializeAnalytics. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vodGoogleAnalyticsTracker: Tracker
    lateinit var view: View
    /**
     * onResume and trackScreenView check isInitialized first. The other methods that read it
     * assume it is already set.
     */
    lateinit var videoWorkoutDetailItem: VideoWorkoutDetailItem

    interface View {
        fun finishWithResult()
        fun setInstructorName(instructorName: String)
        fun setVideoTitle(title: String)
        fun setDescription(description: String)
        fun setSubtitle(subtitle: String)
        fun setCategoryText(categoryText: String)
        fun setEquipmentText(equipmentText: String)
        fun setCaloriesText(caloriesText: String)
        fun loadThumbnail(pictureUrl: String)
        fun showInstructorIcon()
        fun showCategoryIcon()
        fun showCaloriesIcon()
        fun showProLabel()
        fun hideProLabel()
        fun startPlayback()
        fun canPlayVideo(): Boolean
        fun hideCoverImage()
        fun showVideo()
        fun isCasting(): Boolean
        fun updatePauseOverlay()
        fun lockPortraitOrientation()
        fun invalidateMenu()
        fun isFullScreen2(): Boolean
        fun showConfirmation(messageId: Int)
        fun getConfig(): VideoWorkoutDetailActivity.Config
        fun getVideoDuration(): Int
        fun getResumePosition(): Int
        fun getPlaybackPosition(): Int

        fun setCastAvailable(available: Boolean)
        fun isCastAvailable(): Boolean
        fun isPictureInPictureActive(): Boolean

        fun setActionButtonState(state: VideoWorkoutDetailActivity.ActionButtonState)

        fun showCoachSelectedClientBar()

        fun showDatePickerDialog()
        fun showMarkedAsDoneStatus()
        fun hideLoader()
    }

    /**
     * Creates the tracker for the video hits, then logs the screen view.
     */
    fun initializeAnalytics() {
        vodGoogleAnalyticsTracker = GoogleAnalytics.getInstance(context)
            .newTracker(resourceRetriever.getString(R.string.vod_google_analytics_tracking_id))
        // If the video item has not been loaded yet, no screen view is logged here.
        trackScreenView()
    }

    /**
     * A video opened from the diary comes with the local id of the activity made for it; that
     * activity decides whether the video can still be marked as done. The client id names whose
     * diary it is; the activity is found by its local id either way.
     */
    fun loadActivityInfo(clientId: Long?) {
        // Without a local id in the config nothing is loaded, so activity stays null and
        // canMarkAsDone keeps its current value, false by default.
        view.getConfig().videoActivityLocalId?.let { localId ->
            scope.launch(block = VideoWorkoutDetailPresenterLoadActivityInfoClosure1x1(this, localId))
        }
    }

    fun loadVideoInfo() {
        scope.launch(block = VideoWorkoutDetailPresenterLoadVideoInfoClosure(this))
    }

    /**
     * Refreshes the view once the video info has been loaded.
     */
    fun onResume() {
        if (::videoWorkoutDetailItem.isInitialized) {
            refreshViews()
        }
    }

    fun trackError(action: String, label: String, videoId: Long) {
        trackGoogleAnalytics(action, label, videoId)
    }

    fun markAsDone() {
        markVideoActivityAsDone()
    }

    fun onDatePickerDialogOkClicked(pickedDate: Timestamp) {
        scope.launch(block = VideoWorkoutDetailPresenterOnDatePickerDialogOkClickedClosure(this, pickedDate))
    }

    fun onUsersSelected(selectedUsers: List<UserWeight>) {
        scope.launch(block = VideoWorkoutDetailPresenterOnUsersSelectedClosure(this, selectedUsers))
    }

    fun trackScreenView() {
        // The content type string comes from the screen config, not from the loaded item.
        if (::videoWorkoutDetailItem.isInitialized) videoWorkoutDetailItem.run {
            val contentType = view.getConfig().contentType.type
            AnalyticsParameterBuilder().run {
                addParameter(AnalyticsParameterEvent.CONTENT_ID, videoId.toString())
                addParameter(AnalyticsParameterEvent.CONTENT_NAME, name)
                addParameter(AnalyticsParameterEvent.CONTENT_TYPE, contentType)
                firebaseAnalyticsInteractor.trackScreenWithParameters(AnalyticsScreen.VIDEO_WORKOUT_DETAIL, this)
            }
        }
    }

    internal suspend fun planVideoWorkoutAsActivity(isManuallyMarkedAsDone: Boolean) {
        val dateToSave = view.getConfig().date ?: Timestamp.now()
        // The view reports the video length in milliseconds, and the Duration is built from that.
        val duration = Duration(view.getVideoDuration().toLong(), TimeUnit.MILLISECONDS)
        // A manually marked activity is only saved as done when its date lies before today.
        val asDone = !(isManuallyMarkedAsDone && !dateToSave.isBeforeToday())
        // Worked cases: an automatic save (false) always gets asDone true. A manual save dated
        // today gets false, and one dated yesterday gets true.
        videoWorkoutSaveInteractor.saveAsNewActivities(
            view.getConfig(),
            videoWorkoutDetailItem,
            dateToSave,
            duration,
            asDone,
        )

        // Only a save as done changes the button state and shows the done status.
        if (asDone) {
            canMarkAsDone = false
            view.showMarkedAsDoneStatus()
        }

        AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.CONTENT_ID, videoWorkoutDetailItem.videoId.toString())
            addParameter(AnalyticsParameterEvent.METHOD, if (isManuallyMarkedAsDone) "manual" else "automatic")
            firebaseAnalyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_VIDEO_WORKOUT_ACTIVITY_ADD, this)
        }
    }

    fun showActivityAddedConfirmation() {
        view.showConfirmation(R.string.vod_activity_added_confirmation)
        // Records that the message was shown, so refreshViews does not show it a second time.
        addedConfirmationShown = true
    }

    fun trackGoogleAnalytics(action: String, label: String, value: Long) {
        // Returning here for other content types means the tracker is never touched for them.
        val isVodAnalyticsContentType = view.getConfig().contentType == VideoWorkoutContentType.VOD_VIDEO
        if (!isVodAnalyticsContentType) {
            return
        }

        val builder = HitBuilders.EventBuilder()
        // These are the Google Analytics hit keys for event category, action, label and value.
        builder.set("&ec", "Video")
        builder.set("&ea", action)
        // An empty label or a value of -1 means the field is left out of the hit.
        if (label.isNotEmpty()) {
            builder.set("&el", label)
        }
        if (value != -1L) {
            builder.set("&ev", java.lang.Long.toString(value))
        }

        val hitParameters = builder.build()

        Logger.logWithDefaultTag("VOD Google analytics: $hitParameters")
        vodGoogleAnalyticsTracker.send(hitParameters)
    }

    fun updateActionButton() {
        val hasCoachingFeatures = userDetails.hasCoachingFeatures()
        val hasLocalActivity = view.getConfig().localActivityId != null
        // Because && binds tighter than ||, coaching features alone are enough. Otherwise the
        // video must be free or the user pro, and the config must have no local activity. Example:
        // a non-pro user on a pro-only video gets false.
        val showAsActivityPlanOption = hasCoachingFeatures || (!videoWorkoutDetailItem.isProOnly || userDetails.isPro) && !hasLocalActivity

        // Planning needs canPlan as well and outranks marking as done. NO_BUTTON is the fallback.
        val buttonState = when {
            (view.getConfig().canPlan && showAsActivityPlanOption) -> when {
                hasCoachingFeatures -> VideoWorkoutDetailActivity.ActionButtonState.PLAN_AS_COACH
                else -> VideoWorkoutDetailActivity.ActionButtonState.PLAN_AS_USER
            }
            canMarkAsDone -> VideoWorkoutDetailActivity.ActionButtonState.MARK_AS_DONE
            else -> VideoWorkoutDetailActivity.ActionButtonState.NO_BUTTON
        }

        view.setActionButtonState(buttonState)
    }

    fun createActivityForVideoOnProgression(showConfirmation: Boolean) {
        // Set before the launch, so progress callbacks that arrive while the save runs do not
        // start a second one.
        activityPlanned = true
        scope.launch {
            planVideoWorkoutAsActivity(false)
            if (showConfirmation) {
                // The confirmation appears only after the save returns. When it is skipped,
                // refreshViews shows it later because addedConfirmationShown is still false.
                showActivityAddedConfirmation()
            }
        }
    }

    fun markVideoActivityAsDone() {
        // The done-marking coroutine receives the activity captured at this moment.
        activity?.let { activity ->
            scope.launch(block = VideoWorkoutDetailPresenterMarkVideoActivityAsDoneClosure1x1(activity, this))
        }
    }

    fun refreshViews() {
        view.updatePauseOverlay()
        updateActionButton()

        if (userDetails.selectedCoachClientIsLocal) {
            view.showCoachSelectedClientBar()
        }

        // This catches a plan made while full screen or in picture-in-picture, when no
        // confirmation was shown.
        if (activityPlanned && !addedConfirmationShown) {
            showActivityAddedConfirmation()
        }
    }

    fun onPlaybackProgress(position: Int, isPaused: Boolean) {
        // Send Google analytics billable event on first playback of 25% of the video.
        if (!billableEventSent && view.getConfig().contentType == VideoWorkoutContentType.VOD_VIDEO) {
            // Only VOD video content sends the billable event.
            val billablePercentage = 0.25
            // Example: a 600000 ms video reaches the threshold at position 150000.
            if (position >= view.getVideoDuration() * billablePercentage) {
                val event = AnalyticsEvent.VOD_BILLABLE_PLAY
                // The hit value is the position reached, not the duration.
                trackGoogleAnalytics(event.technicalName, videoWorkoutDetailItem.name, position.toLong())

                AnalyticsParameterBuilder().apply {
                    addParameter(AnalyticsParameterEvent.CONTENT_ID, videoWorkoutDetailItem.videoId.toString())
                    firebaseAnalyticsInteractor.trackActionWithParameters(event, this)
                }

                billableEventSent = true
            }
        }

        val date = view.getConfig().date ?: Timestamp.now()
        // Automatic handling applies only to users without coaching features, with no activity
        // planned yet, and on a date that is not after today.
        if (!(activityPlanned || userDetails.hasCoachingFeatures() || date.isAfterToday)) {
            when {
                // Pausing plans the activity at once and without a confirmation, whatever the
                // position.
                isPaused -> createActivityForVideoOnProgression(false)
                // Progress counts from the resume point. Example: with a 600000 ms video resumed
                // at 60000, the branch fires at position 360000.
                view.getVideoDuration().let { videoDuration ->
                    position - view.getResumePosition() >= videoDuration * .5
                } -> when {
                    // A diary activity that can still be marked is completed instead of a new one
                    // being created. The confirmation shows only outside full screen and
                    // picture-in-picture.
                    canMarkAsDone -> markVideoActivityAsDone()
                    else -> createActivityForVideoOnProgression(!(view.isFullScreen2() || view.isPictureInPictureActive()))
                }
            }
        }
    }

    fun onPlayFinished() {
        // Only the first call sends the hit, with the playback position as its value.
        if (!playFinishedSent) {
            val event = AnalyticsEvent.VOD_PLAY_FINISHED
            trackGoogleAnalytics(event.technicalName, videoWorkoutDetailItem.name, view.getPlaybackPosition().toLong())

            playFinishedSent = true
        }
    }

    companion object
}
