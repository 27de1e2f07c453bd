/*
 * Drives an activity's video widget. prepareActivityInfoForPlay stores the activity, resets the
 * prepared flags and asks for a video uri: a parsed YouTube id, or a local uri from the retrieve
 * interactor. Its results come back through ActivityVideoCallback objects. play2DVideo then picks
 * a way to start from those flags. Each start goes through withCountdown, which may show a
 * countdown first, and then renders a State on the view and often publishes the activity info on
 * the player view bus. The boolean fields are state shared by these entry points, the callbacks
 * and the view, so view and activityInfo must be set before most methods run. Hosted videos
 * missing on the device are downloaded on an io thread and the result is observed on the main
 * thread.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.presenter

import velrato.android.common.domain.asset.request.VideoAssetRequest
import rx.functions.Action1
import android.content.Context
import android.net.Uri

import app.activityvideo.ActivityVideoCallback

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter
import velrato.android.logging.Logger
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataBus
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataBus
import velrato.android.ui.activity.presentation.widget.video.activity.model.LocalUriRetrieveInteractor
import velrato.android.ui.activity.presentation.widget.video.activity.model.LocalVideoDownloadInteractor
import velrato.android.ui.activity.presentation.widget.video.activity.model.state.ActivityVideoViewStateDownloading
import velrato.android.ui.activity.presentation.widget.video.activity.model.state.ActivityVideoViewStateInitial
import velrato.android.ui.activity.presentation.widget.video.activity.model.state.ActivityVideoViewStatePaused
import velrato.android.ui.activity.presentation.widget.video.activity.model.state.ActivityVideoViewStatePlaying
import velrato.android.ui.activity.presentation.widget.video.activity.model.state.State
import velrato.android.ui.activity.presentation.widget.video.activity.view.IActivityVideoView

import java.io.File

import javax.inject.Inject

import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Created by injection; view is not injected and has to be assigned before any method that touches
 * the view is called.
 */
class ActivityVideoViewPresenter @Inject constructor() {

    lateinit var view: IActivityVideoView

    @Inject lateinit var context: Context
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var bus: ActivityPlayerViewBus
    @Inject lateinit var playerBus: ActivityPlayerBus
    @Inject lateinit var cardioDataBus: ActivityCardioDataBus
    @Inject lateinit var strengthDataBus: ActivityStrengthDataBus

    @Inject lateinit var localUriRetrieveInteractor: LocalUriRetrieveInteractor
    @Inject lateinit var localVideoDownloadInteractor: LocalVideoDownloadInteractor

    /**
     * Set only by prepareActivityInfoForPlay; play2DVideo checks isInitialized, while other
     * methods would throw if called before it.
     */
    lateinit var activityInfo: ActivityInfo

    /**
     * Collects the uri retrieval and download subscriptions so they can be cancelled together.
     */
    val subscriptions = CompositeSubscription()

    var shouldPrepare = true
    /**
     * Set by prepareActivityInfoForPlay, loadVideo and startDownloadingVideo; cleared by
     * publishActivityInfo once the info is published, so a later onYouTubePrepared does not start
     * playback again.
     */
    var playRequested = false
    var isPlayDeferred = false
    /**
     * When set, the next start resumes the video instead of restarting it; it is cleared once
     * used.
     */
    var isPendingResume = false
    /**
     * Used up by withCountdown, which resets it on first use; play2DVideo clears it too, so only
     * the prepare and YouTube ready paths can show a countdown.
     */
    var showCountdown = false
    /**
     * Reset by every prepareActivityInfoForPlay; when true, play2DVideo starts the native player.
     */
    var isVideoPrepared = false
    /**
     * Guards against starting playback twice; pausing and stopping clear it.
     */
    var isPlaybackStarted = false
    /**
     * Lets pauseVideo act during a countdown, before playback has started.
     */
    var isCountingDown = false
    var isYouTubePrepared = false
    /**
     * Reset only when a different activity is prepared; decides between resuming or replaying the
     * loaded YouTube video and loading it by id.
     */
    var isVideoReady = false

    /** Set while a video uri is being retrieved or a download runs (bus and callback flags). */
    var loading = false
    /** After a streaming failure, a downloaded file of the video may be played instead. */
    var fallbackEnabled = false
    /** The uri of the video last retrieved for the current activity. */
    var videoUri: Uri? = null
    /** Videos that are never kept on the device are played as soon as they are available. */
    var isStreamOnly = false
    /** Whether the hosted video still had to be downloaded when it was last loaded. */
    var shouldDownload = false
    /** Screens without an activity player (e.g. instructions) do not follow the player buses. */
    var busEventsEnabled = true
    /** The YouTube player reported the length of the video (stored on the activity info). */
    var videoDurationKnown = false
    private var isPaused = false

