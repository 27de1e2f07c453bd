package velrato.android.common.presentation.progress.detail.presenter

import velrato.android.common.domain.model.bodymetric.BodyMetric
import kotlinx.coroutines.launch

/**
 * Refreshes the stored user weight when a weight metric of the logged in user was deleted, then reloads the screen.
 */
class ProgressTrackerDetailPresenterDeleteBodyMetricsSubscriptionClosure(private val presenter: ProgressTrackerDetailPresenter, private val metrics: List<BodyMetric>) : (Int) -> Unit {
    override fun invoke(result: Int) {
        // Only the first metric is checked, and first() throws if the list is empty.
        val metric = metrics.first()
        val oldMetricWasDeletedFromLoggedInUser = metric.userId.toInt() == presenter.userDetails.memberId
        // The stored weight is refreshed only when the deleted metric is a weight belonging to the
        // logged-in member.
        if (metric.type == presenter.metricKey && oldMetricWasDeletedFromLoggedInUser) {
            presenter.scope.launch(block = ProgressTrackerDetailPresenterUpdateWeightIfNeededClosure(presenter))
        }
        // Both reload calls run whether or not the weight update was started.
        presenter.reloadIfNeeded()
        presenter.loadData()
    }
}
