/*
 * Shows one video workout's detail screen and plays the video in an embedded Brightcove player.
 * onCreate injects dependencies, wires the player's event emitter, looks the video up in the
 * Brightcove catalog and sizes the inline player. It then hands itself to the presenter, which
 * calls back through the View methods to fill in text, icons, the action button and the cast
 * state. Player events are routed through VideoEventListenerRegistrar, and fullscreen,
 * picture-in-picture and completion hide or restore the surrounding details and the pause overlay.
 * The Config read from the launching intent is shared by the presenter (through getConfig) and by
 * the catalog lookup.
 */
package velrato.android.features.vod.presentation.screen.detail.view

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Rational
import android.view.Menu
import android.view.View
import android.view.OrientationEventListener
import android.view.WindowInsets

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.brightcove.cast.GoogleCastComponent
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.pictureinpicture.PictureInPictureManager
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.material.snackbar.Snackbar

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.applyStatusBarPadding
import velrato.android.common.extensions.disable
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.show
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.statuslabel.StatusLabelWidget
import velrato.android.features.vod.injection.component.VideoWorkoutActivityComponent
import velrato.android.features.vod.presentation.screen.detail.presenter.VideoWorkoutDetailPresenter
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.pro.sportgooi.R

import app.ui.click.ClickHandler
import app.dispatch.DeferredActionRunnable
import app.player.VideoEventListenerRegistrar
import app.player.VideoWorkoutProgressListener

import java.io.Serializable
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_video_workout_detail.*

class VideoWorkoutDetailActivity : BrightcovePlayerActivity(), VideoWorkoutDetailPresenter.View {

    /**
     * What the detail screen shows and how it was opened: the video (its remote id, for club
     * videos the activity definition's id), where it comes from, whether the user plans it as a
     * coach, the day it is planned for and, when opened from the diary, the local id of the
     * activity already made for it.
     */
    data class Config(
        val videoId: Long,
        val contentType: VideoWorkoutContentType,
        val isClubVideo: Boolean = contentType == VideoWorkoutContentType.CLUB_VIDEO,
        val isCoach: Boolean = false,
        var date: Timestamp? = null,
        val isPlayable: Boolean = true,
        val isProOnly: Boolean = false,
        val isLive: Boolean = false,
        val videoActivityLocalId: Long? = null,
        var selectedUsers: List<UserWeight> = listOf(),
        val clientId: Long? = null
    ) : Serializable {

        /**
         * The form the search screen opens it with.
         */
        constructor(videoId: Long, contentType: VideoWorkoutContentType, isClubContent: Boolean, day: Timestamp) :
                this(videoId, contentType, isClubVideo = isClubContent, date = day)

        /**
         * id is what loadVideoFromCatalog and the error tracking use; both id and contentId are
         * plain aliases of videoId.
         */
        val id: Long
            get() = videoId

        val contentId: Long
            get() = videoId

        /**
         * Null unless the screen was opened with a local activity id.
         */
        val localActivityId: Long?
            get() = videoActivityLocalId

        /**
         * A video opened from an activity that is already planned is only watched, not planned
         * again.
         */
        val canPlan: Boolean
            get() = isPlayable
    }

    // setActionButtonState maps PLAN_AS_COACH and PLAN_AS_USER to a date-picker button with
    // different labels, MARK_AS_DONE to presenter.markAsDone, and NO_BUTTON to hiding the button.
    enum class ActionButtonState {
        PLAN_AS_COACH,
        PLAN_AS_USER,
        MARK_AS_DONE,
        NO_BUTTON
    }

    // Injected in onCreate before any presenter call; its view is set to this activity there, so
    // the presenter.view calls below come back to this class.
    @Inject
    internal lateinit var presenter: VideoWorkoutDetailPresenter