    /**
     * Writes to the tagged log and to the default log with the tag as prefix, e.g. "stopVideo"
     * becomes "ActivityVideoViewPresenter : stopVideo".
     */
    fun log(logMessage: String?) {
        val tag = "ActivityVideoViewPresenter"
        Logger.logWithTag(logMessage, tag)
        Logger.logWithDefaultTag(tag + " : " + logMessage)
    }

    // Pro-only activities may only be played by pro users.
    fun isAllowedToPlay(): Boolean {
        // Example: a pro-only activity with a non-pro user gives false, and play2DVideo then asks
        // the user to become pro.
        if (activityInfo.definition.isProOnly) {
            return userDetails.isPro
        }
        return true
    }

    /**
     * Whether the activity has a still image of its own (for the avatar's gender or the other
     * one), rather than only the default activity image.
     */
    val hasStill: Boolean
        get() = !activityInfo.definition.selectByGender(
            activityInfo.definition.femaleStillFileName,
            activityInfo.definition.maleStillFileName
        ).isNullOrEmpty()

    /** Whether a prepared video may start right away: play was requested and the user may play it. */
    fun isPlayable(): Boolean = playRequested && isAllowedToPlay()

    /** Pausing (by the YouTube player or the countdown) stops the playback tracking. */
    fun setPaused(paused: Boolean) {
        isPaused = paused
        // Only pausing clears isPlaybackStarted; unpausing leaves it for startTracking to set.
        if (paused) {
            isPlaybackStarted = false
        }
    }

    /** The YouTube player finished loading. */
    fun onPlayerReady() {
        onYouTubePrepared()
    }

    /** Playback (re)started: the activity info goes to the player bus once the video is ready. */
    fun startTracking() {
        isPaused = false
        // Set before publishing because publishActivityInfo publishes only when isVideoReady is
        // true.
        isVideoReady = true
        // Repeated calls publish only once until a pause or stop clears isPlaybackStarted.
        if (!isPlaybackStarted) {
            isPlaybackStarted = true
            publishActivityInfo()
        }
    }

    /** Whether the hosted video of the activity is stored on the device. */
    fun hasLocalFallback(): Boolean {
        // A definition without a video file name counts as having no local copy.
        val fileName = activityInfo.definition.videoFileName ?: return false
        return File(context.filesDir, fileName).exists()
    }

    fun playLocalVideo(uri: Uri?) {
        log("playLocalVideo")
        // A null uri stops playback and shows the still state instead.
        if (uri != null) {
            view.playLocalVideo(uri)
        } else {
            stopVideo()
        }
    }

    /** Plays the hosted video from the file it was downloaded to. */
    fun playDownloadedVideo() {
        // Uses the same filesDir path that hasLocalFallback and play2DVideo check.
        playLocalVideo(Uri.fromFile(File(context.filesDir, activityInfo.definition.videoFileName!!)))
    }

    /** Stops what is playing and goes back to the initial (still) state. */
    fun stopVideo() {
        log("stopVideo")
        loading = false
        // False keeps the paused state from being rendered, since the initial state is shown right
        // after.
        pauseVideo(false)
        isPlaybackStarted = false
        showInitialState()
    }

    /** Loads the activity's video again, e.g. once its download finished. */
    fun loadVideo(activityInfo: ActivityInfo, videoUri: Uri?, playRequested: Boolean, shouldDownload: Boolean) {
        this.videoUri = videoUri
        this.shouldDownload = shouldDownload
        // A play request already pending stays set, e.g. false passed with a pending request gives
        // true; play is never deferred, and the current countdown setting is kept.
        prepareActivityInfoForPlay(activityInfo, playRequested || this.playRequested, false, showCountdown)
    }

