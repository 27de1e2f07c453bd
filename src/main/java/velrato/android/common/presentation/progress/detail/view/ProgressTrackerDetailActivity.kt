/*
 * Acts as the presenter's view for one metric's history. onCreate builds the toolbar, the list
 * adapter and the add button, wiring the adapter's delete, edit and row-click callbacks straight
 * to presenter calls, and attaches the view last. Each onResume sets the visible flag, shows the
 * loader and asks the presenter to load; the presenter then answers through the View methods
 * below, such as showListItems, showEmptyGraph or showError. setContentTypes fills the time frame
 * spinner, whose picks write into the presenter's timeFrameSelector and call reloadIfNeeded.
 */
package velrato.android.common.presentation.progress.detail.view

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.progress.detail.presenter.ProgressTrackerDetailPresenter
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailAdapter
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailGraphItemDelegateAdapter
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailListItem
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailListItemDelegateAdapter
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.fab.BrandAwareFab
import velrato.android.common.presentation.widget.loader.BrandAwareLoader
import velrato.android.common.presentation.widget.nocontent.NoContentView
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Detail screen of one body metric: a graph over the selected time frame followed by every logged
 * value. The metric type comes from the "extra_metric_type" extra; the time frame is picked in the
 * toolbar spinner.
 */
open class ProgressTrackerDetailActivity : BaseActivity(), ProgressTrackerDetailPresenter.View {

    companion object {
        const val EXTRA_METRIC_TYPE = "extra_metric_type"
    }

    @Inject lateinit var presenter: ProgressTrackerDetailPresenter
    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var becomeProController: BecomeProController

    private lateinit var adapter: ProgressDetailAdapter
    private var visible = false

    /**
     * A missing extra gives the presenter an empty string instead of null.
     */
    override val bodyMetricType: String
        get() = intent.getStringExtra(EXTRA_METRIC_TYPE) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress_tracker_detail)
        // Injection has to happen before anything below reads presenter, accentColor or
        // becomeProController, since they are lateinit and would throw if read earlier.
        injectDependencies()

        val toolbar = findViewById<BrandAwareToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)

        // The adapter must exist before the presenter can call showListItems or clearList, which
        // both use this lateinit field.
        adapter = ProgressDetailAdapter(
            object : ProgressDetailGraphItemDelegateAdapter.Listener {
                override fun onDeleteMetric(metric: BodyMetric) {
                    presenter.deleteBodyMetrics(listOf(metric))
                }

                override fun onEditMetric(metric: BodyMetric) {
                    presenter.editBodyMetric(metric)
                }
            },
            object : ProgressDetailListItemDelegateAdapter.Listener {
                override fun onItemClicked(item: ProgressDetailListItem) {
                    // Only the item's flag is flipped here and the adapter is not notified, so the
                    // changed state shows the next time that row is bound.
                    item.isSelected = !item.isSelected
                    presenter.editBodyMetric(item.bodyMetric)
                }
            }
        )
        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        findViewById<BrandAwareFab>(R.id.fab_add).setOnClickListener { presenter.onLogValueButtonClicked() }

        // Attaching comes last so any callback the presenter makes finds the adapter, list and add
        // button already in place.
        presenter.attachView(this)
    }

    /**
     * Injects through the common component; a screen of the app injects through its own.
     */
    open fun injectDependencies() {
        // Open so another screen can inject through its own component; it runs from onCreate
        // before the presenter is used.
        CommonInjector.getActivityComponent(this).injectProgressTrackerDetailActivity(this)
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before loadData so isVisible already reports true while the presenter's
        // callbacks arrive.
        visible = true
        // The loader stays up until the presenter calls hideLoading or showError.
        showLoading()
        presenter.loadData()
    }

    override fun onPause() {
        // Cleared before super.onPause so isVisible turns false as soon as the screen starts
        // pausing.
        visible = false
        super.onPause()
    }

    /**
     * Fills the time frame spinner; picking another frame stores it and reloads the graph.
     */
    fun setContentTypes(names: List<String>, currentPosition: Int) {
        val spinner = findViewById<AppCompatSpinner>(R.id.content_type_selector)
        val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = spinnerAdapter
        // Passing false skips the selection animation.
        spinner.setSelection(currentPosition, false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Callbacks for the index the selector already holds are ignored; with
                // selectedPeriodIndex 2, a callback for position 2 does nothing, while position 0
                // stores the new period and triggers reloadIfNeeded.
                if (position != presenter.timeFrameSelector.selectedPeriodIndex) {
                    presenter.timeFrameSelector.setSelectedPeriod(position)
                    presenter.reloadIfNeeded()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun showListItems(listItems: List<ListItem>) {
        // Hiding the empty state first keeps an earlier no-data message from covering the new
        // rows.
        hideEmptyState()
        adapter.setItems(listItems)
        // The whole list is redrawn, since setItems gives no finer change information.
        adapter.notifyDataSetChanged()
    }

    override fun showUpgradePrompt() {
        becomeProController.showClubUserBecomeProDialog(
            BecomeProController.BecomeProMessageType.ADD_METRIC,
            object : BecomeProController.Listener {
                override fun onProRequired(becomeProMessageType: BecomeProController.BecomeProMessageType) {
                    // Only the pro-required callback of the dialog leads to the pro screen.
                    presenter.proNavigator.openPro(null)
                }
            }
        )
    }

    override fun showEmptyState() {
        findViewById<NoContentView>(R.id.no_content).apply {
            setContent(null, R.string.progress_tracker_no_data)
            visibility = View.VISIBLE
        }
    }

    override fun hideEmptyState() {
        findViewById<NoContentView>(R.id.no_content).visibility = View.GONE
    }

    /**
     * Reports the flag that onResume sets and onPause clears.
     */
    override fun isVisible(): Boolean = visible

    /**
     * Unlike showEmptyState, this also hides the loader; the list itself is left as it is.
     */
    override fun showError() {
        hideLoading()
        findViewById<NoContentView>(R.id.no_content).apply {
            setContent(null, R.string.progress_tracker_no_data)
            visibility = View.VISIBLE
        }
    }

    override fun showEmptyGraph() {
        // Rows are cleared first so old values don't remain under the empty message.
        clearList()
        showEmptyState()
    }

    override fun showGraphPlaceholder() {
        // Only the empty message is hidden; the loader keeps whatever state it has.
        hideEmptyState()
    }

    override fun showLoading() {
        findViewById<BrandAwareLoader>(R.id.loader).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<BrandAwareLoader>(R.id.loader).visibility = View.GONE
    }

    override fun clearList() {
        // An empty list plus a full refresh removes every row.
        adapter.setItems(emptyList())
        adapter.notifyDataSetChanged()
    }

    override fun showLoggingDisabled() {
        // Hiding the add button is what stops new values from being logged from this screen.
        findViewById<BrandAwareFab>(R.id.fab_add).visibility = View.GONE
    }

    override fun showLoggingEnabled() {
        findViewById<BrandAwareFab>(R.id.fab_add).visibility = View.VISIBLE
    }

    /**
     * The history rows come from showListItems; this only refreshes what is already shown.
     */
    override fun showMetrics(newList: List<BodyMetric>) {
        adapter.notifyDataSetChanged()
    }

    override fun setTitle2(title: String) {
        supportActionBar?.title = title
    }
}
