/*
 * Refreshes a body composition card by having the interactor reload its data, then pushing chart,
 * list, body water and weight text to the view and asking it to refresh. The work runs as a
 * coroutine on the presenter's scope. It starts either from updateData or after each sync-finished
 * event, delivered through the subscription kept in compositeSubscription. view must be assigned
 * before either path runs.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.presenter

import kotlinx.coroutines.launch
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.PieChartItem
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.model.BodyCompositionInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class BodyCompositionCardPresenter @Inject constructor() : Presenter() {

    /**
     * View that is managed by this presenter.
     */
    internal lateinit var view: BodyCompositionCardView

    /**
     * Holds the sync-finished subscription; each subscribeToSyncFinished call adds another one.
     */
    val compositeSubscription: CompositeSubscription

    init {
        compositeSubscription = CompositeSubscription()
    }

    private var pieChartItems: List<PieChartItem> = emptyList()

    /**
     * Encapsulates the display requirements for this view.
     * Expected to only be interacted with via the [BodyCompositionCardPresenter] class.
     */
    interface BodyCompositionCardView {
        fun showListItems(listItems: List<BodyCompositionListItem>)
        fun showEmptyState()
        fun showPieChart(pieChartItems: List<PieChartItem>)
        fun refresh()
        fun setWeightText(weightText: String)
        fun setBodyWaterPercentage(percentage: Float)
    }

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyx

    @Inject
    lateinit var bodyCompositionInteractor: BodyCompositionInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var navigator: Navigator

    /**
     * Loads the data and shows it.
     */
    fun updateData() {
        // The interactor reloads first so every loader in updateUI reads fresh metrics.
        scope.launch {
            bodyCompositionInteractor.updateData()
            updateUI()
        }
    }

    /**
     * Reloads the card after every finished sync.
     */
    fun subscribeToSyncFinished() {
        // The closure repeats updateData's reload-then-updateUI sequence; subscribing twice makes
        // each sync reload twice.
        compositeSubscription.add(syncBus.subscribeSyncFinished(BodyCompositionCardPresenterSubscribeToSyncFinishedClosure(this)))
    }

    /**
     * view.refresh comes last so the view redraws once after all setters. Only the body water step
     * catches errors, so a failure elsewhere skips the remaining steps.
     */
    internal suspend fun updateUI() {
        loadChartData()
        loadListData()
        loadBodyWater()
        loadWeightText()
        view.refresh()
    }

    private suspend fun loadBodyWater() {
        // Failures are swallowed, leaving the previous percentage shown while later steps still
        // run.
        try {
            val percentage = bodyCompositionInteractor.getLatestBodyWaterPercentage()
            view.setBodyWaterPercentage(percentage.toFloat())
        } catch (ignore: Throwable) {
        }
    }

    private suspend fun loadChartData() {
        val metrics = bodyCompositionInteractor.bodyMetrics
        // Without a paired device and with too few measurements, users without coaching features see the empty state
        if (!zallaFenOnyx.hasSerialNumber() && metrics.size < 2) {
            if (!userDetails.hasCoachingFeatures()) {
                view.showEmptyState()
            }
        }
        pieChartItems = bodyCompositionInteractor.getPieChartItemsForBodyMetrics()
        view.showPieChart(pieChartItems)
    }

    private suspend fun loadListData() {
        val listItems = bodyCompositionInteractor.getListItemsForBodyMetrics()
        view.showListItems(listItems)
    }

    private suspend fun loadWeightText() {
        view.setWeightText(bodyCompositionInteractor.getWeightText())
    }
}