    // The config is read lazily from the launching intent, so the "extra_flow_data" extra has to
    // be present by the time the config is first used, or the cast fails.
    // Renamed on the JVM only: getConfig() below is the View's accessor and returns this value.
    @get:JvmName("getConfigValue")
    private val config by lazy {
        intent.getSerializableExtra("extra_flow_data") as Config
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    internal lateinit var networkDetector: NetworkDetector

    // Starts true, so a rotation to landscape enters fullscreen unless something sets it to false;
    // onConfigurationChanged reads it.
    internal var autoFullScreen = true

    // Set when a tap on play found no connection and the no-network error was shown.
    internal var isNetworkErrorShown = false

    // Player state kept by the player event listener: where the current play span began, the
    // time played in total (both in ms), whether the player is fullscreen and whether a seek is
    // in progress.
    internal var playStartPosition = 0
    internal var totalPlayedTime = 0
    internal var isFullscreen = false
    internal var isSeeking = false
    // Set only by onVideoCompleted and never cleared in this class, so after completion
    // updatePauseOverlay keeps the overlay hidden for the rest of the activity.
    private var videoCompleted = false
    internal var lastOrientation = 0
    internal var isPortraitLocked = false

    // Created once by startOrientationSensorListener in onCreate; lockPortraitOrientation relies
    // on it and would throw if called before that.
    internal lateinit var orientationEventListener: OrientationEventListener

    // Set by the presenter through setCastAvailable; onCreateOptionsMenu inflates the cast menu
    // only when it is true.
    private var castAvailable = false

    // The progress listener added to a cast session's remote player, and the client it was added to.
    private var castProgressClient: RemoteMediaClient? = null
    // Stored together so that removeCastProgressListener can detach exactly this listener from
    // this client, both before a new one is added and in onDestroy.
    private var castProgressListener: VideoWorkoutProgressListener? = null

    // getResumePosition reports this value; the code here only initializes it to 0.
    private var resumePosition = 0

    override fun getResumePosition(): Int = resumePosition

    // Read straight from the player view at each call, not from the tracked fields above.
    override fun getPlaybackPosition(): Int = brightcove_video_view.currentPosition

    private lateinit var eventEmitter: EventEmitter

    /* Activity lifecycle events */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The synthetic view properties used below resolve only after this layout is set.
        setContentView(R.layout.activity_video_workout_detail)

        (CommonInjector.factory.createForActivity(VideoWorkoutActivityComponent::class, this) as VideoWorkoutActivityComponent)
            .injectDetailActivity(this)

        setSupportActionBar(toolbar)

        displayBackArrow(toolbar)
        toolbar.applyStatusBarPadding()

        initNavigationBar()

        play_button.setOnClickListener(ClickHandler(this))

        // userDetails is usable only after the injection above; when the selected coach client is
        // not local, the action button is disabled up front, before the presenter decides its
        // state.
        if (!userDetails.selectedCoachClientIsLocal) {
            action_button.disable()
        }

        // eventEmitter must be assigned before loadVideoFromCatalog and registerListeners, which
        // both pass it on; reading the lateinit earlier would throw.
        eventEmitter = brightcove_video_view.eventEmitter

        // autoPlay is false here, so the video is only added to the player and does not start on
        // its own.
        loadVideoFromCatalog(false)
        setupPlayerLayout()

        registerListeners(eventEmitter)

        // The manager is configured once, with captions off, leave-on-user-leave off and a 16:9
        // ratio matching the inline size set by setupPlayerLayout.
        if (pictureInPictureEnabled) {
            PictureInPictureManager.getInstance()
                .setClosedCaptionsEnabled(false)
                .setOnUserLeaveEnabled(false)
                .setAspectRatio(Rational(16, 9))
        }

        // Shares the player's emitter with the listeners registered below; the built component is
        // not kept.
        val castComponentBuilder = GoogleCastComponent.Builder(eventEmitter, this)
        castComponentBuilder.c = true
        castComponentBuilder.build()

        startOrientationSensorListener()

        // The view is set before any of these calls, so the presenter has its View when they run;
        // loadActivityInfo gets the client id from Config, which may be null.
        presenter.apply {
            view = this@VideoWorkoutDetailActivity
            initializeAnalytics()
            loadActivityInfo(config.clientId)
            loadVideoInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards resume to the presenter after the base player activity has resumed.
        presenter.onResume()
    }

    override fun onDestroy() {
        // The progress listener was built with this activity, so it is detached before
        // super.onDestroy to stop the cast client from calling into a destroyed screen.
        removeCastProgressListener()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Runs again whenever invalidateMenu is called; without cast availability only the base
        // menu is built.
        if (castAvailable) {
            menuInflater.inflate(R.menu.cast_menu, menu)
            CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)
            toolbar.inflateMenu(R.menu.menu_vod_details)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)

        // Only enter fullscreen on landscape orientation
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        // autoFullScreen lets landscape rotation happen without forcing fullscreen. The
        // isFullScreen2() check stops ENTER_FULL_SCREEN from being emitted again when the player is
        // already fullscreen.
        if (isLandscape && !isFullScreen2() && autoFullScreen) {
            eventEmitter.emit(EventType.ENTER_FULL_SCREEN)
        }

        // Landscape shows the full-screen background and portrait hides it; any other orientation
        // value leaves it as it is.
        if (isLandscape) {
            full_screen_background.show()
        }
        if (isPortrait) {
            full_screen_background.hide()
        }
    }

