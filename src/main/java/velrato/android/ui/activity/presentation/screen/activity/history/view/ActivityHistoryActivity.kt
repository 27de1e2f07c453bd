/*
 * Shows the history of one activity definition as a horizontal graph and a vertical detail list
 * that scroll and select in step. onCreate injects dependencies, builds the toolbar, sets this
 * screen as the presenter's view and then starts the load closure on the presenter's scope. The
 * view methods showTitle, showGraph and showList create the adapters and the filter popup. Both
 * adapters are lateinit fields shared by the scroll listeners, the selection code and the filter
 * listeners, so they must be assigned before any of those run. Click subscriptions to the bus
 * exist only between onResume and onPause.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view

import android.os.Bundle
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.setupTopPart
import velrato.android.common.extensions.show
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.history.presenter.ActivityHistoryPresenter
import velrato.android.ui.activity.presentation.screen.activity.history.presenter.ActivityHistoryPresenterLoadListClosure
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphAdapter
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphAdapterCardio
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphAdapterStrength
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItem
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListAdapter
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListAdapterCardio
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListAdapterStrength
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItem
import velrato.android.virtuagym.pro.sportgooi.R
import app.ui.history.HistoryItemClickAction
import app.ui.history.HistorySelectionRunnable
import app.ui.history.HistoryUpdateRunnable
import app.ui.history.HistoryMenuItemClickListener
import app.ui.history.WindowInsetsHandler
import kotlinx.android.synthetic.main.activity_activity_history.*
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ActivityHistoryActivity : BaseActivity(), ActivityHistoryPresenter.View {

    companion object

    @Inject
    lateinit var presenter: ActivityHistoryPresenter

    @Inject
    lateinit var activityHistoryBus: ActivityHistoryBus

    private val subscriptions = CompositeSubscription()
    /**
     * Read lazily from the launching intent. It defaults to -1 when the extra is absent, and then
     * no history item matches in showGraph or showList.
     */
    private val activityLocalId: Long by lazy { intent.getLongExtra("extra_activity_local_id", -1) }
    private val activityDefinitionRemoteId: Long by lazy { intent.getLongExtra("extra_activity_definition_remote_id", -1) }
    /**
     * The id given to the presenter is the definition's remote id, not the local id of the
     * activity in focus.
     */
    override val activityId: Long
        get() = activityDefinitionRemoteId

    /**
     * These three fields stay unset until showTitle, showGraph and showList run. Reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var popupMenu: PopupMenu
    lateinit var graphAdapter: ActivityHistoryGraphAdapter
    lateinit var listAdapter: ActivityHistoryListAdapter

    /**
     * Scrolls both lists (graph and details) to the given positions and toggles their selection.
     */
    fun scrollListsTo(graphIndex: Int, listIndex: Int) {
        // isNear holds only when the tapped row directly follows the current selection. With row 3
        // selected, tapping row 4 gives a 150 ms delay and tapping row 6 gives 500 ms. With
        // nothing selected (-1), only listIndex 0 counts as near.
        val isNear = (listIndex - listAdapter.selectedPosition) == 1
        val delay = if (isNear) 150L else 500L

        // The selection in the list is updated after a delay, shorter when the next item is picked.
        when (listAdapter.selectedPosition) {
            -1 -> {
                // No row is selected yet. Both lists scroll, and a HistorySelectionRunnable with
                // listIndex and flag 0 is posted after the delay.
                activity_history_horizontal_list.smoothScrollToPosition(graphIndex)
                activity_history_vertical_list.smoothScrollToPosition(listIndex)
                activity_history_vertical_list.postDelayed(HistorySelectionRunnable(this, listIndex, 0), delay)
            }
            // The tapped row is already the selected one. An update runnable of the list kind is
            // posted instead of a selection runnable.
            listIndex -> {
                activity_history_horizontal_list.smoothScrollToPosition(graphIndex)
                activity_history_vertical_list.smoothScrollToPosition(listIndex)
                activity_history_vertical_list.postDelayed(HistoryUpdateRunnable(this, HistoryUpdateRunnable.LIST_KIND), delay)
            }
            else -> {
                // The old selection is cleared at once, before scrolling. The delayed runnable
                // then gets the new index with flag 1.
                listAdapter.selectedPosition = -1
                activity_history_horizontal_list.smoothScrollToPosition(graphIndex)
                activity_history_vertical_list.smoothScrollToPosition(listIndex)
                activity_history_vertical_list.postDelayed(HistorySelectionRunnable(this, listIndex, 1), delay)
            }
        }
        // The run block only keeps oldPos local to the graph toggle.
        run {
            // Toggle the selected item in the graph.
            val oldPos = graphAdapter.selectedPosition
            // A three-way toggle. With no selection the tapped bar becomes selected, and tapping
            // the selected bar again deselects it. Otherwise the selection moves: with old 2 and
            // new 5, rows 2 and 5 are both notified, so the old bar redraws unselected.
            when (oldPos) {
                -1 -> {
                    graphAdapter.selectedPosition = graphIndex
                    graphAdapter.notifyItemChanged(graphIndex)
                }
                graphIndex -> {
                    graphAdapter.selectedPosition = -1
                    graphAdapter.notifyItemChanged(graphIndex)
                }
                else -> {
                    graphAdapter.selectedPosition = graphIndex
                    graphAdapter.notifyItemChanged(oldPos)
                    graphAdapter.notifyItemChanged(graphIndex)
                }
            }
        }
    }

    /**
     * Each call makes a new adapter, so an earlier selection and metric are replaced.
     */
    override fun showGraph(definition: ActivityDefinition, items: List<ActivityHistoryGraphItem>) {
        // Set up the adapter depending on the plotting type.
        graphAdapter = when (definition.type) {
            Type.STRENGTH -> ActivityHistoryGraphAdapterStrength()
            Type.CARDIO -> ActivityHistoryGraphAdapterCardio()
        }
        // Add a listener to scroll the details-list when the graph is scrolled
        activity_history_horizontal_list.addOnScrollListener(ParallelScrollListener())
        activity_history_horizontal_list.layoutManager = ParallelLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        activity_history_horizontal_list.adapter = graphAdapter
        // Get the index of the activity in focus
        val index = items.indexOfFirst { it.historyItem.activityLocalId == activityLocalId }
        // Select it and give it the data.
        graphAdapter.selectedPosition = index
        graphAdapter.items = items
        graphAdapter.notifyDataSetChanged()
        // With no match, the graph scrolls to its last item. For 10 items the target is position
        // 9.
        val listTarget = if (index == -1) items.size - 1 else index
        activity_history_horizontal_list.scrollToPosition(listTarget)
    }

    override fun showList(definition: ActivityDefinition, items: List<ActivityHistoryListItem>) {
        // Set up the adapter depending on the plotting type.
        listAdapter = when (definition.type) {
            Type.STRENGTH -> ActivityHistoryListAdapterStrength()
            Type.CARDIO -> ActivityHistoryListAdapterCardio()
        }
        activity_history_vertical_list.addOnScrollListener(ParallelScrollListener())
        activity_history_vertical_list.layoutManager = ParallelLinearLayoutManager(this)
        activity_history_vertical_list.adapter = listAdapter
        // Get the index of the activity in focus
        val index = items.indexOfFirst { it.item.activityLocalId == activityLocalId }
        // Select it and give it the data.
        listAdapter.selectedPosition = index
        listAdapter.items = items
        listAdapter.notifyDataSetChanged()
        activity_history_vertical_list.scrollToPosition(index)
    }

    /**
     * The custom exit animation is set after super.finish() so that it replaces the default
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic view reference such as toolbar or
        // screen_container is used.
        setContentView(R.layout.activity_activity_history)

        // Injection has to come before the presenter is used below and before the bus is used in
        // onResume.
        InjectorActivityUI.getActivityComponent(this).injectActivityHistoryActivity(this)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        // The toolbar is shown as the action bar, with its back arrow and title.
        toolbar.show()
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        supportActionBar?.title = resources.getString(R.string.history)
        activity_history_vertical_list.setupTopPart(top_part)
        activity_history_vertical_list.setOnApplyWindowInsetsListener(WindowInsetsHandler.BOTTOM_PADDING)

        // Init Presenter
        presenter.view = this
        // The view is assigned before the load starts, so whatever the closure does through the
        // presenter finds this screen already set.
        presenter.scope.launch(block = ActivityHistoryPresenterLoadListClosure(presenter))
    }

    override fun onPause() {
        super.onPause()
        // clear() unsubscribes and empties the composite but keeps it usable, so onResume can add
        // new subscriptions to the same instance.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.ACTIVITY_HISTORY)
        // Graph clicks are passed on with the graph kind and list clicks with kind 1. Both go to
        // the same handler class, bound to this screen.
        val graphClickSubscription = activityHistoryBus.subscribe(ActivityHistoryBus.graphItemClicks, HistoryItemClickAction(this, HistoryItemClickAction.GRAPH_KIND))
        val listClickSubscription = activityHistoryBus.subscribe(ActivityHistoryBus.listItemClicks, HistoryItemClickAction(this, 1))
        subscriptions.add(graphClickSubscription)
        subscriptions.add(listClickSubscription)
    }

    /**
     * Keeps the horizontal graph and the vertical details list scrolled in parallel.
     */
    inner class ParallelScrollListener : RecyclerView.OnScrollListener() {

        /**
         * Each list gets its own listener instance. lastPosition therefore tracks that one list's
         * last visible position. scrolledList holds the list the user is dragging, if any.
         */
        var lastPosition = -1
        var scrolledList: RecyclerView? = null

        /**
         * The list is remembered on DRAGGING and forgotten on IDLE. SETTLING changes nothing, so
         * the fling after a drag still drives the other list. A smoothScrollToPosition on the
         * other list never reaches DRAGGING, so it does not echo back.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> scrolledList = null
                RecyclerView.SCROLL_STATE_DRAGGING -> scrolledList = recyclerView
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Scrolls are only mirrored from the list the user is touching. Scrolls caused by this
            // listener's own smoothScrollToPosition calls are ignored.
            val scrollingHorizontally = recyclerView == activity_history_horizontal_list && scrolledList == activity_history_horizontal_list
            val scrollingVertically = recyclerView == activity_history_vertical_list && scrolledList == activity_history_vertical_list

            if (scrollingHorizontally) {
                // Flinging back at the start of the graph scrolls the list to its last item.
                val horizontalLayoutManager = activity_history_horizontal_list.layoutManager as LinearLayoutManager
                // The first bar is fully visible and the callback moved more than 30 px toward the
                // start. The list then jumps to its end and skips the usual mapping.
                if ((horizontalLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) && dx < -30) {
                    activity_history_vertical_list.smoothScrollToPosition(listAdapter.itemCount - 1)
                    return
                }
                // The two lists run in opposite directions. With 10 list rows and graph position 2
                // as the last fully visible bar, the list scrolls to row 7. The list only moves
                // when that position changes.
                val y = horizontalLayoutManager.findLastCompletelyVisibleItemPosition()
                if (lastPosition != y) {
                    lastPosition = y
                    activity_history_vertical_list.smoothScrollToPosition(listAdapter.itemCount - 1 - lastPosition)
                }
            } else if (scrollingVertically) {
                // Scrolling on at the end of the list scrolls the graph to its first item.
                val verticalLayoutManager = activity_history_vertical_list.layoutManager as LinearLayoutManager
                // The last row is fully visible and the scroll moved more than 30 px further down,
                // so the graph goes back to its first bar.
                if ((verticalLayoutManager.findLastCompletelyVisibleItemPosition() == listAdapter.itemCount - 1) && dy > 30) {
                    activity_history_horizontal_list.smoothScrollToPosition(0)
                    return
                }
                // The mapping mirrors the horizontal one. With 8 graph bars and row 3 as the first
                // fully visible row, the graph scrolls to bar 4.
                val x = verticalLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (lastPosition != x) {
                    lastPosition = x
                    activity_history_horizontal_list.smoothScrollToPosition(graphAdapter.itemCount - 1 - lastPosition)
                }
            }
        }
    }

    /**
     * selectPosition turns on graph animation, lets the subclass set the metric and redraws every
     * bar. It then posts an update runnable of kind 1, which runs after that pass.
     */
    abstract inner class SpinnerOnItemSelectedListener {
        fun selectPosition(position: Int) {
            graphAdapter.isAnimated = true
            applyFilter(position)
            graphAdapter.notifyDataSetChanged()
            activity_history_horizontal_list.post(HistoryUpdateRunnable(this@ActivityHistoryActivity, 1))
        }

        abstract fun applyFilter(position: Int)
    }

    inner class SpinnerOnItemSelectedListenerCardioHasDistance : SpinnerOnItemSelectedListener() {
        val AVERAGE_PACE = 1
        val DISTANCE = 2
        val ELEVATION = 3

        /**
         * The constants are menu positions, and the values on the right are graph metric codes.
         * Position 1 gives code 2, position 2 gives code 1, and any unknown position falls back to
         * 0.
         */
        override fun applyFilter(position: Int) {
            val type = when (position) {
                0 -> 0
                AVERAGE_PACE -> 2
                DISTANCE -> 1
                ELEVATION -> 3
                else -> 0
            }
            graphAdapter.metric = type
        }
    }

    inner class SpinnerOnItemSelectedListenerCardio : SpinnerOnItemSelectedListener() {
        val ACTIVITY_DURATION = 1

        /**
         * Only position 1 changes the metric, to code 2. Position 0 and every other position give
         * 0.
         */
        override fun applyFilter(position: Int) {
            val type = when (position) {
                0 -> 0
                ACTIVITY_DURATION -> 2
                else -> 0
            }
            graphAdapter.metric = type
        }
    }

    inner class SpinnerOnItemSelectedListenerStrength : SpinnerOnItemSelectedListener() {
        val REPETITIONS = 1
        val AVERAGE_WEIGHT = 2
        val AVERAGE_RESISTANCE = 3

        /**
         * Position 3 gives code 5, not 4. Positions outside 0 to 3 give 0.
         */
        override fun applyFilter(position: Int) {
            val type = when (position) {
                0 -> 0
                REPETITIONS -> 2
                AVERAGE_WEIGHT -> 3
                AVERAGE_RESISTANCE -> 5
                else -> 0
            }
            graphAdapter.metric = type
        }
    }

    inner class SpinnerOnItemSelectedListenerStrengthUsesWeights : SpinnerOnItemSelectedListener() {
        val COMPLETED_PROGRAM = 1
        val MAX_WEIGHT = 2
        val AVERAGE_WEIGHT = 3
        val MAX_REPETITIONS = 4
        val MAX_RESISTANCE = 5
        val AVERAGE_RESISTANCE = 6

        /**
         * Here position 0 and unknown positions give code 6, while positions 1 to 6 give the code
         * one lower. For example, position 2 gives code 1.
         */
        override fun applyFilter(position: Int) {
            val type = when (position) {
                0 -> 6
                COMPLETED_PROGRAM -> 0
                MAX_WEIGHT -> 1
                AVERAGE_WEIGHT -> 2
                MAX_REPETITIONS -> 3
                MAX_RESISTANCE -> 4
                AVERAGE_RESISTANCE -> 5
                else -> 6
            }
            graphAdapter.metric = type
        }
    }

    /**
     * The filter labels and the listener are picked by type and by the usesWeights or hasDistance
     * flag. For any other type the method returns early, and popupMenu stays unset.
     */
    override fun showTitle(definition: ActivityDefinition) {
        val filters: Array<String>
        val listener: SpinnerOnItemSelectedListener
        when (definition.type) {
            Type.STRENGTH -> if (definition.usesWeights) {
                filters = resources.getStringArray(R.array.activity_statistics_strength_uses_weights_filters)
                listener = SpinnerOnItemSelectedListenerStrengthUsesWeights()
            } else {
                filters = resources.getStringArray(R.array.activity_statistics_strength_filters)
                listener = SpinnerOnItemSelectedListenerStrength()
            }
            Type.CARDIO -> if (definition.hasDistance) {
                filters = resources.getStringArray(R.array.activity_statistics_cardio_has_distance_filters)
                listener = SpinnerOnItemSelectedListenerCardioHasDistance()
            } else {
                filters = resources.getStringArray(R.array.activity_statistics_cardio_filters)
                listener = SpinnerOnItemSelectedListenerCardio()
            }
            else -> return
        }

        // The popup is anchored to the dropdown view. Its click listener gets the chosen
        // SpinnerOnItemSelectedListener.
        popupMenu = PopupMenu(this, dropdown)
        popupMenu.setOnMenuItemClickListener(HistoryMenuItemClickListener(this, listener))
        val menu = popupMenu.menu
        // Menu items are added in the order of the string array.
        filters.forEach { text ->
            menu.add(text)
        }
        // The first filter is applied at once to set the starting metric. This reads graphAdapter,
        // so showGraph must already have run.
        listener.selectPosition(0)
        // The dropdown label shows the title of the first menu item, which matches the filter just
        // applied.
        dropdown_value.text = popupMenu.menu.getItem(0).title
        dropdown.onClick { popupMenu.show() }
        dropdown.show()
    }
}
