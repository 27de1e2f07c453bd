/*
 * Wraps graph-entry loading as a suspending function of a CoroutineScope. It passes the
 * presenter's model and the given ActivityInfo to
 * HeartRateMeasurementModelLoadGraphEntriesClosure2 and runs it in the caller's scope.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.model.HeartRateMeasurementModelLoadGraphEntriesClosure2
import kotlinx.coroutines.CoroutineScope

class HeartRateMeasurementPresenterLoadResultStateSubscriptionClosure1x1(
    private val presenter: HeartRateMeasurementPresenter,
    private val activityInfo: ActivityInfo
) : suspend (CoroutineScope) -> List<GraphEntry> {
    override suspend fun invoke(scope: CoroutineScope): List<GraphEntry> {
        // A new model closure is built on every call.
        return HeartRateMeasurementModelLoadGraphEntriesClosure2(presenter.model, activityInfo).invoke(scope)
    }
}