    // Registers one listener per player event, each with its own distinct number that
    // VideoEventListenerRegistrar takes along with this activity and the emitter; events named by
    // string are passed as they stand.
    fun registerListeners(eventEmitter: EventEmitter) {
        VideoEventListenerRegistrar.registerListener(
            this,
            0,
            eventEmitter,
            EventType.DID_ENTER_FULL_SCREEN,
        )
        VideoEventListenerRegistrar.registerListener(
            this,
            4,
            eventEmitter,
            "didExitPictureInPictureMode",
        )
        VideoEventListenerRegistrar.registerListener(
            this,
            5,
            eventEmitter,
            "didEnterPictureInPictureMode",
        )
        VideoEventListenerRegistrar.registerListener(
            this,
            6,
            eventEmitter,
            EventType.DID_EXIT_FULL_SCREEN,
        )
        VideoEventListenerRegistrar.registerListener(
            this,
            7,
            eventEmitter,
            "castSessionStarted",
        )
        VideoEventListenerRegistrar.registerListener(
            this,
            8,
            eventEmitter,
            "castSessionEnded",
        )
        VideoEventListenerRegistrar.registerListener(
            this,
            9,
            eventEmitter,
            EventType.DID_PAUSE,
        )
        VideoEventListenerRegistrar.registerListener(
            this,
            10,
            eventEmitter,
            EventType.DID_PLAY,
        )
        VideoEventListenerRegistrar.registerListener(
            this,
            11,
            eventEmitter,
            EventType.PROGRESS,
        )
        VideoEventListenerRegistrar.registerListener(
            this,
            12,
            eventEmitter,
            EventType.COMPLETED,
        )
        VideoEventListenerRegistrar.registerListener(
            this,
            1,
            eventEmitter,
            EventType.STOP,
        )
        VideoEventListenerRegistrar.registerListener(
            this,
            2,
            eventEmitter,
            EventType.SEEKBAR_DRAGGING_START,
        )
        VideoEventListenerRegistrar.registerListener(
            this,
            3,
            eventEmitter,
            EventType.DID_SEEK_TO,
        )
    }

    /* View contract events */

    override fun setDescription(description: String) {
        description_text.text = description
    }

    // Unlike setDescription, these setters also make their view visible, so each stays as the
    // layout left it until the presenter supplies a value.
    override fun setCategoryText(categoryText: String) {
        category_text.text = categoryText
        category_text.show()
    }

    override fun setCaloriesText(calorieText: String) {
        calories_text.text = calorieText
        calories_text.show()
    }

    override fun setEquipmentText(equipmentText: String) {
        equipment_text.text = equipmentText
        equipment_text.show()
    }

    override fun setInstructorName(instructorName: String) {
        instructor_text.text = instructorName
        instructor_text.show()
    }

    override fun loadThumbnail(imageUrl: String) {
        // A blank URL skips the loader and sets the fallback directly; a non-blank one still falls
        // back to the same drawable if loading fails.
        if (imageUrl.isNotBlank()) {
            imageLoader.load(imageUrl).centerCrop().error(R.drawable.vod_fallback_image).into(video_thumbnail)
        } else {
            val drawable = AppCompatResources.getDrawable(this, R.drawable.vod_fallback_image)
            video_thumbnail.setImageDrawable(drawable)
        }

        // The overlay is re-evaluated after every thumbnail change.
        updatePauseOverlay()
    }

    override fun updatePauseOverlay() {
        // The overlay shows only when all three are false: for example, paused inline before
        // completion shows it, while playing, fullscreen or completed hides it.
        val hidePauseOverlay = brightcove_video_view.isPlaying || isFullScreen2() ||
            videoCompleted

        if (hidePauseOverlay) {
            pause_overlay.hide()
        } else {
            pause_overlay.show()
        }
    }