    fun onYouTubePrepared() {
        log("onYouTubePrepared")
        isYouTubePrepared = true
        // Cleared so a freshly prepared player can start again.
        isPlaybackStarted = false
        // Without a pending request, or for a pro-only activity and a non-pro user, the still
        // state is shown instead.
        if (playRequested && isAllowedToPlay()) {
            log("playYouTubeVideoOnPreparedPlayer")
            if (!isPlaybackStarted) {
                withCountdown(3) {
                    showPlayingState()
                    // isVideoReady means the player already had this video, so it is resumed or
                    // replayed rather than loaded by id.
                    if (isVideoReady) {
                        // Rep-based activities continue where they stopped rather than starting
                        // over.
                        if (isPendingResume || activityInfo.isRepBased) {
                            isPendingResume = false
                            view.resumeYouTubeVideo()
                        } else {
                            view.replayYouTubeVideo()
                        }
                    } else {
                        val youTubeVideoId = activityInfo.definition.youtubeId!!
                        view.playYouTubeVideo(Uri.parse(youTubeVideoId))
                    }
                }
            }
        } else {
            showInitialState()
        }
    }

    fun publishActivityInfo() {
        // While the video is not ready nothing changes, so the play request stays pending.
        if (isVideoReady) {
            bus.publishInfo(activityInfo)
            isPlaybackStarted = true
            playRequested = false
            isPlayDeferred = false
        }
    }

    fun pauseVideo(showPausedState: Boolean) {
        // Acts only while a countdown runs or playback has started, so repeated pauses do nothing.
        if (isCountingDown || isPlaybackStarted) {
            log("pauseVideo")
            if (activityInfo.definition.hasYoutubeVideo()) {
                view.pauseYouTubeVideo()
            } else {
                view.pauseVideo()
            }
            if (showPausedState) {
                showPausedState()
            }
            bus.pauseIfPrepared()
            isPlaybackStarted = false
        }
    }

    fun play2DVideo() {
        // Play can be pressed before any activity was prepared; it then only logs.
        if (!::activityInfo.isInitialized) {
            Logger.logMessage("play2DVideo - no activity info prepared")
            return
        }
        showCountdown = false
        log("play2DVideo")
        if (!isAllowedToPlay()) {
            view.requestBecomePro()
            return
        }
        // A cardio activity without video may show a placeholder; its info is then published right
        // away, with no player involved.
        val isShowingGifWhenNotSharing = activityInfo.definition.isCardioWithoutVideo && view.shouldShowCardioPlaceholder()
        if (isShowingGifWhenNotSharing) {
            log("playWithoutVideo")
            if (!isPlaybackStarted) {
                withCountdown(3) {
                    showPlayingState()
                    bus.publishInfo(activityInfo)
                    isPlaybackStarted = true
                    isPlayDeferred = false
                }
            }
        } else if (isYouTubePrepared && activityInfo.definition.hasYoutubeVideo()) {
            log("playYouTubeVideoOnPreparedPlayer")
            if (!isPlaybackStarted) {
                withCountdown(3) {
                    showPlayingState()
                    if (isVideoReady) {
                        if (isPendingResume || activityInfo.isRepBased) {
                            isPendingResume = false
                            view.resumeYouTubeVideo()
                        } else {
                            view.replayYouTubeVideo()
                        }
                    } else {
                        val youTubeVideoId = activityInfo.definition.youtubeId!!
                        view.playYouTubeVideo(Uri.parse(youTubeVideoId))
                    }
                }
            }
        } else if (isVideoPrepared) {
            log("playPreparedVideo")
            if (!isPlaybackStarted) {
                withCountdown(3) {
                    showPlayingState()
                    if (isPendingResume || activityInfo.isRepBased) {
                        isPendingResume = false
                        view.startVideo()
                    } else {
                        view.restartVideo()
                    }
                    // The native player's duration is stored on the activity info before
                    // publishing, so the bus carries it.
                    activityInfo.defaultDuration = view.getDuration()
                    bus.publishInfo(activityInfo)
                    isPlaybackStarted = true
                    isPlayDeferred = false
                }
            }
        } else {
            // A hosted video that is not stored locally yet has to be downloaded first.
            val shouldDownload = activityInfo.definition.hasVideo() && !activityInfo.definition.hasYoutubeVideo() &&
                !File(context.filesDir, activityInfo.definition.videoFileName!!).exists()
            if (shouldDownload) {
                startDownloadingVideo(true)
            } else {
                showInitialState()
            }
        }
    }

