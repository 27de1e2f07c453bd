/*
 * Runs one pro-status update for the stored client and returns that call's result. Kinds 0 and 2
 * remove the pro status; any other kind saves it.
 */
package app.coach

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.virtuagym.presentation.screen.coach.client.pro.model.CoachClientUpdateProInteractor

import rx.functions.Func1

class CoachClientProAction(
  private val coachClientUpdateProInteractor: CoachClientUpdateProInteractor,
  private val client: CoachClient,
  private val kind: Int
) : Func1<Any, Any?> {

  // The incoming value is ignored; the stored client is always passed on.
  override fun call(t: Any?): Any? {
    return when (kind) {
      0, 2 -> coachClientUpdateProInteractor.removeProStatus(client)
      else -> coachClientUpdateProInteractor.saveProStatus(client)
    }
  }
}
