package velrato.android.ui.activity.presentation.widget.video.activity.view

import android.net.Uri
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter

/**
 * The video of an activity as the [ActivityVideoViewPresenter][velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityVideoViewPresenter]
 * and the view states drive it: a still image, a local (downloaded) video or a YouTube video, a
 * start/pause button and a countdown before playing.
 */
interface IActivityVideoView {

    /** Told when playing needs a pro membership. */
    interface Listener {
        fun onBecomeProRequested(type: BecomeProController.BecomeProMessageType)
    }

    fun showLoader()
    /** Shows the loader while a retrieved video is being prepared. */
    fun showLoading()
    /** Prepares the local player with the video at [uri] without starting it. */
    fun setVideoUri(uri: Uri)
    /** Plays the YouTube video [uri] holds. */
    fun playVideo(uri: Uri)
    fun showYouTubeError()
    fun showDownloadError()
    fun hideLoader()

    fun loadStill(stillId: String)
    fun showStillView()
    fun hideStill()
    fun fadeOutStill()

    /** The still may stand in for the video of a cardio activity without one. */
    fun shouldShowCardioPlaceholder(): Boolean

    fun showStartPauseButton()
    fun hideStartPauseButton()
    fun fadeInStartPauseButton()
    fun fadeOutStartPauseButton()

    fun showVideoOverlay()
    fun fadeOutVideoOverlay()

    fun showHackedVideoView()
    fun isVideoPrepared(): Boolean
    fun playLocalVideo(videoUri: Uri)
    fun startVideo()
    fun restartVideo()
    fun pauseVideo()
    fun getDuration(): Int

    fun initYouTubePlayer(uri: Uri)
    fun playYouTubeVideo(uri: Uri)
    fun resumeYouTubeVideo()
    fun replayYouTubeVideo()
    fun pauseYouTubeVideo()

    fun startCountdown(seconds: Int, listener: SecondsCounter.Listener)

    fun requestBecomePro()
    fun showNetworkError()
    fun showNoVideoError()

    fun setClickable(clickable: Boolean)

    fun playActivity(activityInfo: ActivityInfo, withCountdown: Boolean, withHeartRate: Boolean)
}