    fun prepareActivityInfoForPlay(activityInfo: ActivityInfo, playRequested: Boolean,
                                   isPlayDeferred: Boolean, showCountdown: Boolean) {
        log("prepareActivityInfoForPlay")
        this.playRequested = playRequested
        this.isPlayDeferred = isPlayDeferred
        this.showCountdown = showCountdown
        this.isVideoPrepared = false
        // Readiness is reset and the still reloaded only when the activity changes by remoteId, so
        // preparing the same activity again keeps the loaded video.
        if (!::activityInfo.isInitialized || this.activityInfo.definition.remoteId != activityInfo.definition.remoteId) {
            isVideoReady = false
            view.loadStill(activityInfo.definition.stillId)
        }
        // Assigned after the comparison above, which needs the previous activity.
        this.activityInfo = activityInfo
        view.showVideoOverlay()
        if (activityInfo.definition.hasVideo()) {
            log("getVideoUri")
            val subscription: Subscription
            if (activityInfo.definition.hasYoutubeVideo()) {
                view.showLoader()
                view.showStillView()
                log("getYouTubeUri")
                val youTubeVideoId = this.activityInfo.definition.youtubeId!!
                // Single.just delivers the parsed id to the callback as soon as it is subscribed.
                val retrieveVideoUri = Single.just(Uri.parse(youTubeVideoId))
                subscription = retrieveVideoUri
                    .subscribe(ActivityVideoCallback(this, 3), ActivityVideoCallback(this, 4) as Action1<Throwable>)
            } else {
                log("getLocalVideoUri")
                // Non-YouTube videos get their uri from the interactor, with separate callbacks
                // for success and failure.
                subscription = localUriRetrieveInteractor.retrieveVideoUri(this.activityInfo)
                    .subscribe(ActivityVideoCallback(this, 1), ActivityVideoCallback(this, 2) as Action1<Throwable>)
            }
            subscriptions.add(subscription)
        } else {
            // Without a video, only a requested and allowed cardio activity showing a placeholder
            // plays; everything else shows the still.
            val showStillImage = playRequested && activityInfo.definition.isCardioWithoutVideo && isAllowedToPlay() &&
                view.shouldShowCardioPlaceholder()
            if (showStillImage) {
                log("playWithoutVideo")
                if (!isPlaybackStarted) {
                    withCountdown(3) {
                        showPlayingState()
                        bus.publishInfo(activityInfo)
                        isPlaybackStarted = true
                        this.isPlayDeferred = false
                    }
                }
            } else {
                showInitialState()
            }
        }
    }

    fun showInitialState() {
        showState(ActivityVideoViewStateInitial())
    }

    private fun showPlayingState() {
        showState(ActivityVideoViewStatePlaying())
    }

    private fun showPausedState() {
        showState(ActivityVideoViewStatePaused())
    }

    fun showState(activityVideoViewState: State) {
        // Renders with the current activityInfo, so it needs an activity to have been prepared.
        activityVideoViewState.render(view, activityInfo)
    }

    // Runs the action right away, or after a countdown of the given seconds when one was requested.
    fun withCountdown(seconds: Int, action: () -> Unit) {
        if (showCountdown) {
            // Cleared before counting, so each request counts down at most once.
            showCountdown = false
            view.hideStartPauseButton()
            isCountingDown = true
            view.startCountdown(seconds, object : SecondsCounter.Listener {
                override fun onFinished() {
                    isCountingDown = false
                    action()
                }

                // If the countdown is hidden before it finishes, the action never runs and
                // pauseVideo is called instead.
                override fun onHidden() {
                    isCountingDown = false
                    pauseVideo(true)
                }
            })
        } else {
            action()
        }
    }

    fun startDownloadingVideo(playRequested: Boolean) {
        log("startDownloadingVideo")
        this.playRequested = playRequested
        // Shows the downloading state before the request goes out.
        showState(ActivityVideoViewStateDownloading())
        log("downloadVideo")
        isPlayDeferred = false

        // The nested with blocks make videoRequester (from the interactor) and videoFileName (from
        // the definition) usable unqualified; the callbacks therefore need the labelled this of
        // the presenter.
        subscriptions.add(with(localVideoDownloadInteractor) {
            with(activityInfo.definition) {
                // Requests the file by its name, stores the response under the same name, runs the
                // work on an io thread and delivers the result on the main thread.
                videoRequester.videoClient
                    .send(VideoAssetRequest(videoFileName!!))
                    .map(videoRequester.StoreResponseAsVideo(videoFileName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ActivityVideoCallback(this@ActivityVideoViewPresenter, 5), ActivityVideoCallback(this@ActivityVideoViewPresenter, 6) as Action1<Throwable>)
            }
        })
    }

    companion object
}
