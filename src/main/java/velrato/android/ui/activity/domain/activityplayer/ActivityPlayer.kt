/*
 * Startable, stoppable player that reports through a listener when its activity finishes.
 */
package velrato.android.ui.activity.domain.activityplayer

interface ActivityPlayer {

    var onFinishedListener: OnActivityFinishedListener?

    fun start()

    fun stop()

    interface OnActivityFinishedListener {
        fun onActivityFinished()
    }

}
