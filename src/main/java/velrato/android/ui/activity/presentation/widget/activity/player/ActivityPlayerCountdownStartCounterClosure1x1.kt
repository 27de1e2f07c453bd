/*
 * A timer that polls every 100 ms; each time a full second passes, it lowers the shared counts,
 * reports a tick and shows the new number. It ends by showing GO and notifying the audio player
 * and the listener.
 */
package velrato.android.ui.activity.presentation.widget.activity.player

import android.os.CountDownTimer

import java.util.concurrent.atomic.AtomicReference

class ActivityPlayerCountdownStartCounterClosure1x1(val timeLeftRef: AtomicReference<Long?>, val secondsRef: AtomicReference<Int?>, val countdown: ActivityPlayerCountdown) : CountDownTimer(timeLeftRef.get()!!, 100) {
    override fun onTick(millisUntilFinished: Long) {
        // Starting from 3000 and 3, the first poll below 2000 ms sets the counts to 2000 and 2,
        // reports 1 second left and shows 2.
        if (millisUntilFinished < timeLeftRef.get()!! - 1000) {
            timeLeftRef.set(timeLeftRef.get()!! - 1000)
            secondsRef.set(secondsRef.get()!! - 1)
            countdown.listener?.onCountdownTick(countdown.startTime, secondsRef.get()!! - 1)
            countdown.showCountdownText(secondsRef.get()!!.toString())
        }
    }

    override fun onFinish() {
        countdown.showCountdownText("GO")
        countdown.audioPlayer.onCountdownFinished()
        countdown.listener?.onCountdownFinished()
    }
}
