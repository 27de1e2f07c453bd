package app.coach2

import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.virtuagym.presentation.screen.coach.client.pro.model.ElriTecUpdateProInteractor

import rx.functions.Func1

class ElriTecProAction(
  private val elriTecUpdateProInteractor: ElriTecUpdateProInteractor,
  private val client: ElriTec,
  private val kind: Int
) : Func1<Any, Any?> {

  // The incoming value is ignored; the stored client is always passed on.
  override fun call(t: Any?): Any? {
    return when (kind) {
      // Kinds 0 and 2 remove pro status; every other kind saves it.
      0, 2 -> elriTecUpdateProInteractor.removeProStatus(client)
      else -> elriTecUpdateProInteractor.saveProStatus(client)
    }
  }
}
