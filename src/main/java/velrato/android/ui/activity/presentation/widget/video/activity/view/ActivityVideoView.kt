/*
 * A video widget for an activity that plays its clip either in a local video view or in an
 * embedded YouTube IFrame player, and keeps a still image, a loader, a start/pause button and a
 * start countdown over it. The presenter drives the widget through the view interface, and the
 * player, bus and countdown callbacks report back to the presenter. The YouTube listener writes
 * the presenter's activityInfo.defaultDuration and videoDurationKnown, and onCurrentSecond later
 * reads them. Injection in init has to finish before any method that touches the presenter.
 * YouTube commands go through getYouTubePlayerWhenReady, so they run only once the player exists.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.activityvideo.ActivityVideoCallback
import app.dispatch.ClickDispatcher
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.extensions.appearView
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.hideView
import velrato.android.common.extensions.loseView
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounterStartCounterClosure
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataBus
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataBus
import velrato.android.ui.activity.presentation.widget.dialog.ActivityUIDialogFactory
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityVideoViewPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.android.synthetic.main.widget_activity_video_view.view.*
import videolisteners.VideoInfoListener
import videolisteners.VideoPreparedListener

/**
 * The layout inflated in init supplies every synthetic view reference used below, such as
 * hacked_video_view, youtube_player_view, still and countdown.
 */
class ActivityVideoView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), IActivityVideoView {

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var becomeProController: BecomeProController
    @Inject lateinit var lifecycle: Lifecycle
    @Inject lateinit var activity: AppCompatActivity

    /**
     * Public and mutable; inside this class it is only read, by isVideoPrepared.
     */
    var videoPrepared = false

    /**
     * Only requestBecomePro reads it, and only through a safe call, so while it is null the pro
     * request is dropped silently.
     */
    var listener: IActivityVideoView.Listener? = null

    @Inject
    lateinit var presenter: ActivityVideoViewPresenter
    @Inject
    lateinit var dialogFactory: ActivityUIDialogFactory

    /**
     * When false, showStartPauseButton and fadeInStartPauseButton return early, but
     * hideStartPauseButton and fadeOutStartPauseButton still work, so the button can be hidden and
     * never shown again.
     */
    var controlsEnabled: Boolean = true

    /** The timer of the running start countdown. */

    init {
        // With a null root the layout's own root layout params are ignored, and addView then
        // attaches it with this RelativeLayout's default params.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_activity_video_view, null, false)
        addView(view)

        video_click_overlay.setOnClickListener(ClickDispatcher(this))

        // Both listeners get this view, so prepared and info events from the local player are
        // routed back here.
        hacked_video_view.setOnPreparedListener(VideoPreparedListener(this))
        hacked_video_view.setOnInfoListener(VideoInfoListener(this))
        // In the layout editor injection is skipped, so the presenter and the other injected
        // fields stay uninitialized there and presenter.view is never set.
        if (!isInEditMode) {
            InjectorActivityUI.getViewComponent(this).injectActivityVideoView(this)
            presenter.view = this
        }
    }

    /**
     * The countdown is hidden and the presenter is marked as not paused before
     * presenter.subscriptions.clear() is called.
     */
    fun stopCountdown() {
        countdown.hide()
        presenter.setPaused(false)
        // This also clears the collection that bindListener adds its bus subscriptions to, so bus
        // events stop reaching the presenter until bindListener runs again.
        presenter.subscriptions.clear()
    }

    fun bindListener(listener: IActivityVideoView.Listener) {
        this.listener = listener
        // The subscriptions are made only while busEventsEnabled is true, and bindActivityInfo
        // sets it false, so binding after bindActivityInfo subscribes to nothing. Each call adds
        // four new subscriptions, so binding twice without clearing doubles them.
        if (presenter.busEventsEnabled) {
            // Each callback wraps the presenter with its own integer, one for each of the four
            // subscriptions made here.
            presenter.subscriptions.add(
                presenter.playerBus.subscribeToPlayerEvents(ActivityVideoCallback(presenter, 9))
            )
            presenter.subscriptions.add(
                presenter.playerBus.subscribeToEndOfPlaylist(
                    ActivityVideoCallback(presenter, 7)
                )
            )
            presenter.subscriptions.add(
                presenter.cardioDataBus.subscribe(
                    ActivityCardioDataBus.dialogShownSubject,
                    ActivityVideoCallback(presenter, 8)
                )
            )
            presenter.subscriptions.add(
                presenter.strengthDataBus.subscribe(
                    ActivityStrengthDataBus.dataClicks,
                    ActivityVideoCallback(presenter, 0)
                )
            )
        }
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
    }

    override fun pauseVideo() {
        hacked_video_view.pause()
    }

    override fun isVideoPrepared(): Boolean {
        return videoPrepared
    }