    // The two content types use different Brightcove accounts and policies. VOD videos are looked
    // up by reference id and club videos by video id, both with config.id as a string, and both
    // listeners end in loadVideo or handleVideoErrors.
    fun loadVideoFromCatalog(autoPlay: Boolean) {
        when (config.contentType) {
            VideoWorkoutContentType.VOD_VIDEO -> {
                val catalog: Catalog = Catalog
                    .Builder(eventEmitter, resources.getString(R.string.vod_player_account))
                    .setPolicy(resources.getString(R.string.vod_player_policy))
                    .build()

                catalog.findVideoByReferenceID(config.id.toString(), object : VideoListener() {

                    override fun onVideo(video: Video?) {
                        loadVideo(video, autoPlay)
                    }

                    override fun onError(errors: MutableList<CatalogError>) {
                        handleVideoErrors(errors)
                    }
                })
            }
            VideoWorkoutContentType.CLUB_VIDEO -> {
                val catalog: Catalog = Catalog
                    .Builder(
                        eventEmitter,
                        resources.getString(R.string.production_workout_video_player_account)
                    )
                    .setPolicy(resources.getString(R.string.production_workout_video_player_policy))
                    .build()

                catalog.findVideoByID(config.id.toString(), object : VideoListener() {

                    override fun onVideo(video: Video?) {
                        loadVideo(video, autoPlay)
                    }

                    override fun onError(errors: MutableList<CatalogError>) {
                        handleVideoErrors(errors)
                    }
                })
            }
        }
    }

    // The video is passed on even if the catalog returned null; start runs only when autoPlay was
    // requested.
    fun loadVideo(video: Video?, autoPlay: Boolean) {
        brightcove_video_view.add(video)
        if (autoPlay) {
            brightcove_video_view.start()
        }
    }

    fun handleVideoErrors(errors: List<CatalogError>) {
        // Hidden first, so the spinner stops even when errors is empty; the snackbar below is
        // shown in that case too.
        loader.hide()

        for (error in errors) {
            // The message is preferred; for example, an error with an empty message logs and
            // reports its catalogErrorCode instead.
            val catalogErrorCode =
                if (error.message.isEmpty()) error.catalogErrorCode else error.message

            // The id is read through presenter.view, which is this activity, so it equals
            // config.id.
            val debugMessage =
                String.format(
                    Locale.getDefault(),
                    "Brightcove Player Error: video: %s, %s, %s", presenter.view.getConfig().id, error.errorCode,
                    catalogErrorCode
                )
            Logger.logMessage(catalogErrorCode)

            // Each error is tracked separately, so a lookup returning two errors sends two
            // analytics events.
            presenter.trackError(
                AnalyticsEvent.VOD_VIDEO_ERROR.technicalName,
                debugMessage, presenter.view.getConfig().id
            )
        }


        // Offline, the no-network message is shown and a one-time network observer is registered
        // whose callback runs a DeferredActionRunnable built on this activity on the UI thread;
        // online, the video is reported as not found.
        when (!networkDetector.isConnected()) {
            true -> {
                showSnackbar(resources.getString(R.string.error_video_no_network))
                networkDetector.observeNetworkOnce { runOnUiThread(DeferredActionRunnable(this)) }
            }
            else -> showSnackbar(resources.getString(R.string.error_video_not_found))
        }
    }

    internal fun startOrientationSensorListener() {
        // The isInitialized check makes repeat calls keep the existing listener instead of
        // creating another.
        if (!::orientationEventListener.isInitialized) {
            orientationEventListener = VideoWorkoutDetailActivityStartOrientationSensorListenerClosure2(this)
        }
    }

    // Pro-only videos play for pro users only, the rule the overview applies before opening one.
    override fun canPlayVideo(): Boolean = !config.isProOnly || userDetails.isPro

    override fun startPlayback() {
        brightcove_video_view.start()
    }

    override fun lockPortraitOrientation() {
        // The listener is disabled along with the request, so it no longer reacts to the
        // orientation sensor.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        orientationEventListener.disable()
    }

    override fun setVideoTitle(title: String) {
        video_title.text = title
    }

    override fun setSubtitle(subtitle: String) {
        video_subtitle.text = subtitle
    }

    override fun setActionButtonState(buttonState: ActionButtonState) {
        if (buttonState == ActionButtonState.NO_BUTTON) {
            hideActionButton()
        } else {
            // The else branch covers MARK_AS_DONE, the only state left once NO_BUTTON is handled
            // above.
            val actionButtonState = when (buttonState) {
                ActionButtonState.PLAN_AS_COACH -> R.string.add_to_calendar
                ActionButtonState.PLAN_AS_USER -> R.string.plan_for_later
                else -> R.string.mark_as_done
            }
            action_button.setText(actionButtonState)

            // The plan states open the date picker through presenter.view, which is this activity;
            // MARK_AS_DONE goes straight to the presenter.
            action_button.onClick {
                when (buttonState) {
                    ActionButtonState.NO_BUTTON -> {}
                    ActionButtonState.MARK_AS_DONE -> presenter.markAsDone()
                    else -> presenter.view.showDatePickerDialog()
                }
            }
            action_button.show()
        }
    }

