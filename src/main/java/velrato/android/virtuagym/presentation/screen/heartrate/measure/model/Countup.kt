package velrato.android.virtuagym.presentation.screen.heartrate.measure.model

import velrato.android.common.data.timer.Interval
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class Countup(val interval: Interval, val listener: Listener?) {
  interface Listener {
    fun onTick(elapsed: Int)
  }

  var elapsed: Int = 0
  var job: Job = Job()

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
