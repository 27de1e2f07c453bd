/*
 * Drives the body composition screen. updateData refreshes the interactor's data in a coroutine,
 * then pushes the pie chart, body water, list and weight text to the view, picks the complete or
 * empty state, and re-shows the selected slice. The view must be assigned before any load runs.
 * pieChartItems and selectedIndex are shared between the loading pass and
 * showSelectedPieChartItem.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter

import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector
import velrato.android.common.presentation.progress.overview.ProgressOverviewBus
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.PieChartItem
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.model.BodyCompositionInteractor

import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import rx.subscriptions.CompositeSubscription

class BodyCompositionPresenter @Inject constructor(

) : Presenter() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so set it
     * before calling updateData or showSelectedPieChartItem.
     */
    lateinit var view: BodyCompositionView

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyx
    @Inject
    lateinit var syncBus: SyncBus
    @Inject
    lateinit var progressOverviewBus: ProgressOverviewBus
    @Inject
    lateinit var bodyCompositionInteractor: BodyCompositionInteractor
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var timeFrameSelector: TimeFrameSelector

    /**
     * Index of the selected slice in pieChartItems, or null for none; it is set from outside and
     * only checked against the list bounds in updateUI.
     */
    var selectedIndex: Int? = null
    /**
     * Replaced on each loadChartData call; showSelectedPieChartItem indexes into it, so it must
     * hold the slices the view currently shows.
     */
    var pieChartItems: List<PieChartItem> = ArrayList()
    val subscriptions = CompositeSubscription()

    interface BodyCompositionView {
        fun resetWeightView()
        fun showWeight(weight: Float)
        fun showWeightChange(weightChange: Float)
        fun hideWeightChange()
        fun setWeightText(state: String)

        fun showPieChart(pieChartItems: List<PieChartItem>)
        fun showListItems(listItems: List<BodyCompositionListItem>)
        fun showPercentageText(text: String)
        fun showChartValues(current: Float, total: Float)
        fun showSelectedItemName(name: String?)
        fun showEmptyState()
        fun showCompleteState()
        fun hideProgress()
    }

    /**
     * Loads run in sequence; loadChartData comes first so the selection check below tests against
     * the new slices.
     */
    private suspend fun updateUI() {
        loadChartData()
        loadBodyWater()
        loadListData()
        setWeightText()

        // The complete state is chosen only when the Onyx feature is available and the
        // interactor's metric key count differs from WEIGHT_AND_COMPOSITION_KEYS; equal counts, or
        // no Onyx, give the empty state.
        if (zallaFenOnyx.isAvailable &&
            BodyCompositionInteractor.WEIGHT_AND_COMPOSITION_KEYS.size !=
            bodyCompositionInteractor.getMetricKeys().size) {
            view.showCompleteState()
        } else {
            view.showEmptyState()
        }

        // Only a selectedIndex within the freshly loaded pieChartItems is shown. A null index means no
        // selection, so nothing is shown.
        val index = selectedIndex
        if (index != null && index in pieChartItems.indices) {
            showSelectedPieChartItem()
        }
    }

    fun updateData() {
        // A throwable from the refresh or from any step of updateUI is logged and ends this run,
        // so the remaining steps are skipped.
        scope.launch {
            try {
                bodyCompositionInteractor.updateData()
                updateUI()
            } catch (throwable: Throwable) {
                Logger.recordThrowable(throwable)
            }
        }
    }


    /**
     * Definitions may hold nulls; navigation happens only when one has a type equal to the key, so
     * an unknown key does nothing.
     */
    fun openDetail(bodyMetricKey: String) {
        val bodyMetricDefinition = bodyCompositionInteractor.bodyMetricDefinitions
            .firstOrNull { bodyMetricDefinition -> bodyMetricDefinition?.type == bodyMetricKey }
        bodyMetricDefinition?.let {
            navigator.openFitnessProgressTracker(bodyMetricKey)
        }
    }

    /**
     * The chart centre shows the weight, so a tap opens the weight detail.
     */
    fun onChartCenterClicked() {
        openDetail("weight")
    }

    private suspend fun loadBodyWater() {
        try {
            // The body water percentage feeds both showWeight and the change display: a value of 0
            // or below hides the change but is still passed to showWeight.
            val weightChange = bodyCompositionInteractor.getLatestBodyWaterPercentage()
            view.resetWeightView()
            if (weightChange > 0) {
                view.showWeightChange(weightChange)
            } else {
                view.hideWeightChange()
            }
            view.showWeight(weightChange)
        } catch (e: Throwable) {
            // Any error while loading is ignored
            return
        }
    }

    private suspend fun loadChartData() {
        pieChartItems = bodyCompositionInteractor.getPieChartItemsForBodyMetrics()
        view.showPieChart(pieChartItems)
    }

    private suspend fun loadListData() {
        val listItems = bodyCompositionInteractor.getListItemsForBodyMetrics()
        view.showListItems(listItems)
    }

    fun showSelectedPieChartItem() {
        // Precondition: selectedIndex is non-null and within pieChartItems, as updateUI checks;
        // otherwise this line throws.
        val pieChartItem = pieChartItems[selectedIndex!!]
        val selectedItemName = pieChartItem.title

        // One decimal in the default locale, e.g. a value of 42.37 gives "42.4 %".
        val percentageText = String.format(Locale.getDefault(), "%.01f %s", pieChartItem.value, "%")
        view.showPercentageText(percentageText)
        view.showSelectedItemName(selectedItemName)
    }

    private suspend fun setWeightText() {
        view.setWeightText(bodyCompositionInteractor.getWeightText())
    }
}
