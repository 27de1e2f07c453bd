/*
 * Routes one integer kind to one reaction of the video presenter, so a single Action1 class serves
 * each callback of its flow. Kinds 0, 7, 8 and the default set the shared loading flag, and the
 * default also enables fallback. Kinds 1 and 3 act on a retrieved Uri, kinds 2, 4 and 6 handle
 * errors, and kind 5 reloads after a download.
 */
package app.activityvideo

import android.net.Uri
import android.util.Pair
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityVideoViewPresenter
import rx.functions.Action1

class ActivityVideoCallback(private val presenter: ActivityVideoViewPresenter, private val kind: Int) : Action1<Any> {
    override fun call(p: Any?) {
        when (kind) {
            0 -> {
                presenter.loading = false
            }
            1 -> {
                val uri = p as Uri
                presenter.log("onLocalVideoUriRetrieved")
                presenter.log("onUriRetrieved")
                presenter.log("prepareVideoView")
                // Shows the loading state before handing the Uri to the view.
                presenter.view.showLoading()
                presenter.view.setVideoUri(uri)
            }
            2 -> {
                val throwable = p as Throwable?
                presenter.log("onLocalVideoUriNotRetrieved")

                // A failed local lookup retries with the presenter's videoUri only when the
                // fallback flag is on and a local fallback exists; otherwise playback stops.
                if (presenter.fallbackEnabled && presenter.hasLocalFallback()) {
                    presenter.playLocalVideo(presenter.videoUri)
                } else {
                    presenter.stopVideo()
                }
            }
            3 -> {
                val uri = p as Uri
                presenter.log("onYouTubeUriRetrieved")

                // Stream-only mode ignores the retrieved Uri and plays the downloaded video
                // instead.
                if (presenter.isStreamOnly) {
                    presenter.playDownloadedVideo()
                } else {
                    presenter.view.playVideo(uri)
                }
            }
            4 -> {
                val throwable = p as Throwable?
                presenter.log("onYouTubeUriNotRetrieved")
                presenter.stopVideo()
                presenter.view.showYouTubeError()
            }
            5 -> {
                val success = p as Boolean?
                presenter.log("onVideoDownloadSuccess")
                // After the download it reloads with false as the third argument, reusing the same
                // activity info, video Uri and download flag.
                presenter.loadVideo(presenter.activityInfo, presenter.videoUri, false, presenter.shouldDownload)
            }
            6 -> {
                val throwable = p as Throwable?
                presenter.log("onVideoDownloadError")
                presenter.stopVideo()
                presenter.view.showDownloadError()
            }
            7 -> {
                val b = p as Void?
                presenter.loading = true
            }
            8 -> {
                presenter.loading = false
            }
            else -> {
                val pair = p as Pair<String, String>?
                presenter.fallbackEnabled = true
                presenter.loading = true
            }
        }
    }
}
