/*
 * Launch body for Countup.play: it waits one interval and then hands over to runAction, so the
 * first tick comes one interval after play.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountupPlayClosure(private val countup: Countup) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    delay(countup.interval.value.toLong())
    countup.runAction()
  }
}
