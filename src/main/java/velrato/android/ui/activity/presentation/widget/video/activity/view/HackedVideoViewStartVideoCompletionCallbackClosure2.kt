package velrato.android.ui.activity.presentation.widget.video.activity.view

import velrato.android.logging.Logger

/**
 * Runnable that reports completion and then reposts itself on the view's handler every delayMillis
 * milliseconds.
 */
class HackedVideoViewStartVideoCompletionCallbackClosure2(
    private val hackedVideoView: HackedVideoView,
    private val delayMillis: Int
) : Runnable {

    override fun run() {
        Logger.logWithTag("run: videoCompletionCallback remove? ${hackedVideoView.isCallbackRemoved}", null)

        // The listener fires before the stop check, so one final completion report is made even
        // after the callback was removed.
        hackedVideoView.onCompletionListener.onCompletion(hackedVideoView.mediaPlayer)

        // Keeps polling while the callback hasn't been removed and there is still a media player.
        if (hackedVideoView.isCallbackRemoved || hackedVideoView.mediaPlayer == null) return

        // Reposting the same instance keeps one polling loop; with delayMillis 500 the listener
        // runs about twice a second.
        hackedVideoView.videoHandler.postDelayed(this, delayMillis.toLong())
    }
}