    override fun hideProLabel() {
        pro_label.hide()
    }

    override fun showProLabel() {
        pro_label.show()
    }

    override fun showDatePickerDialog() {
        // Opens on the planned date from Config, or on the current time when none is set; the
        // picked date goes only to the presenter and is not written back into config.date here.
        val selectedTimestamp: Timestamp = config.date ?: Timestamp.now()

        val monthCalendarBottomSheetFragment =
            MonthCalendarBottomSheetFragment.newInstanceAsDatePicker(selectedTimestamp) { datePicked ->
                presenter.onDatePickerDialogOkClicked(datePicked)
            }

        monthCalendarBottomSheetFragment.show(root)
    }

    fun showSnackbar(text: String) {
        Snackbar.make(root, text, Snackbar.LENGTH_SHORT).show()
    }

    override fun isPictureInPictureActive(): Boolean {
        // isInPictureInPictureMode exists from API 24 (N), so older devices always report false.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode)
    }

    override fun getConfig(): Config {
        return config
    }

    override fun finish() {
        // While fullscreen, finish only asks the player to leave fullscreen and the activity stays
        // open; otherwise it closes with the slide-out animation.
        if (isFullScreen2()) {
            eventEmitter.emit(EventType.EXIT_FULL_SCREEN)
        } else {
            super.finish()
            overridePendingTransition(
                R.anim.push_in_from_background_right,
                R.anim.push_out_to_right
            )
        }
    }