    override fun initYouTubePlayer(uri: Uri) {
        // The player view is registered as an observer of the activity's lifecycle, so it follows
        // that lifecycle rather than the injected lifecycle field.
        activity.lifecycle.addObserver(youtube_player_view)
        // Version 11 of the YouTube player has no built-in player UI to hide; the IFrame
        // controls are turned off by controls(0) below.

        val builder = IFramePlayerOptions.Builder()
        builder.controls(0)
        builder.rel(0)
        builder.ivLoadPolicy(0)
        builder.ccLoadPolicy(0)
        val options = builder.build()

        val youTubePlayerView = youtube_player_view
        val youTubePlayerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                presenter.onPlayerReady()
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                // The player reports seconds as a float and defaultDuration holds milliseconds; a
                // duration of 12.5 becomes 12500.
                presenter.activityInfo.defaultDuration = (duration * 1000f).toInt()
                presenter.videoDurationKnown = true
                // Tracking starts here once the duration is known, and again on every PLAYING
                // state change.
                presenter.startTracking()
            }

            /**
             * Replays the video once it is about to reach its end.
             *
             * @param second the second the video is at
             */
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                if (presenter.videoDurationKnown) {
                    // The video restarts about 250 ms before its end. With a 30000 ms duration,
                    // second 29.8 gives 29800 + 250 = 30050, which is past the end and triggers a
                    // replay, while 29.7 gives 29950 and does not.
                    if (second * 1000f + 250 > presenter.activityInfo.defaultDuration) {
                        presenter.view.replayYouTubeVideo()
                    }
                }
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {
                when (state) {
                    // Only PAUSED and PLAYING reach the presenter; buffering, ended and the other
                    // states are ignored.
                    PlayerConstants.PlayerState.PAUSED -> presenter.setPaused(true)
                    PlayerConstants.PlayerState.PLAYING -> presenter.startTracking()
                    else -> {}
                }
            }
        }
        // Precondition: automatic initialization must be off for this view, otherwise the method
        // throws before the listener or the options are attached.
        if (youTubePlayerView.enableAutomaticInitialization) {
            throw IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false")
        }
        youTubePlayerView.initialize(youTubePlayerListener, true, options)
    }

    override fun showStartPauseButton() {
        if (!controlsEnabled) {
            return
        }
        button_start_pause.alpha = 1f
        button_start_pause.visibility = View.VISIBLE
    }

    override fun requestBecomePro() {
        val becomeProListener =
            object : BecomeProController.Listener {
                override fun onProRequired(messageType: BecomeProController.BecomeProMessageType) {
                    listener?.onBecomeProRequested(messageType)
                }
            }
        becomeProController.showClubUserBecomeProDialog(
            BecomeProController.BecomeProMessageType.ACTIVITY_ANIMATION,
            becomeProListener
        )
    }

    override fun fadeOutStartPauseButton() {
        // The check keeps the fade from running again on a button that is already hidden.
        if (button_start_pause.isVisible) {
            button_start_pause.fadeOut(200L)
        }
    }

    override fun showNetworkError() {
        Toast.makeText(
            context,
            R.string.signuplogin_error_network_message,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun getDuration(): Int {
        return hacked_video_view.duration
    }

    override fun fadeInStartPauseButton() {
        if (!controlsEnabled) {
            return
        }
        // Exceptions from the visibility check or the fade are swallowed, so a failed fade-in
        // leaves the button as it was and the caller goes on.
        try {
            if (!button_start_pause.isVisible) {
                button_start_pause.fadeIn(200L)
            }
        } catch (e: Exception) {
            // Failures while showing the button are ignored.
        }
    }

    override fun resumeYouTubeVideo() {
        // The callback is deferred until the player is ready; the video is muted on every resume
        // as well as on load.
        youtube_player_view.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.mute()
                youTubePlayer.play()
            }
        })
    }

    override fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    override fun showLoading() {
        // Both loading and loader requests end in the same loader view.
        showLoader()
    }

    override fun setVideoUri(uri: Uri) {
        hacked_video_view.setVideoURI(uri)
    }

    override fun playVideo(uri: Uri) {
        playYouTubeVideo(uri)
    }

    override fun showYouTubeError() {
        // The YouTube error and the download error both show the generic network toast.
        showNetworkError()
    }

    override fun showDownloadError() {
        showNetworkError()
    }

    override fun fadeOutVideoOverlay() {
        val animation = AlphaAnimation(1f, 0f)
        // fillAfter keeps the end alpha of 0 after the animation ends. The view's visibility and
        // alpha properties are left unchanged, so showVideoOverlay clears the animation and resets
        // alpha and visibility explicitly.
        animation.fillAfter = true
        animation.duration = 200L
        video_overlay.startAnimation(animation)
    }

    override fun fadeOutStill() {
        val still = findViewById<ImageView>(R.id.still)
        // The fade runs only when the still exists and is currently drawn, so a still that is
        // already gone or transparent is not animated again.
        if (still != null && still.alpha > 0f && still.visibility != View.GONE) {
            val animation = AlphaAnimation(1f, 0f)
            animation.fillAfter = true
            animation.duration = 200L
            still.startAnimation(animation)
        }
    }

    override fun showVideoOverlay() {
        video_overlay.clearAnimation()
        video_overlay.alpha = 1f
        video_overlay.visibility = View.VISIBLE
    }

    override fun pauseYouTubeVideo() {
        youtube_player_view.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.pause()
            }
        })
    }

    override fun showHackedVideoView() {
        hacked_video_view.visibility = View.VISIBLE
    }

    override fun hideStartPauseButton() {
        button_start_pause.visibility = View.GONE
    }

    override fun loadStill(stillId: String) {
        val builder = imageLoader.loadThumb(stillId, ImageQualityPath.ACTIVITY_STILL_600_600)
        builder.error(R.drawable.ic_activity_still_default)
        builder.into(still)
    }

    override fun playLocalVideo(videoUri: Uri) {
        // Only one player surface is meant to show at a time: the YouTube view is removed from
        // sight and the local view takes its place.
        youtube_player_view.loseView()
        val videoPlayer = hacked_video_view
        videoPlayer.appearView()
        // Only the source is set here; playback starts through startVideo or restartVideo.
        videoPlayer.setVideoURI(videoUri)
    }

    override fun playYouTubeVideo(uri: Uri) {
        // This looks the local player up by id, where other methods use the synthetic reference;
        // both point to the same layout view.
        findViewById<HackedVideoView>(R.id.hacked_video_view).hideView()
        youtube_player_view.appearView()

        youtube_player_view.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.mute()
                // Loading starts at second 0 with sound off; the replay near the end in
                // onCurrentSecond then loops the clip.
                youTubePlayer.loadVideo(uri.toString(), 0f)
            }
        })
    }

    override fun showNoVideoError() {
        Toast.makeText(context, R.string.novideo, Toast.LENGTH_SHORT).show()
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // The overlay has its own click listener, so it has to be switched along with this layout,
        // or taps on it would still be handled.
        video_click_overlay.isClickable = clickable
    }

    override fun restartVideo() {
        // Seeks to INITIAL_POSITION (0), so each restart plays the local clip from the beginning.
        hacked_video_view.seekTo(INITIAL_POSITION)
        hacked_video_view.start()
    }

    override fun replayYouTubeVideo() {
        youtube_player_view.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.seekTo(0f)
                youTubePlayer.play()
            }
        })
    }

    override fun startVideo() {
        hacked_video_view.start()
    }

    override fun showStillView() {
        // Clearing the animation is needed because fadeOutStill keeps the still transparent with
        // fillAfter; without it the view would become visible yet still show nothing.
        still!!.clearAnimation()
        still!!.visibility = VISIBLE
    }

    override fun startCountdown(seconds: Int, listener: SecondsCounter.Listener) {
        // set start counter from seconds countdown
        countdown.counterValue = seconds
        countdown.listener = listener
        val counter = countdown
        counter.findViewById<ConstraintLayout>(R.id.counter_holder).visibility = View.VISIBLE
        val startSeconds = counter.counterValue
        // The two counters are shared with the timer closure. For seconds = 5 they start at 5 and
        // 5000, and the start number is drawn at once, before the timer runs.
        val secondsLeft = AtomicReference<Int?>(startSeconds)
        val millisLeft = AtomicReference<Long?>(startSeconds * 1000L)
        counter.animateNumber(startSeconds)
        // Any running timer is cancelled before the new one is assigned, so restarting the
        // countdown never leaves two timers driving the same counter.
        counter.timer?.cancel()
        counter.timer = SecondsCounterStartCounterClosure(millisLeft, secondsLeft, counter).start()
    }

    override fun playActivity(
        activityInfo: ActivityInfo,
        withCountdown: Boolean,
        withHeartRate: Boolean
    ) {
        presenter.log("onPlayActivityInfo")
        // The call is logged before the activity is prepared for playing.
        presenter.prepareActivityInfoForPlay(activityInfo, true, false, withCountdown)
    }

    /**
     * Shows the activity's video without playing it (e.g. on the instructions screen); with
     * [withStill] the still image is shown until the video is started.
     */
    fun bindActivityInfo(activityInfo: ActivityInfo, withStill: Boolean) {
        // Bus events are turned off before preparation, so a later bindListener subscribes to
        // nothing for this preview.
        presenter.busEventsEnabled = false
        presenter.prepareActivityInfoForPlay(activityInfo, false, false, false)
        if (withStill) {
            showStillView()
        }
    }

    override fun hideStill() {
        // The still is only hidden here, and showStillView brings it back.
        still!!.visibility = GONE
    }

    // The still stands in for the video of a cardio activity once it has loaded.
    override fun shouldShowCardioPlaceholder(): Boolean = still?.drawable != null

    companion object {
        /**
         * Milliseconds for seekTo on the local player.
         */
        const val INITIAL_POSITION = 0
    }
}
