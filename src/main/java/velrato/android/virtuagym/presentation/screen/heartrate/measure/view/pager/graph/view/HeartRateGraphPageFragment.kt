/*
 * A fragment that draws heart-rate readings from the measure bus as a graph. onCreateView inflates
 * the layout, injects the presenter and adds the status bar height to the top padding.
 * onViewCreated attaches the fragment as the presenter's view and copies the user's maximum heart
 * rate. onResume subscribes to session start, pause and reading events, and onPause drops those
 * subscriptions. Readings are drawn only between a start event and a pause event, and the right
 * axis spans the lowest reading minus 10 to the maximum plus 10.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.graph.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRate
import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.heartrate.measure.HeartRateMeasureBus
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.graph.presenter.HeartRateGraphPagePresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.fragment_heart_rate_graph_page.*
import kotlinx.android.synthetic.main.fragment_heart_rate_graph_page.view.*
import rx.functions.Action1
import javax.inject.Inject

class HeartRateGraphPageFragment : Fragment(), HeartRateGraphPagePresenter.View {

    @Inject
    lateinit var presenter: HeartRateGraphPagePresenter

    override fun showGraphEntries(graphEntry: List<GraphEntry>) {
        graph.setGraphEntries(graphEntry)
    }

    override fun showMinimum(y: Int) {
        // The axis starts 10 below the lowest reading, so a minimum of 62 gives an axis floor of
        // 52.
        graph.axisRight.setAxisMinValue(y.toFloat() - 10)
    }

    override fun showMaximum(y: Int) {
        // The axis ends 10 above the maximum, so a maximum of 190 gives an axis ceiling of 200.
        graph.axisRight.setAxisMaxValue(y.toFloat() + 10)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        val v = inflater.inflate(R.layout.fragment_heart_rate_graph_page, container, false)
        // The presenter must be injected here, before onViewCreated and onResume use it.
        Injector.getFragmentComponent(this).injectHeartRateGraphPageFragment(this)

        v.root?.let { root ->
            val leftPadding = root.paddingLeft
            val topPadding = root.paddingTop
            // This looks up the platform's status bar height dimension. If the lookup fails,
            // statusBarHeight stays 0 and the padding is unchanged.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            var statusBarHeight = 0
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
            val rightPadding = root.paddingRight
            val bottomPadding = root.paddingBottom
            // Only the top padding grows, so the content sits below the status bar.
            root.setPadding(leftPadding, topPadding + statusBarHeight, rightPadding, bottomPadding)
        }
        return v
    }

    override fun onPause() {
        super.onPause()
        // clear unsubscribes every bus subscription but keeps the set usable, so onResume can add
        // new ones.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.apply {
            subscriptions.apply {
                // The started flag gates the readings handler below, so readings that arrive
                // before a start or after a pause are ignored.
                add(bus.subscribe(HeartRateMeasureBus.sessionStartedObservable, Action1<Void> { isStarted = true }))
                add(bus.subscribe(HeartRateMeasureBus.sessionPausedObservable, Action1<Void> { isStarted = false }))
                // Each event carries the whole reading list, so the graph is rebuilt from the first
                // reading each time while the minimum only ever decreases.
                add(bus.subscribe(HeartRateMeasureBus.heartRateValuesChangedObservable, Action1<List<HeartRate>> { heartRates ->
                    if (isStarted) {
                        for (heartRate in heartRates) {
                            if (heartRate.value < lowestHeartRate) {
                                lowestHeartRate = heartRate.value
                            }
                        }
                        val graphEntries = heartRates.map { heartRate ->
                            GraphEntry(heartRate.value.toFloat(), heartRate.timestamp)
                        }
                        // maxHeartRate is copied in onViewCreated, which runs before onResume, so
                        // it is set before any readings arrive.
                        presenter.view?.showMinimum(lowestHeartRate)
                        presenter.view?.showMaximum(maxHeartRate)
                        presenter.view?.showGraphEntries(graphEntries)
                    }
                }))
            }
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        // Setting the view here, after the layout exists, lets the show methods reach graph safely
        // once events start in onResume.
        presenter.view = this
        presenter.maxHeartRate = presenter.userDetails.maxHeartRate
    }
}
