package velrato.android.common.presentation.progress.overview.metrics.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector
import javax.inject.Inject

/**
 * Presenter of the metrics tab of the progress overview: one graph card per body metric the user
 * selected, all over the same time frame.
 */
class ProgressMetricsPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var timeFrameSelector: TimeFrameSelector
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var bodyMetricRepository: BodyMetricRepository

    lateinit var view: View

    interface View {
        fun setTimeFrames(names: List<String>, selectedIndex: Int)
        fun showMetrics(metricTypes: List<String>)
    }

    /**
     * Shows the time frames and a card for every selected metric type, in the selected order.
     */
    fun loadData() {
        view.setTimeFrames(timeFrameSelector.timeFrameNames, timeFrameSelector.selectedPeriodIndex)
        view.showMetrics(VelratoAppBase.prefs.getSelectedMetrics().toList())
    }

    /**
     * Stores the picked time frame, which every card reads, and redraws the cards.
     */
    fun onTimeFrameSelected(index: Int) {
        if (index != timeFrameSelector.selectedPeriodIndex) {
            timeFrameSelector.setSelectedPeriod(index)
            view.showMetrics(VelratoAppBase.prefs.getSelectedMetrics().toList())
        }
    }
}