    fun onVideoCompleted(event: Event) {
        // Set first so that updatePauseOverlay below sees the completed state and hides the
        // overlay.
        videoCompleted = true
        hideActionButton()
        hideCoachSelectedClientBar()
        updatePauseOverlay()

        // In picture-in-picture the activity is closed through super.finish, which skips the
        // fullscreen check in this class's finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInPictureInPictureMode) {
                super.finish()
                // Finish activity from background behaviour
                overridePendingTransition(
                    R.anim.push_in_from_background_right,
                    R.anim.push_out_to_right
                )
            }
        }

        // only a cast session's remote player reports on (see isCasting: no cast context, no session)
        removeCastProgressListener()
        // Any earlier listener is removed first, so at most one is attached. With no cast context,
        // current session or remote client, the chain yields null and nothing is added. The 500 is
        // the progress interval in milliseconds.
        CastContext.getSharedInstance()?.sessionManager?.currentCastSession
            ?.remoteMediaClient?.let { client ->
                val listener = VideoWorkoutProgressListener(this)
                client.addProgressListener(listener, 500)
                castProgressClient = client
                castProgressListener = listener
            }
    }

    private fun removeCastProgressListener() {
        // Removes only when both were stored together; clearing both afterwards makes repeat
        // calls, such as onVideoCompleted followed by onDestroy, do nothing.
        castProgressListener?.let { castProgressClient?.removeProgressListener(it) }
        castProgressClient = null
        castProgressListener = null
    }

    override fun setCastAvailable(available: Boolean) {
        castAvailable = available
    }

    override fun isCastAvailable(): Boolean {
        return castAvailable
    }

    // Rebuilds the options menu so that onCreateOptionsMenu reads the current castAvailable.
    override fun invalidateMenu() {
        invalidateOptionsMenu()
    }

    override fun hideLoader() {
        loader.hide()
    }

    override fun showConfirmation(confirmationTextResId: Int) {
        confirmation_view.setTitle(resources.getString(confirmationTextResId))
        confirmation_view.show()
    }

    override fun showMarkedAsDoneStatus() {
        status_label.setStatusColor(StatusLabelWidget.StatusColor.POSITIVE)
        status_label.setStatusMessage(
            resources.getString(R.string.marked_as_done_status)
        )
        status_label.refresh()
    }

    override fun showCaloriesIcon() {
        calories_icon.show()
    }

    override fun showCategoryIcon() {
        category_icon.show()
    }

    override fun showInstructorIcon() {
        instructor_icon.show()
    }

    override fun finishWithResult() {
        // Returns the launching intent itself as result data, Config extra included; finish still
        // goes through the fullscreen check above.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 14 is the only one handled here. A result for it without data or
            // without RESULT_OK is ignored, and every other code goes to the base activity.
            14 -> {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // The extra is cast unchecked to a list of UserWeight.
                    val selectedUsers =
                        data.getSerializableExtra("extra_selected_users") as List<UserWeight>
                    presenter.onUsersSelected(selectedUsers)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Called from onCreate and again from setupPlayerLayout, so leaving fullscreen restores the
    // same status and navigation bar style.
    private fun initNavigationBar() {
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root)
    }

    private fun setupPlayerLayout() {
        rounded_corners_layout.show()
        // Makes the system bars visible again, using the insets controller on API 30 and later and
        // the older visibility flag below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.show(WindowInsets.Type.systemBars())
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        initNavigationBar()

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Square side of the smallest screen dimension minus the horizontal keylines
        val videoWidth = Math.min(metrics.widthPixels, metrics.heightPixels) -
            resources.getDimension(R.dimen.keyline1) * 2

        // Example: a 1080×2340 screen with keyline1 of 48 px gives a width of 1080 − 96 = 984 and
        // a 16:9 height of 984 / 16 × 9 = 553.5, which toInt truncates to 553.
        val params = brightcove_video_view.layoutParams as ConstraintLayout.LayoutParams
        params.height = (videoWidth / 16 * 9).toInt()
        params.width = videoWidth.toInt()
        params.marginEnd = resources.getDimensionPixelSize(R.dimen.keyline1)
        params.marginStart = resources.getDimensionPixelSize(R.dimen.keyline1)
        params.topMargin = resources.getDimensionPixelSize(R.dimen.keyline1_plus_8dp)
        // Constraining both sides to the parent centers the player horizontally between the two
        // margins.
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        // The params are assigned back to the view so that the changed sizes and margins are
        // applied.
        brightcove_video_view.layoutParams = params
    }

    override fun getVideoDuration(): Int = brightcove_video_view.currentVideo.duration

    override fun isFullScreen2(): Boolean = brightcove_video_view.isFullScreen

    // Fullscreen hides everything around the player: the toolbar (header) and the video's details
    // below it.
    fun hideHeader() {
        toolbar.hide()
    }

    // The details that were visible when fullscreen or picture-in-picture hid them; only these
    // come back, so details that were hidden before stay hidden.
    private var detailsHiddenForPlayer: List<View> = emptyList()

    fun hideDetails() {
        // Merging with distinct keeps views hidden by an earlier call, such as fullscreen followed
        // by picture-in-picture, from being lost or listed twice.
        val visibleDetails = detailViews().filter { it.visibility == View.VISIBLE }
        detailsHiddenForPlayer = (detailsHiddenForPlayer + visibleDetails).distinct()
        visibleDetails.forEach { it.hide() }
    }

    // Leaving fullscreen brings back the inline player layout, the toolbar and the details.
    fun exitFullscreenMode() {
        // setupPlayerLayout resizes the player back to the inline 16:9 size and shows the system
        // bars.
        setupPlayerLayout()
        toolbar.show()
        // Only views hidden by hideDetails come back; the list is then emptied so the next
        // hideDetails starts fresh.
        detailsHiddenForPlayer.forEach { it.show() }
        detailsHiddenForPlayer = emptyList()
    }

    // A new list is built on each call; it holds the views that hideDetails may hide and
    // exitFullscreenMode restores.
    private fun detailViews(): List<View> = listOf(
        video_title, video_subtitle, status_label, category_icon, category_text, calories_icon,
        calories_text, equipment_text, instructor_icon, instructor_text, description_text, action_button
    )

    override fun hideCoverImage() {
        video_thumbnail.hide()
    }

    override fun showVideo() {
        brightcove_video_view.show()
    }

    // True while a cast session is connected, so the video plays on the cast device. A session needs the
    // cast context, which is read only if it was made: getSharedInstance(context) would make it, and throws
    // where the manifest names no Cast options provider (none here); without a cast context no session.
    override fun isCasting(): Boolean =
        CastContext.getSharedInstance()?.sessionManager?.currentCastSession?.isConnected == true

    // Used on completion and for the NO_BUTTON state.
    private fun hideActionButton() {
        action_button.hide()
    }

    // Hides both the bar and its image; showCoachSelectedClientBar shows the same pair.
    private fun hideCoachSelectedClientBar() {
        selected_coach_client_bottom_bar.hide()
        selected_coach_client_bottom_bar_image.hide()
    }

    override fun showCoachSelectedClientBar() {
        selected_coach_client_bottom_bar.show()
        selected_coach_client_bottom_bar_image.show()
    }

    companion object
}
