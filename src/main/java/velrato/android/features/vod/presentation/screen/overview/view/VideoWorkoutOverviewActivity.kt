/*
 * Hosts the video workout overview screen. It reads a Config from its launch intent, injects and
 * binds a VideoWorkoutOverviewPresenter, and then acts as that presenter's View, turning each
 * callback into visibility, text or list changes. In onCreate, the toolbar, search bar, filter
 * buttons, paginated list and collection scroll view are wired to closures that report back to the
 * presenter. The content type in Config decides whether an initial load starts or the disabled
 * empty state is shown. Filter sheets are reusable bottom-sheet fragments whose selections update
 * the presenter's filter before reloadData runs, and collections are rendered as one widget each
 * in collection_holder, whose child index later picks the widget that receives further pages.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.extensions.applyStatusBarPadding
import velrato.android.common.extensions.disableItemAnimator
import velrato.android.common.extensions.dpToPx
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.hideKeyboard
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.showBottomSheet
import velrato.android.common.extensions.visible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentBottomSheetFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.features.vod.injection.component.VideoWorkoutActivityComponent
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenter
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenterOnIntensityFilterClickedClosure
import velrato.android.features.vod.presentation.widget.videocollection.model.VideoOnDemandCollectionItem
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_video_workout_overview.*
import app.listener.CallbackDispatcher
import runnable.SmoothScrollRunnable
import java.io.Serializable
import javax.inject.Inject

class VideoWorkoutOverviewActivity : BaseActivity(), VideoWorkoutOverviewPresenter.View {

    /**
     * Set by component.injectOverviewActivity in onCreate, so any use before that point throws for
     * an uninitialised lateinit.
     */
    @Inject lateinit var presenter: VideoWorkoutOverviewPresenter

    /**
     * Created in onCreate and shared by showVideos and appendVideos, which read its current list
     * and replace it.
     */
    private lateinit var workoutAdapter: VideoWorkoutAdapter
    /**
     * Nullable only until onCreate builds it; showVideos resets it before each fresh list is
     * submitted.
     */
    private var paginationHandler: RecyclerViewPaginationHandler? = null

    /**
     * One instance per activity, reused by every duration, category and intensity sheet;
     * showFilterSheet calls setup on it again before each showing.
     */
    private val filterFragment = BottomSheetFilterOptionFragment()
    /**
     * Reused for every equipment sheet; setEquipmentFilter reconfigures it with the new setup and
     * listener each time.
     */
    private val equipmentFragment = FilterEquipmentBottomSheetFragment()

    /**
     * Read once, on first access, from the "extra_flow_data" intent extra; the cast throws if the
     * extra is missing or is not a Config.
     */
    private val flowConfig: Config by lazy { intent.getSerializableExtra("extra_flow_data") as Config }

    /**
     * Exposes the launch Config through the View interface, so the presenter and the click
     * handlers read the same object via presenter.view.config.
     */
    override val config: Config
        get() = flowConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video_workout_overview)

        // Injection must happen before any presenter member is touched further down in this
        // method.
        val component = CommonInjector.factory.createForActivity(VideoWorkoutActivityComponent::class, this)
            as VideoWorkoutActivityComponent
        component.injectOverviewActivity(this)

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitle(R.string.videos)
        toolbar.applyStatusBarPadding()

        // Status bar and navigation bar styling is applied once the content view exists, because
        // screen_container must already be inflated.
        setSystemUI(
            BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV
        )
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        search_bar.applyColors()
        search_bar.setHint(R.string.search_videos)
        search_bar.setListener(VideoWorkoutOverviewActivityInitSearchBarClosure(this))
        // The duration button starts inactive; setSelectedDuration later switches it on or back
        // off.
        duration_filter_button.deactivate()
        duration_filter_button.onClick(VideoWorkoutOverviewActivityInitDurationFilterClosure(this))
        filtered_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val verticalSpacing =
            resources.getDimension(R.dimen.content_spacing).toInt()
        filtered_list.addItemDecoration(VerticalSpaceItemDecoration(verticalSpacing))
        // The handler wraps filtered_list and its LinearLayoutManager, so the layout manager must
        // be assigned first, as it is above.
        paginationHandler = RecyclerViewPaginationHandler(
            filtered_list,
            filtered_list.layoutManager as LinearLayoutManager,
            10
        )
        paginationHandler?.let { paginationHandler ->
            paginationHandler.nextPageListener = VideoWorkoutOverviewActivityInitFilteredListClosure(this)

            // The pagination scroll listener is installed with setOnScrollListener, and the second
            // closure is added with addOnScrollListener, so both receive scroll events on the same
            // list.
            val paginationScrollListener = RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(paginationHandler)

            paginationHandler.recyclerView.setOnScrollListener(paginationScrollListener)
        }

        filtered_list.addOnScrollListener(VideoWorkoutOverviewActivityInitFilteredListClosure2(this))

        workoutAdapter = VideoWorkoutAdapter(
            VideoWorkoutAdapter.Size.DEFAULT,
            VideoWorkoutOverviewActivityInitFilteredListClosure3(this)
        )

        filtered_list.setAdapter(workoutAdapter)
        // Item animations are switched off for the list, so replacing it through showVideos does
        // not animate the rows.
        filtered_list.disableItemAnimator()

        collection_scroll_view.setOnScrollChangeListener(CallbackDispatcher(this))

        // The view must be attached before either branch below, because startInitialLoad and the
        // else branch both go through presenter.view.
        presenter.view = this

        // VOD videos load for logged-out users without any check, while logged-in users also need
        // fitness on demand enabled for the club; club videos need the club's video workouts
        // feature.
        val shouldLoadVideos = when (flowConfig.videoWorkoutDataType) {
            VideoWorkoutContentType.VOD_VIDEO ->
                if (presenter.userDetails.isLoggedIn) presenter.clubFeatures.isFitnessOnDemandEnabled() else true
            VideoWorkoutContentType.CLUB_VIDEO ->
                presenter.clubFeatures.isVideoWorkoutsEnabled()
        }

        if (shouldLoadVideos) {
            presenter.startInitialLoad()
        } else {
            // When loading is not allowed, the screen hides the collections, list, loader, filter
            // bar and search bar, then shows the module-disabled message.
            presenter.view.run {
                clearVideos()
                showNoVideos()
                hideLoader()
                showNoResults()
                hideSearchBar()
                showEmptyState()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume, including returns from other screens, reports the overview screen again
        // with the content type as a parameter.
        presenter.view.config.videoWorkoutDataType.type
            .run {
                val parameters = AnalyticsParameterBuilder()
                parameters.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, this)
                presenter.firebaseAnalyticsInteractor
                    .trackScreenWithParameters(AnalyticsScreen.VIDEO_WORKOUT_OVERVIEW, parameters)
            }
    }

    /**
     * Only closes the soft keyboard through screen_container; the loader itself is shown by
     * showProgress.
     */
    override fun showLoadingIndicator() {
        screen_container.hideKeyboard()
    }

    override fun hideLoader() {
        loader.gone()
    }

    override fun showProgress() {
        loader.visible()
    }

    /**
     * A search or filter that found nothing shows the no-results message.
     */
    override fun showError() {
        showNoSearchResults()
    }

    /**
     * Clears the empty-state message before new content is shown.
     */
    override fun hideVideos() {
        hideNoContentView()
    }

    override fun hideSearchBar() {
        search_bar.gone()
    }

    override fun hideNoContentView() {
        no_content_view.gone()
    }

    /**
     * Shows the module-disabled text with no icon; onCreate uses this when the content type's
     * feature is off.
     */
    override fun showEmptyState() {
        no_content_view.setContent(
            null,
            R.string.videos_module_disabled
        )
        no_content_view.visibility = View.VISIBLE
    }

    /**
     * Shows the no-results icon at 48 dp square, converted to pixels for this context, with the
     * primary colour applied.
     */
    override fun showNoSearchResults() {
        no_content_view.setContent(
            R.drawable.ic_no_search_results,
            R.string.no_videos_for_filters_empty_state
        )
        val iconSize = 48.dpToPx(this)
        no_content_view.setImageSize(iconSize, iconSize)
        no_content_view.applyPrimaryColor()
        no_content_view.visibility = View.VISIBLE
    }

    override fun finish() {
        super.finish()
        // The custom transition is applied after super.finish, so it takes effect for this screen
        // closing.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Duration options use multiple selection; onSelected is called after the sheet is dismissed.
     */
    override fun showDurationFilterSheet(
        titleResourceId: Int,
        durationOptions: List<BottomSheetFilterOptionItem>,
        onSelected: (List<BottomSheetFilterOptionItem>) -> Unit
    ) {
        showFilterSheet(
            titleResourceId,
            BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE,
            durationOptions,
            onSelected
        )
    }

    override fun setSelectedDuration(item: BottomSheetDurationFilterOptionItem?) {
        // The button goes back to "any duration" both when item is null and when its
        // durationOption is null.
        if (item?.durationOption == (null)) {
            duration_filter_button.deactivate()
            duration_filter_button.setText(R.string.any_duration)
        } else {
            duration_filter_button.activate()
            // item cannot be null here, but the safe call and orEmpty keep the text non-null.
            duration_filter_button.setText(item?.name.orEmpty())
        }
    }

    override fun setEquipmentFilter(equipmentFilterSetup: EquipmentFilterSetup) {
        val listener = object : FilterEquipmentBottomSheetFragment.Listener {
            override fun onSetupSelected(equipmentFilterSetup: EquipmentFilterSetup) {
                // Called when the user confirms the equipment sheet; it stores the setup, rebuilds
                // equipmentKeys from the selected option keys, reloads and records the apply
                // event.
                val presenter = presenter

                // Selecting every equipment option is normalised to selecting none, so "all" and
                // "no filter" give the same empty equipmentKeys list.
                if (equipmentFilterSetup.options.all { it.isSelected }) {
                    equipmentFilterSetup.options.forEach { it.isSelected = false }
                }

                presenter.equipmentFilter = equipmentFilterSetup

                presenter.filter.equipmentKeys = equipmentFilterSetup.getSelectedOptions()
                    .map { it.key }
                presenter.reloadData()

                presenter.trackFilterEvent("equipment", AnalyticsEvent.ACTION_FILTER_APPLY)
            }
        }
        equipmentFragment.configure(equipmentFilterSetup, listener)
        equipmentFragment.showBottomSheet(screen_container)
    }

    /**
     * Button text depends on the count: zero shows the all-equipment label as inactive, one shows
     * that item's name, and three items show the equipment string followed by ": 3".
     */
    override fun setEquipmentFilterItems(items: List<FilterEquipmentItem>) {
        when (items.size) {
            1 -> {
                equipment_filter_button.activate()
                equipment_filter_button.setText(items.first().name)
            }
            0 -> {
                equipment_filter_button.deactivate()
                equipment_filter_button.setText(R.string.filter_option_all_equipment)
            }
            else -> {
                equipment_filter_button.activate()
                equipment_filter_button.setText(resources.getString(R.string.equipment) + ": " + items.size)
            }
        }
    }

    override fun showEquipmentFilterIndicator() {
        equipment_filter_button.visible()
        // The click handler is set each time this runs; onClick is called with a new lambda that
        // replaces nothing outside this button.
        equipment_filter_button.onClick { presenter.onEquipmentFilterClicked() }
        equipment_filter_button.deactivate()
    }

    override fun showVideoList() {
        filtered_list.visible()
    }

    override fun showVideoGrid() {
        no_content_view.setContent(
            null,
            R.string.no_videos_empty_state
        )
        no_content_view.visibility = View.VISIBLE
    }

    override fun showCategoryFilterSheet(
        categories: List<BottomSheetFilterOptionItem>,
        onSelected: (List<BottomSheetFilterOptionItem>) -> Unit
    ) {
        showFilterSheet(
            R.string.filter_category,
            BottomSheetFilterOptionAdapter.SelectionType.MULTIPLE,
            categories,
            onSelected
        )
    }

    override fun showCategoryFilterIndicator() {
        category_filter_button.visible()

        category_filter_button.deactivate()
        category_filter_button.onClick { presenter.onCategoryFilterClicked() }
    }

    /**
     * Two selected categories produce "2 " followed by the categories string; zero resets to all
     * categories and deactivates the button.
     */
    override fun setCategoryFilter(categories: List<BottomSheetFilterOptionItem>) {
        when (categories.size) {
            1 -> {
                category_filter_button.activate()
                category_filter_button.setText(categories.first().name)
            }
            0 -> {
                category_filter_button.deactivate()
                category_filter_button.setText(R.string.all_categories)
            }
            else -> {
                category_filter_button.activate()
                category_filter_button.setText(
                    categories.size.toString() + " " + resources.getString(R.string.categories)
                )
            }
        }
    }

    override fun showIntensityFilterSheet(
        intensityLevels: List<BottomSheetFilterOptionItem>,
        onSelected: (List<BottomSheetFilterOptionItem>) -> Unit
    ) {
        showFilterSheet(
            R.string.filter_intensity,
            BottomSheetFilterOptionAdapter.SelectionType.SINGLE,
            intensityLevels,
            onSelected
        )
    }

    override fun showIntensityFilterIndicator() {
        intensity_filter_button.visible()
        intensity_filter_button.onClick {
            // The sheet title depends on the content type: intensity for VOD videos and level for
            // club videos.
            val labelResource = when (presenter.view.config.videoWorkoutDataType) {
                VideoWorkoutContentType.VOD_VIDEO -> R.string.filter_intensity
                VideoWorkoutContentType.CLUB_VIDEO -> R.string.filter_level
            }
            // The intensity options open through showDurationFilterSheet with the presenter's
            // intensityOptions, and the chosen items go to the
            // VideoWorkoutOverviewPresenterOnIntensityFilterClickedClosure built on the presenter.
            presenter.view.showDurationFilterSheet(
                labelResource,
                presenter.intensityOptions,
                VideoWorkoutOverviewPresenterOnIntensityFilterClickedClosure(presenter)
            )

            presenter.trackFilterEvent("level", AnalyticsEvent.ACTION_FILTER_TAP)
        }
        intensity_filter_button.deactivate()
    }

    /**
     * buttonTextResourceId is the text for the empty selection, and pluralLabelStringId follows
     * the count when more than one level is selected.
     */
    override fun setIntensityFilter(
        buttonTextResourceId: Int,
        pluralLabelStringId: Int,
        intensities: List<BottomSheetFilterOptionItem>
    ) {
        when (intensities.size) {
            1 -> {
                intensity_filter_button.activate()
                intensity_filter_button.setText(intensities.first().name)
            }
            0 -> {
                // Empty state. Revert to the default text.
                intensity_filter_button.deactivate()
                intensity_filter_button.setText(buttonTextResourceId)
            }
            else -> {

                // Update text to show how many are selected.
                intensity_filter_button.activate()
                intensity_filter_button.setText(
                    intensities.size.toString() + " " + resources.getString(pluralLabelStringId)
                )
            }
        }
    }

    override fun showLoadingVideos() {
        collection_scroll_view.visible()
    }

    override fun showNoResults() {
        filter_bar.gone()
    }

    override fun showVideos(videos: List<VideoWorkoutListItem>) {
        // Pagination is reset before the list is replaced, so paging starts over for the new
        // results.
        paginationHandler?.reset()
        val adapter = workoutAdapter
        adapter.submitList(videos)
        // A full data-set change is signalled after submitList, so every visible row is rebound.
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds a new list with the adapter's current items followed by the new page, rather than
     * changing the current list in place; for example, 10 shown plus 10 loaded gives a submitted
     * list of 20.
     */
    override fun appendVideos(items: List<VideoWorkoutListItem>) {
        val videos = ArrayList<VideoWorkoutListItem>()

        val adapter = workoutAdapter
        videos.addAll(adapter.currentList)
        videos.addAll(items)

        adapter.submitList(videos)
    }

    override fun showVideoPage(collectionPosition: Int, items: List<VideoWorkoutListItem>) {
        // collectionPosition is the child index in collection_holder, which follows the order of
        // the list passed to showCollections; a wrong index or a child of another type throws
        // here.
        val updatedCollection = (
            collection_holder.getChildAt(collectionPosition)
                as VideoWorkoutCollectionWidget
            )

        // Pages are only appended when the widget has an adapter; otherwise the items are dropped.
        if (updatedCollection.adapter != (null)) {
            // The widget's videos are copied and extended, then assigned back, so the widget's
            // stored list and the adapter's list stay the same object.
            val videosToDisplay = updatedCollection.videos.toMutableList()
            videosToDisplay.addAll(items)
            updatedCollection.videos = videosToDisplay
            updatedCollection.adapter.submitList(updatedCollection.videos)
        }
    }

    override fun clearVideos() {
        collection_scroll_view.gone()
    }

    override fun showNoVideos() {
        filtered_list.gone()
    }

    /**
     * The buttons are reordered on each call; see the worked order below the first loop.
     */
    override fun showFilterBar() {
        filter_button_container.visible()

        val buttons = listOf(
            category_filter_button,
            duration_filter_button,
            equipment_filter_button,
            intensity_filter_button
        )

        // Ensures the buttons are always placed in the expected order.
        buttons.forEach { filter_button_container.bringChildToFront(it) }

        // Moves the inactive buttons to the end of the filter bar holder.
        buttons.filterNot { it.active }.forEach { filter_button_container.bringChildToFront(it) }

        // The bar is scrolled back to its start, so the first (active) button is in view after
        // reordering.
        filter_bar.scrollTo(0, 0)
    }

    override fun showCollections(collections: List<VideoOnDemandCollectionItem>) {
        // Widgets are rebuilt only when the number of collections changes; with an equal count,
        // the existing widgets and their content stay as they are.
        if (collection_holder.childCount != collections.size) {
            collection_holder.removeAllViews()

            collections.forEach { collectionItem ->
                val collectionWidget = VideoWorkoutCollectionWidget(this)
                collectionWidget.setWidgetTitle(collectionItem.title)
                collectionWidget.collectionItem = collectionItem
                collectionWidget.videos = collectionItem.videos

                // The widget's adapter is nullable, so the initial submit is skipped when it has
                // none.
                collectionWidget.adapter?.submitList(collectionWidget.videos)

                collectionWidget.setListener(
                    object : VideoWorkoutCollectionWidget.Listener {
                        override fun onPageRequested(
                            collectionItem: VideoOnDemandCollectionItem,
                            offset: Int,
                            limit: Int
                        ) {
                            // Paging requests go straight to the presenter with the widget's
                            // offset and limit; the loaded page returns through showVideoPage.
                            presenter.onLoadNextCollectionPage(collectionItem, offset, limit)
                        }

                        override fun onVideoSelected(item: VideoWorkoutListItem) {
                            presenter.onVideoClicked(item)
                        }

                        // Closing a collection turns it into a category filter for the main list.
                        override fun onClosed() {
                            val presenter = presenter

                            // Select only the category of this collection and reload the list.
                            val experienceSelection =
                                presenter.categoryOptions.filter { option ->
                                    val selected = option.uniqueId == collectionItem.categoryId
                                    option.isSelected = selected
                                    selected
                                }

                            presenter.filter.categories = experienceSelection
                            presenter.reloadData()
                        }
                    }
                )

                collection_holder.addView(collectionWidget)
            }
        }
    }

    override fun showMessage(message: String) {
        // The runnable is posted to the search bar's message queue, so it runs after the current
        // UI work rather than immediately.
        search_bar.post(SmoothScrollRunnable(this, message))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful result for request code 36 is passed back to this activity's caller, and
        // this screen closes; anything else goes to the base class.
        if (requestCode == 36 &&
            resultCode == Activity.RESULT_OK
        ) {
            setResult(resultCode, data)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * All filter sheets share this path; the sheet is dismissed before onSelected runs, so the
     * caller's handler sees the sheet already closed.
     */
    private fun showFilterSheet(
        titleResourceId: Int,
        selectionType: BottomSheetFilterOptionAdapter.SelectionType,
        items: List<BottomSheetFilterOptionItem>,
        onSelected: (List<BottomSheetFilterOptionItem>) -> Unit
    ) {
        val listener = object : BottomSheetFilterOptionFragment.Listener {
            override fun onItemsSelected(selectedItems: List<BottomSheetFilterOptionItem>) {
                filterFragment.dismiss()
                onSelected(selectedItems)
            }
        }

        val title = resources.getString(titleResourceId)
        filterFragment.setup(title, selectionType, items, listener)

        filterFragment.showBottomSheet(screen_container)
    }

    /**
     * Serializable because it travels as the "extra_flow_data" intent extra; selectedDay defaults
     * to the time when the Config is constructed, not when the screen opens.
     */
    data class Config(
        val videoWorkoutDataType: VideoWorkoutContentType,
        val prefilledSearchQuery: String?,
        val selectedDay: Timestamp = Timestamp.now(),
        val isPlanningEnabled: Boolean,
        val isMassAssignEnabled: Boolean = false
    ) : Serializable {
        val contentType: VideoWorkoutContentType
            get() = videoWorkoutDataType

        val searchQuery: String?
            get() = prefilledSearchQuery

        val timestamp: Timestamp
            get() = selectedDay

        /**
         * True only for CLUB_VIDEO; VOD_VIDEO gives false.
         */
        val isClubVideo: Boolean
            get() = videoWorkoutDataType == VideoWorkoutContentType.CLUB_VIDEO
    }

    companion object
}
