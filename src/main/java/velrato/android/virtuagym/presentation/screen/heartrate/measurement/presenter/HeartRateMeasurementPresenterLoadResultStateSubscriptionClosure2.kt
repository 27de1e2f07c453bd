/*
 * Callback that passes a loaded list of graph entries to the presenter's updateGraph, which works
 * out the figures and sends them to the view.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter

import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry

class HeartRateMeasurementPresenterLoadResultStateSubscriptionClosure2(private val presenter: HeartRateMeasurementPresenter) : (List<GraphEntry>) -> Unit {
    override fun invoke(graphEntries: List<GraphEntry>) {
        presenter.updateGraph(graphEntries)
    }
}
