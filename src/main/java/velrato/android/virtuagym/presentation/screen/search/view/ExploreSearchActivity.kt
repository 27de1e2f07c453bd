/*
 * Hosts the explore search screen: it wires a search bar, a result list and an empty-state view to
 * an injected ExploreSearchPresenter and serves as that presenter's View. Query changes, header
 * taps, result taps and clear-recent taps become analytics events, navigator calls or closures
 * launched on the presenter's coroutine scope. The presenter answers through the View overrides,
 * which swap the adapter's items or show the empty state. Result delivery follows the lifecycle:
 * onResume observes the search interactor's result LiveData and onPause clears the presenter's
 * subscriptions. Screens opened from here report back through onActivityResult, which routes by
 * request code to a diary refresh, training details or further presenter closures.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.explore.ExploreSearchLifecycleOwner
import app.explore.ExploreSearchResultObserver
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.applyNavigationBarPadding
import velrato.android.common.extensions.applyStatusBarPadding
import velrato.android.common.extensions.elevateToolbarOnScroll
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.hideKeyboard
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListHeaderItem
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenter
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenterOnActivityBrowserResultClosure
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenterOnActivityDetailResultClosure
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenterOnCleanRecentClickedClosure
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenterOnSearchResultItemClickedClosure
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenterOnSearchTextChangedClosure
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_explore_search.*
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Android callbacks are turned into presenter calls here, and presenter output comes back through
 * the View overrides further down.
 */
