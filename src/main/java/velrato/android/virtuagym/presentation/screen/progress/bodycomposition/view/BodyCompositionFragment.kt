/*
 * Shows body composition as a pie chart, a water circle with a percentage and change caption, a
 * callout for the selected slice, and a list of metrics. The presenter drives everything through
 * the BodyCompositionView callbacks, and chart selections write selectedIndex back into the
 * presenter. Injection happens in onCreate and presenter.view is assigned in onViewCreated.
 * onResume reloads data and subscribes to new-metric and sync-finished events. onPause clears
 * those subscriptions, so updates reach the fragment only while it is resumed.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.highlight.Highlight
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.setupScrolling
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.progress.overview.ProgressOverviewBus
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter.BodyCompositionPresenter
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter.BodyCompositionPresenterSubscribeToSyncFinishedClosure
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.BodyCompositionChartListener
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.PieChartItem
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.list.BodyCompositionListAdapter
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.list.BodyCompositionListViewHolder
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.fragment_body_composition.*
import java.util.Locale
import javax.inject.Inject

class BodyCompositionFragment : Fragment(), BodyCompositionPresenter.BodyCompositionView {

    @Inject
    lateinit var presenter: BodyCompositionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onResume, which reads the lateinit presenter.
        Injector.getFragmentComponent(this).injectBodyCompositionFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_body_composition, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Clearing here means each onResume adds exactly one fresh pair of subscriptions instead
        // of piling up duplicates.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Reloads right away, because events fired while the fragment was paused were not
        // received.
        presenter.updateData()
        presenter.subscriptions.add(presenter.progressOverviewBus.subscribe(ProgressOverviewBus.sNewBodyMetricAddedObservable) { presenter.updateData() })
        presenter.subscriptions.add(presenter.syncBus.subscribeSyncFinished(BodyCompositionPresenterSubscribeToSyncFinishedClosure(presenter)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chart_center.setOnClickListener { presenter.onChartCenterClicked() }

        val scrollView = scroll_view
        scrollView.setupScrolling()

        // onResume runs after onViewCreated, so the view is already assigned when updateData is
        // first called.
        presenter.view = this
    }

    override fun showPieChart(pieChartItems: List<PieChartItem>) {
        chart.visible()
        chart.setItems(pieChartItems, true)
        // Each call to showPieChart replaces the listener along with the items.
        chart.setListener(
            object : BodyCompositionChartListener {
                override fun onItemSelected(e: Highlight, point: FloatArray) {
                    // Selections are ignored while the interactor holds no tissue metrics (the chart
                    // then shows grey placeholders), so a tap on an empty chart never sets an index.
                    if (presenter.bodyCompositionInteractor.tissueMetrics.isNotEmpty()) {
                        // The highlight's x is the slice index, truncated to Int; for example, x =
                        // 2.0 selects the third item.
                        presenter.selectedIndex = e.x.toInt()
                        presenter.showSelectedPieChartItem()
                        // point[0] and point[1] are passed on as the x and y position of the
                        // callout.
                        presenter.view.showChartValues(point[0], point[1])
                    }
                }

                override fun onNothingSelected() {
                    // Clearing the selection also hides the callout, which is what hideProgress
                    // does here.
                    presenter.selectedIndex = null
                    presenter.view.hideProgress()
                }
            }
        )
    }

    override fun resetWeightView() {
        // Keep the water circle slightly smaller than the chart
        water.setDiameter(chart.diameter.toInt() - 10)
    }

    override fun showWeight(weight: Float) {
        water.visible()
        water.setShowFluid(true)
        // The animator changes no value; it only redraws the water view on every frame for 600 ms.
        // The percentage is set right after start, rounded half up, so 62.5 becomes 63.
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 600
        valueAnimator.addUpdateListener { water.invalidate() }
        valueAnimator.start()
        water.percentage = Math.round(weight)
    }

    override fun setWeightText(weightText: String) {
        water.setText(weightText)
    }

    override fun hideWeightChange() {
        water.findViewById<TextView>(R.id.caption).visibility = View.GONE
    }

    override fun showChartValues(xValue: Float, yValue: Float) {
        callout.updatePosition(xValue, yValue)
        callout.visible()
    }

    override fun showWeightChange(weightChange: Float) {
        val percentage: Float = weightChange
        val stringArgs = arrayOf(percentage, getString(R.string.water))
        val locale: Locale = Locale.getDefault()
        // Uses the device locale, so 2.345 becomes "2.3 % " followed by the water string, with a
        // comma as the decimal separator in some locales.
        val weightChangeText: String = String.format(locale, "%.1f %% %s", *stringArgs)
        water.setCaption(weightChangeText)
        water.findViewById<TextView>(R.id.caption).visibility = View.VISIBLE
    }

    override fun showListItems(listData: List<BodyCompositionListItem>) {
        // Each call builds a new layout manager and adapter, replacing whatever the list showed
        // before.
        list.layoutManager = LinearLayoutManager(context)
        list.isNestedScrollingEnabled = false
        list.adapter = BodyCompositionListAdapter(listData, object : BodyCompositionListViewHolder.Listener {
            override fun onItemClick(model: BodyCompositionListItem) {
                val timeFrameSelector = presenter.timeFrameSelector
                val currentTimeFrame = timeFrameSelector.selectedTimeFrame
                // Finds the time frame whose name matches the current one and selects it again by
                // index. If several names match, setSelectedPeriod runs for each match and the
                // last one wins.
                timeFrameSelector.timeFrames.forEachIndexed { index, timeframe ->
                    if (timeframe.name == currentTimeFrame.name) {
                        timeFrameSelector.setSelectedPeriod(index)
                    }
                }
                // Opens the detail screen for the tapped item's metric type after the period has
                // been reselected.
                presenter.openDetail(model.bodyMetricType)
            }
        })
    }

    override fun showSelectedItemName(name: String?) {
        callout.setSecondaryValue(name)
    }

    override fun showPercentageText(text: String) {
        callout.setPrimaryValue(text)
    }

    override fun hideProgress() {
        callout.gone()
    }

    override fun showCompleteState() {
        // The info view is shown only in the complete state.
        info.visible()
    }

    override fun showEmptyState() {
        // The info view is made invisible rather than gone, so it keeps its layout space in the
        // empty state.
        info.invisible()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
