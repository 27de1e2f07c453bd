/*
 * Forwards cast playback progress from a RemoteMediaClient to the video workout presenter, flagged
 * true. The millisecond position is narrowed to Int, and durationMs is ignored.
 */
package app.player

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity

class VideoWorkoutProgressListener(
    val activity: VideoWorkoutDetailActivity,
) : RemoteMediaClient.ProgressListener {

    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        activity.presenter.onPlaybackProgress(progressMs.toInt(), true)
    }
}