class ExploreSearchActivity :
    FitnessBaseActivity(),
    ExploreSearchPresenter.View {

    companion object

    /**
     * Filled by the injector call in onCreate; as a lateinit property, reading it before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: ExploreSearchPresenter

    @Inject lateinit var becomeProController: BecomeProController

    // Initialised in onCreate method of activity.
    lateinit var resultAdapter: ExploreSearchResultAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_explore_search)
        // Injection must come before any line that reads presenter or becomeProController, because
        // both are lateinit and are only set by this call.
        Injector.getActivityComponent(this).injectExploreSearchActivity(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        // Show a clear icon instead of the default up arrow
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear_black_24dp)
        toolbar.applyStatusBarPadding()
        list.elevateToolbarOnScroll(toolbar)
        search_bar.applyColors()
        search_bar.setListener(
            object : FixedSearchBar.Listener {
                override fun onQueryChanged(query: String?) {
                    // Every query change, null included, starts a new coroutine on the presenter's
                    // scope. Earlier ones are not cancelled here, so any ordering or debouncing is
                    // left to the closure.
                    presenter.scope.launch(
                        block = ExploreSearchPresenterOnSearchTextChangedClosure(presenter, query)
                    )
                }
            }
        )

        // Launched on the activity's lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = ExploreSearchActivityInitSearchbarClosure2(this))

        no_content.setContent(
            R.drawable.ic_no_search_results,
            R.string.explore_search_empty_state
        )
        no_content.hideButton()
        // The empty state is visible from the start and stays until showSearchResults or
        // showRecentSearches hides it.
        no_content.visibility = View.VISIBLE

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        list.setLayoutManager(LinearLayoutManager(this))
        list.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Only the start of a drag hides the keyboard; flinging or settling leaves it
                    // as it is.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        list.hideKeyboard()
                    }

                    super.onScrollStateChanged(recyclerView, newState)
                }
            }
        )

        resultAdapter = ExploreSearchResultAdapter(
            object : ExploreSearchHeaderItemViewHolder.Listener {
                override fun onHeaderClicked(type: ExploreSearchListHeaderItem.HeaderType) {
                    // RECENT headers send no show-all analytics event and also match no branch of
                    // the when below, so they end in the else branch and do nothing.
                    if (type != ExploreSearchListHeaderItem.HeaderType.RECENT) {
                        val builder = AnalyticsParameterBuilder()
                        builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, type.technicalValue)
                        presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, builder)
                    }
                    // Read once and shared by the workout, challenge and video branches; the class
                    // branch ignores it.
                    val query = presenter.view.getSearchTerm()
                    when (type) {
                        ExploreSearchListHeaderItem.HeaderType.CLASS -> presenter.navigator.openScheduleWithFilter()
                        ExploreSearchListHeaderItem.HeaderType.ACTIVITY -> {
                            // The activity browser gets a flow config planned for the current
                            // time, marked as opened from explore and with search enabled.
                            val builder = ActivityFlowConfig.Builder()
                            builder.withPlannedFor(Timestamp.Factory.now())
                            builder.fromExplore = true
                            builder.searchEnabled = true
                            val config = builder.build()
                            // This reads the query from the view again instead of reusing the
                            // query value above; both come from getSearchTerm.
                            presenter.navigator.openActivityBrowser(config, presenter.view.getSearchTerm())
                        }
                        ExploreSearchListHeaderItem.HeaderType.WORKOUT ->
                            presenter.navigator.openWorkoutOverview(Timestamp.Factory.now(), query)
                        ExploreSearchListHeaderItem.HeaderType.CHALLENGE ->
                            presenter.navigator.openChallengeOverview(query)
                        // The two video branches differ only in content type and in the last flag,
                        // which is false for VOD videos and true for club videos.
                        ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD ->
                            presenter.navigator.openVideoWorkoutOverview(
                                VideoWorkoutOverviewActivity.Config(
                                    VideoWorkoutContentType.VOD_VIDEO,
                                    query,
                                    Timestamp.Factory.now(),
                                    false
                                )
                            )
                        ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB ->
                            presenter.navigator.openVideoWorkoutOverview(
                                VideoWorkoutOverviewActivity.Config(
                                    VideoWorkoutContentType.CLUB_VIDEO,
                                    query,
                                    Timestamp.Factory.now(),
                                    true
                                )
                            )
                        else -> Unit
                    }
                }
            },

            object : ExploreSearchResultItemViewHolder.Listener {
                override fun onResultItemClicked(item: ExploreSearchListResultItem) {
                    // Analytics are tracked first. clearResults then only hides the keyboard,
                    // leaving the list items in place, and the item is handed to a presenter
                    // closure.
                    val resultType = item.itemType
                    val builder = AnalyticsParameterBuilder()
                    builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, resultType.analyticsEventType)
                    presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_SEARCH_ITEM_CLICK, builder)
                    presenter.view.clearResults()
                    presenter.scope.launch(
                        block = ExploreSearchPresenterOnSearchResultItemClickedClosure(presenter, item)
                    )
                }
            },
            object : ExploreSearchClearRecentItemViewHolder.Listener {
                override fun onClearRecentClick() {
                    // Clearing is left entirely to the presenter closure; nothing in the view
                    // changes here.
                    presenter.scope.launch(
                        block = ExploreSearchPresenterOnCleanRecentClickedClosure(presenter)
                    )
                }
            }
        )

        list.setAdapter(resultAdapter)
        list.applyNavigationBarPadding()

        // Assigned only after the adapter and listeners exist. The callbacks above read
        // presenter.view when they fire, not when they are created, so they depend on this
        // assignment.
        presenter.view = this
        // A stored previous query is shown as the search bar hint, not as its input text, so
        // getSearchTerm still returns the empty input.
        presenter.searchInteractor.lastQuery()?.let {
            // When lastQuery returns null, setQuery is not called and the hint stays unchanged.
            setQuery(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Presenter subscriptions are dropped each time the activity leaves the foreground;
        // onResume registers the LiveData observer again.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // On every resume a fresh lifecycle owner and observer, both built on the presenter, are
        // registered, and the screen view is tracked again.
        presenter.searchInteractor.resultLiveData.observe(
            ExploreSearchLifecycleOwner(presenter),
            ExploreSearchResultObserver(presenter)
        )
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.EXPLORE_SEARCH)
    }

    /**
     * Only hides the keyboard; the adapter keeps its items until the next updateAdapter call.
     */
    override fun clearResults() {
        list.hideKeyboard()
    }

    /**
     * Returns the typed input, not the hint, so after setQuery it can still be an empty string.
     */
    override fun getSearchTerm(): String {
        return search_bar.getInput()
    }

    /**
     * Behaves exactly like showRecentSearches: it hides the empty state and replaces all adapter
     * items.
     */
    override fun showSearchResults(
        items: List<ListItem>
    ) {
        no_content.gone()
        updateAdapter(items)
    }

    override fun showRecentSearches(
        items: List<ListItem>
    ) {
        no_content.gone()
        updateAdapter(items)
    }

    override fun showEmptyState(query: String?) {
        // A null, empty or blank query such as "  " shows the default empty text. A query like
        // "yoga" is formatted into the not-found string instead.
        if (query.isNullOrBlank()) {
            no_content.setText(R.string.explore_search_empty_state)
        } else {
            no_content.setText(resources.getString(R.string.explore_search_query_not_found, query))
        }
        // The adapter is emptied so old results do not remain beneath the empty state.
        updateAdapter(emptyList())
        no_content.visibility = View.VISIBLE
    }

    /**
     * Inside this method, the parameter named list hides the RecyclerView property of the same
     * name.
     */
    fun updateAdapter(list: List<ListItem>) {
        // toList gives the adapter its own copy, so later changes to the caller's list do not
        // reach the adapter.
        resultAdapter.setItems(list.toList())
    }

    override fun showBecomePro(proMessageType: BecomeProController.BecomeProMessageType) {
        // The dialog's listener opens the pro features screen with the message type's translation
        // only when the controller reports that pro is required.
        becomeProController.showClubUserBecomeProDialog(
            proMessageType,
            object : BecomeProController.Listener {
                override fun onProRequired(messageType: BecomeProController.BecomeProMessageType) {
                    presenter.navigator.openProFeatures(messageType.translation)
                }
            }
        )
    }

    /**
     * This only changes the hint; the text returned by getSearchTerm is untouched.
     */
    override fun setQuery(text: String) {
        search_bar.setHint(text)
    }

    override fun onDiaryChanged() {
        // Any diary change closes the search screen; no result is set here before finishing.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are routed by the request code they were started with. Codes not listed here
        // only reach the super call at the end.
        when (requestCode) {
            36 -> {
                // Requires RESULT_OK and non-null data. The cast is non-null, so the intent must
                // carry this extra with that type.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val config = data.getSerializableExtra(
                        "extra_flow_data"
                    ) as VideoWorkoutDetailActivity.Config
                    // The refresh uses the config's date, or the current time when it is null, and
                    // forwards the video id.
                    presenter.refreshDiary(
                        DiaryModifiedActivitiesData(
                            config.date ?: Timestamp.Factory.now(),
                            7,
                            1,
                            videoId = config.videoId
                        )
                    )
                }
            }
            31 -> {
                // resultCode and data are passed on unfiltered, so the closure also receives
                // cancellations and null data.
                presenter.scope.launch(
                    block = ExploreSearchPresenterOnActivityBrowserResultClosure(presenter, resultCode, data)
                )
            }
            30 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val activity = data.getSerializableExtra(
                        "extra_editable_data"
                    ) as ActivityEditableData
                    // The planned date falls back to the current time when the flow config has
                    // none.
                    val plannedFor = activity.flowConfig.plannedFor ?: Timestamp.Factory.now()

                    presenter.scope.launch(
                        block = ExploreSearchPresenterOnActivityDetailResultClosure(presenter, activity, plannedFor)
                    )
                }
            }
            22 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val result = data.getSerializableExtra(
                        "extra_diary_modified_data"
                    ) as DiaryModifiedActivitiesData?
                    // check for multi-day plan
                    if (result != null && !result.isMultiDayPlan && result.timestamp.isToday) {
                        presenter.openTrainingDetails(
                            day = result.timestamp,
                            displayState = result.diaryViewType,
                            workoutLocalId = result.planInstanceLocalId,
                            workoutRemoteId = result.planInstanceRemoteId
                        )

                    } else {
                        // Reached for a null result, for multi-day plans and for days other than
                        // today; a null result is passed to refreshDiary unchanged.
                        presenter.refreshDiary(result)
                    }
                }
            }
        }
        // Called for every request code, including those handled above, so the base activity still
        // receives each result.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
