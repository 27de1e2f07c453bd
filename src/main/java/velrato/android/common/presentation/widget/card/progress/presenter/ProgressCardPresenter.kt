/*
 * Drives a progress card. reloadData picks which metric type to show, fetches that metric's data
 * off the main thread, stores the timeframe, definition and latest value in fields, and then
 * pushes the name, value, delta, graph and link state into the View. onLogValueClicked opens a
 * value dialog through a closure, and that dialog's listener calls reloadData again, so a changed
 * value redraws the card. The view must be assigned before reloadData runs. One reload must also
 * have finished before onLogValueClicked, because both read lateinit fields.
 */
package velrato.android.common.presentation.widget.card.progress.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.IProNavigator
import velrato.android.common.presentation.navigation.IProgressNavigator
import velrato.android.common.presentation.progress.detail.model.BodyMetricValueUnitFormatter
import velrato.android.common.presentation.progress.detail.model.graph.DeltaValueFormatter
import velrato.android.common.presentation.progress.detail.model.graph.GraphDayEntries
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrame
import velrato.android.common.presentation.widget.card.progress.model.ProgressCardModel
import velrato.android.common.presentation.widget.card.progress.model.ProgressCardModelFetchDataClosure2
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard
import velrato.android.common.presentation.widget.card.progress.view.ProgressCardBottomBarPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ProgressCardPresenter @Inject constructor(
) : Presenter() {

    @Inject lateinit var model: ProgressCardModel
    @Inject lateinit var valueUnitFormatter: BodyMetricValueUnitFormatter
    @Inject lateinit var deltaValueFormatter: DeltaValueFormatter
    @Inject lateinit var progressNavigator: IProgressNavigator
    @Inject lateinit var proNavigator: IProNavigator
    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var bodyMetricDialogPresenter: BodyMetricDialogPresenter
    @Inject lateinit var bottomBarPresenter: ProgressCardBottomBarPresenter
    /**
     * Set by the caller, never injected; reloadData uses it at once, so a missing assignment fails
     * on the first reload.
     */
    lateinit var view: View

    /**
     * Written only after the fetch in reloadData returns; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var selectedTimeframe: TimeFrame

    /**
     * Latest entry of the last fetch, or null when that fetch returned no metrics; the value
     * dialog receives it as the current value.
     */
    var metric: BodyMetric? = null
    lateinit var selectType: String
    /**
     * Assigned inside the reload coroutine; onLogValueClicked depends on it having been set.
     */
    lateinit var bodyMetricDefinition: BodyMetricDefinition

    var destination: ProgressCard.Destination = ProgressCard.Destination.PROGRESS_DETAIL
    /**
     * When true, each reload overwrites selectType with the first of the saved selected metrics;
     * when false, the caller must have set selectType already.
     */
    var useDefaultSelectType = true

    interface View {
        fun hideEmptyMessage()
        fun showNeutralDelta()
        fun clearView()
        fun setMetricName(metricName: String)
        fun hideDelta()
        fun showTargetLine()
        fun hideTargetLine()
        fun setGraphData(dayEntries: GraphDayEntries, timeFrame: TimeFrame)
        fun setAccentColor2(normalColor: Int)
        fun showPositiveDelta()
        fun showNegativeDelta()
        fun setValueText(valueText: String)
        fun setDeltaText(deltaText: String)
        fun setTimeframe(timeFrame: TimeFrame)
        fun showNoGraphData()
        fun showOverviewLink()
        fun showEmptyMessage()
    }

    /**
     * Opens the value dialog for the shown metric.
     */
    fun onLogValueClicked() {
        // Throws if no reload has completed yet, since bodyMetricDefinition is lateinit.
        ProgressCardPresenterOnLogValueClickedClosure2(this).invoke(bodyMetricDefinition)
    }

    fun reloadData() {
        selectType = if (useDefaultSelectType) VelratoAppBase.prefs.getSelectedMetrics().first() else selectType

        // Set before launching, so the colour applies even while the fetch is still running.
        view.setAccentColor2(accentColor.colorValue)

        scope.launch {
            // The fetch runs on the IO dispatcher; the code after it resumes in the presenter's
            // scope, where the view calls happen.
            val result = withContext(Dispatchers.IO, ProgressCardModelFetchDataClosure2(model, selectType))
            val selectedTimeFrame = result.selectedTimeFrame
            selectedTimeframe = selectedTimeFrame
            bodyMetricDefinition = result.selectedBodyMetricDefinition
            metric = result.bodyMetrics.lastOrNull()

            val bodyMetricDefinition = result.selectedBodyMetricDefinition
            view.setMetricName(bodyMetricDefinition.name)

            if (result.selectedBodyMetricDefinition.isProOnly) {
                view.showEmptyMessage()
            } else {
                view.hideEmptyMessage()
            }

            val bodyMetric = result.bodyMetrics.lastOrNull()

            // No metric gives null, and a formatter that returns null gives an empty string; both
            // end up as "" on the next line.
            val bodyMetricValueText = bodyMetric?.let { metric ->
                valueUnitFormatter.formatValue(metric, bodyMetricDefinition) ?: ""
            }

            view.setValueText(bodyMetricValueText ?: "")

            val deltaValue = result.delta
            // A null delta hides the delta text instead of formatting a value.
            if (deltaValue != null) {
                val formattedDelta = deltaValueFormatter.formatDelta(deltaValue, bodyMetricDefinition)
                view.setDeltaText(formattedDelta)
            } else {
                view.hideDelta()
            }

            // The sign picks the style: for example 2.5 shows positive, -1 shows negative, and 0
            // or a missing delta shows neutral.
            if (deltaValue != null) {
                if (deltaValue > 0) {
                    view.showPositiveDelta()
                } else if (deltaValue < 0) {
                    view.showNegativeDelta()
                } else {
                    view.showNeutralDelta()
                }
            } else {
                view.showNeutralDelta()
            }

            view.setGraphData(result.graphEntries, result.selectedTimeFrame)

            if (result.selectedBodyMetricDefinition.isReadOnly) {
                view.showTargetLine()
            } else {
                view.hideTargetLine()
            }

            // With no entries the timeframe label is skipped; otherwise it shows the timeframe
            // stored earlier in this same reload.
            if (result.graphEntries.isEmpty()) {
                view.showNoGraphData()
            } else {
                view.setTimeframe(selectedTimeframe)
            }

            // The link is shown only for the overview destination; this method has no call that
            // hides it.
            if (destination == ProgressCard.Destination.PROGRESS_OVERVIEW) {
                view.showOverviewLink()
            }
        }
    }
}
