/*
 * Refreshes the body metrics. It also fetches the metric definitions when the interactor has none
 * yet, and returns the Boolean from whichever fetch runs.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.model

import kotlinx.coroutines.CoroutineScope

class BodyCompositionInteractorUpdateDataClosure2(
  val interactor: BodyCompositionInteractor
) : suspend (CoroutineScope) -> Boolean {

  override suspend fun invoke(scope: CoroutineScope): Boolean {
    // definitions only need to be fetched once
    return if (!interactor.bodyMetricDefinitions.isEmpty()) {
      interactor.fetchBodyMetrics()
    } else {
      interactor.fetchBodyMetricsAndDefinitions()
    }
  }
}
