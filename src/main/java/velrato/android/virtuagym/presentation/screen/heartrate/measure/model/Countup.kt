package velrato.android.virtuagym.presentation.screen.heartrate.measure.model

import velrato.android.common.data.timer.Interval
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

class Countup(val interval: Interval, val listener: Listener?) {
  interface Listener {
    fun onTick(elapsed: Int)
  }

  var elapsed: Int = 0
  var job: Job = Job()

  /**
   * True while the count runs, between play and pause.
   */
  var isRunning: Boolean = false
    private set

  /**
   * Continues the count from the elapsed value in [scope]; a count already running is not started
   * twice.
   */
  fun play(scope: CoroutineScope) {
    if (isRunning) {
      return
    }
    isRunning = true
    job = scope.launch(block = CountupPlayClosure(this))
  }

  /**
   * Stops the count; the elapsed value is kept for the next play.
   */
  fun pause() {
    isRunning = false
    job.cancel()
  }

  /**
   * Nothing has been counted yet and no count runs.
   */
  fun isIdle(): Boolean = !isRunning && elapsed == 0

  /**
   * Each call adds one interval, reports the running total, waits, then calls itself again, so it
   * only stops when its coroutine is cancelled.
   */
  suspend fun runAction() {
    elapsed += interval.value
    listener?.onTick(elapsed)
    delay(interval.value.toLong())
    runAction()
  }
}
