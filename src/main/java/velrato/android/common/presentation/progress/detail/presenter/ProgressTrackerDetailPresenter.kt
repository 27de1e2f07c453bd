/*
 * Drives a body metric detail screen. loadData looks up the metric definition for the view's type,
 * fetches graph entries for the selected time frame, and fills the view with a graph header above
 * the metric history, plus a logging enabled or disabled state. Logging, editing and deleting
 * values go through the dialog presenter or the data mapper, and each path ends by loading the
 * data again. attachView must run first, because every method reads the lateinit view. The click
 * and edit handlers also read bodyMetricDefinition, which only a loadData call that found a
 * definition sets.
 */
package velrato.android.common.presentation.progress.detail.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.IProNavigator
import velrato.android.common.presentation.progress.detail.model.ProgressTrackerDetailInteractor
import velrato.android.common.presentation.progress.detail.model.graph.GraphDayEntries
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector
import velrato.android.common.presentation.progress.detail.view.ProgressTrackerDetailActivity
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailGraphItem
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailListItem
import velrato.android.common.presentation.widget.card.progress.presenter.BodyMetricDialogPresenter
import velrato.android.logging.Logger
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ProgressTrackerDetailPresenter @Inject constructor(): ScreenPresenter() {
    @Inject lateinit var detailInteractor: ProgressTrackerDetailInteractor
    @Inject lateinit var timeFrameSelector: TimeFrameSelector
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var bodyMetricDialogPresenter: BodyMetricDialogPresenter
    @Inject lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var proNavigator: IProNavigator

    private val subscriptions = CompositeSubscription()

    /**
     * Set by attachView. Any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var view: ProgressTrackerDetailPresenter.View

    /**
     * Assigned only when the repository returns a definition, so a later lookup that returns null
     * keeps the previous definition.
     */
    private lateinit var bodyMetricDefinition: BodyMetricDefinition
    /**
     * Filled by updateList and passed to the dialog as the starting metric when a new value is
     * logged. It stays null until a load finds history.
     */
    private var latestMetric: BodyMetric? = null
    /**
     * Used to fetch the latest weight metric, and compared with a deleted metric's type to decide
     * whether the stored user weight needs refreshing.
     */
    val metricKey = "weight"

    interface View {
        val bodyMetricType: String
        fun showListItems(listItems: List<ListItem>)
        fun showUpgradePrompt()
        fun showEmptyState()
        fun isVisible(): Boolean
        fun showError()
        fun showEmptyGraph()
        fun showGraphPlaceholder()
        fun showLoading()
        fun clearList()
        fun hideLoading()
        fun hideEmptyState()
        fun showLoggingDisabled()
        fun showLoggingEnabled()
        fun showMetrics(newList: List<BodyMetric>)
        fun setTitle2(title: String)
    }

    /**
     * Sends the time frame names and selected index to the view's selector. The cast means the
     * view must be a ProgressTrackerDetailActivity.
     */
    internal fun attachView(view: ProgressTrackerDetailPresenter.View) {
        this.view = view

        val names = timeFrameSelector.timeFrameNames
        val currentPosition = timeFrameSelector.selectedPeriodIndex
        (view as ProgressTrackerDetailActivity).setContentTypes(names, currentPosition)
    }

    /**
     * A null definition yields empty entries without touching the selector. Time frames are
     * generated for the type before selectedTimeFrame is read, and a null result from the
     * interactor also becomes empty entries.
     */
    private suspend fun getGraphEntries(definition: BodyMetricDefinition?): GraphDayEntries {
        if (definition == null) return GraphDayEntries()
        timeFrameSelector.generateTimeFramesForType(definition)
        val timeFrame = timeFrameSelector.selectedTimeFrame
        return detailInteractor.getGraphEntries(definition, timeFrame) ?: GraphDayEntries()
    }

    /**
     * Stores the most recently logged weight metric as the user's weight.
     */
    internal suspend fun updateUserPrefsWithLatestLoggedWeight() {
        // Nothing is stored when there is no weight metric; the metric's value is converted from
        // its own unit into the current user setting's unit.
        detailInteractor.getBodyMetric(metricKey)?.let {
            val weight = UserWeight(it.userId, bodyMetricDialogPresenter.bodyMetricUnitSystemConverter.toPreferredUnit(it.value, it.unit), userDetails.weightUnit)
            userDetails.setWeight(weight)
        }
    }

    internal fun loadData() {
        // Any throwable inside the coroutine is recorded, and the view then hides loading and
        // shows an error.
        scope.launch {
            try {
                val metricDefinitionFromRepository = detailInteractor.bodyMetricDefinitionRepository.getByType(view.bodyMetricType)
                if (metricDefinitionFromRepository != null) {
                    bodyMetricDefinition = metricDefinitionFromRepository
                }

                val graphDayEntries = getGraphEntries(metricDefinitionFromRepository)
                // Covers a first load where the repository returned null. With nothing stored, the
                // screen is left as it is. If an earlier load stored a definition, loading
                // continues with that one, and the graph entries are empty.
                if (!::bodyMetricDefinition.isInitialized) {
                    Logger.logWithDefaultTag("loadData : bodyMetricDefinition not initialized for type : ${view.bodyMetricType}")
                    return@launch
                }
                view.setTitle2(bodyMetricDefinition.name)

                // Empty entries show the empty graph and skip the list. Otherwise the list is
                // rebuilt, which also refreshes latestMetric.
                if (graphDayEntries.isEmpty()) {
                    view.showEmptyGraph()
                } else {
                    view.showGraphPlaceholder()
                    updateList(graphDayEntries)
                }

                if (bodyMetricDefinition.isReadOnly) {
                    view.showLoggingDisabled()
                } else {
                    view.showLoggingEnabled()
                }

                view.hideLoading()
            } catch (throwable: Throwable) {
                Logger.recordThrowable(throwable)
                view.hideLoading()
                view.showError()
            }
        }
    }

    fun onLogValueButtonClicked() {
        when {
            // Checked first because isUpgradeRequired and the read-only check both read the
            // lateinit definition. A pro-only prompt takes precedence over the read-only case.
            !::bodyMetricDefinition.isInitialized -> Logger.logWithDefaultTag("onLogValueButtonClicked : bodyMetricDefinition not initialized for type : ${view.bodyMetricType}")
            isUpgradeRequired() -> view.showUpgradePrompt()
            bodyMetricDefinition.isReadOnly -> {}
            else -> showBodyMetricDialog(latestMetric, Timestamp.now())
        }
    }

    /**
     * Reads the lateinit definition, so it throws if no definition has been loaded. Example: a
     * pro-only metric with a non-pro user gives true.
     */
    fun isUpgradeRequired(): Boolean {
        return bodyMetricDefinition.isProOnly && !userDetails.isPro
    }

    /**
     * When the dialog reports a change, reloadIfNeeded reloads only if the view is visible, and
     * loadData then runs regardless.
     */
    internal fun showBodyMetricDialog(bodyMetric: BodyMetric?, timestamp: Timestamp?) {
        bodyMetricDialogPresenter.showValueDialog(bodyMetricDefinition, bodyMetric, timestamp, object : BodyMetricDialogPresenter.Listener {
            override fun onBodyMetricChanged() {
                reloadIfNeeded()
                loadData()
            }
        })
    }

    private suspend fun updateList(graphDayEntries: GraphDayEntries) {
        val history = detailInteractor.bodyMetrics

        // With no history the list is cleared, and latestMetric keeps its previous value.
        if (history.isEmpty()) {
            view.clearList()
            return
        }

        latestMetric = detailInteractor.getBodyMetric(bodyMetricDefinition.type)

        val myListItems = ArrayList<ListItem>()

        // Items are added in the reverse of the order the interactor holds them.
        for (myMetric in history.reversed()) {
            myListItems.add(ProgressDetailListItem(bodyMetricDefinition, myMetric, false, isGraphAvailable))
        }

        val currentTimeFrame = timeFrameSelector.selectedTimeFrame
        val header = ProgressDetailGraphItem(bodyMetricDefinition, latestMetric, history, graphDayEntries, isGraphAvailable, currentTimeFrame)
        // Inserted at index 0 so the graph header sits above every history row.
        myListItems.add(0, header)

        view.showLoading()
        view.showListItems(myListItems)
    }

    /**
     * False for read-only metrics or when an upgrade is required. The header and every row receive
     * this flag.
     */
    val isGraphAvailable: Boolean
        get() = !bodyMetricDefinition.isReadOnly && !isUpgradeRequired()

    internal fun reloadIfNeeded() {
        if (view.isVisible()) {
            // Empties the interactor's metric buffer before loading again. Nothing happens while
            // the view is not visible.
            detailInteractor.bodyMetricBuffer.clear()
            loadData()
        }
    }

    /**
     * Deletes the metrics from the local store, then refreshes the stored weight where needed and
     * reloads the screen.
     */
    internal fun deleteBodyMetrics(metrics: List<BodyMetric>) {
        // Required because the follow-up closure calls metrics.first(), which throws on an empty
        // list.
        if (metrics.isEmpty()) return
        scope.launch {
            var deletedCount = 0
            for (metric in metrics) {
                // Sums the count each deleteByLocalId call returns. Example: three metrics
                // returning 1, 1 and 0 give 2.
                deletedCount += detailInteractor.bodyMetricDataMapper.deleteByLocalId(metric)
            }
            // Runs after every deletion in the loop has finished. The closure refreshes the stored
            // weight when needed and then reloads the screen.
            ProgressTrackerDetailPresenterDeleteBodyMetricsSubscriptionClosure(this@ProgressTrackerDetailPresenter, metrics).invoke(deletedCount)
        }
    }

    /**
     * Reads bodyMetricDefinition without an initialization check, so a definition must already be
     * loaded. An edit opens the dialog at the metric's own timestamp.
     */
    internal fun editBodyMetric(bodyMetric: BodyMetric) {
        when {
            isUpgradeRequired() -> view.showUpgradePrompt()
            bodyMetricDefinition.isReadOnly -> {}
            else -> showBodyMetricDialog(bodyMetric, bodyMetric.timestamp)
        }
    }
}
