/*
 * Drives the video-workout overview screen. It loads category, equipment and intensity filter
 * options and keeps the user's choices in one shared VideoWorkoutFilter. From that filter it shows
 * either collections or a paged list of videos on the attached View. Every branch on content type
 * reads view.config, so view must be assigned before any method runs. The setup methods fill the
 * option lists that renderFilters, onCategoryFilterClicked and trackFilterEvent later read.
 * Background work runs on the scope inherited from ScreenPresenter, and filter taps are reported
 * through FirebaseAnalyticsInteractor.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.IProNavigator
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutClubFilterInteractor
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutClubFilterInteractorGetIntensityFilterOptionsClosure2
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutFilter
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutVodFilterInteractor
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.features.vod.presentation.widget.videocollection.model.VideoOnDemandCollectionItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The constructor takes no arguments and every dependency is field-injected, so injected members
 * are usable only after injection has run on the instance.
 */
class VideoWorkoutOverviewPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var videoWorkoutInteractor: VideoWorkoutRetrieveInteractor

    @Inject
    lateinit var videoWorkoutVodFilterInteractor: VideoWorkoutVodFilterInteractor

    @Inject
    lateinit var videoWorkoutClubFilterInteractor: VideoWorkoutClubFilterInteractor

    @Inject
    lateinit var proNavigator: IProNavigator

    @Inject
    lateinit var navigator: NavigatorVideoWorkout

    @Inject
    lateinit var becomeProController: BecomeProController

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Nearly every method reads view or view.config, so calling any of them before view is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var view: View
    /**
     * Only setupCategoryFilters assigns this. onCategoryFilterClicked and the "category" branch of
     * trackFilterEvent need that setup to have run first.
     */
    lateinit var categoryOptions: List<BottomSheetFilterOptionItem>
    /**
     * Only setupIntensityFilter assigns this, and the "level" branch of trackFilterEvent reads it,
     * so that setup has to run before "level" is tracked.
     */
    lateinit var intensityOptions: List<BottomSheetFilterOptionItem>
    /**
     * No code in this class assigns this. Until something else sets it, the "duration" branch of
     * trackFilterEvent gets null and sends no content id.
     */
    var durationOptions: List<BottomSheetDurationFilterOptionItem>? = null
    var loadJob: Job? = null
    var collections: List<VideoOnDemandCollectionItem> = emptyList()

    /**
     * Starts with no options, so getSelectedOptions in renderFilters yields nothing until
     * setupEquipmentFilter replaces this setup.
     */
    var equipmentFilter = EquipmentFilterSetup(EquipmentFilterSetup.SelectionType.MULTIPLE, emptyList())

    /**
     * Shared selection state: loadVideos tests it to choose a mode, fetchVideos sends it to the
     * interactor and renderFilters mirrors it on the view.
     */
    var filter = VideoWorkoutFilter()

    /**
     * Zero options leave filter.categories untouched and show no indicator. Exactly one option is
     * put into the filter, and two or more only show the indicator.
     */
    internal suspend fun setupCategoryFilters() {
        categoryOptions = fetchCategoryOptions()

        when {
            // Preselect if only one option available
            categoryOptions.size == 1 -> {
                // For example, a single returned option Yoga makes filter.categories equal to
                // [Yoga], with no sheet or indicator needed.
                filter.categories = listOf(categoryOptions.first())
            }
            categoryOptions.size >= 2 -> {
                view.showCategoryFilterIndicator()
            }
            // Else do nothing
        }
    }

    internal suspend fun setupEquipmentFilter() {
        // This assigns a new setup object, so any selection held by the previous equipmentFilter
        // is dropped.
        equipmentFilter =
            EquipmentFilterSetup(
                EquipmentFilterSetup.SelectionType.MULTIPLE,
                when (view.config.contentType) {
                    VideoWorkoutContentType.VOD_VIDEO -> videoWorkoutVodFilterInteractor.getEquipmentFilterOptions()
                    VideoWorkoutContentType.CLUB_VIDEO -> videoWorkoutClubFilterInteractor.getEquipmentFilterOptions()
                },
            )

        // Unlike categories, a single equipment option is not preselected. One option shows
        // nothing, and two or more show the indicator.
        if (equipmentFilter.options.size >= 2) {
            view.showEquipmentFilterIndicator()
        }
    }

    internal suspend fun setupIntensityFilter() {
        intensityOptions =
            when (view.config.contentType) {
                VideoWorkoutContentType.VOD_VIDEO ->
                    videoWorkoutVodFilterInteractor
                        .getOptions(VideoWorkoutVodFilterInteractor.Type.INTENSITY)

                VideoWorkoutContentType.CLUB_VIDEO -> {
                    // Club intensity options come from the given block run on Dispatchers.IO.
                    // withContext suspends until the block finishes and hands its list back on the
                    // caller's dispatcher.
                    withContext(
                        Dispatchers.IO,
                        VideoWorkoutClubFilterInteractorGetIntensityFilterOptionsClosure2(videoWorkoutClubFilterInteractor),
                    )
                }
            }

        // The indicator needs at least two options: a list of one gives the user nothing to
        // choose.
        if (intensityOptions.size >= 2) {
            view.showIntensityFilterIndicator()
        }
    }

    /**
     * Pushes the current selection to the view without fetching anything. Callers run it before
     * loadVideos so the bar matches the filter used for loading.
     */
    internal fun renderFilters() {
        view.setCategoryFilter(filter.categories)

        // The pair is (default title, plural title). VOD screens get the intensity wording and
        // club screens the level wording for the same control.
        val copy =
            when (view.config.contentType) {
                VideoWorkoutContentType.VOD_VIDEO ->
                     R.string.any_intensity to R.string.intensities

                VideoWorkoutContentType.CLUB_VIDEO ->
                     R.string.all_level to R.string.levels
            }

        view.setIntensityFilter(
            defaultTitleRes = copy.first,
            titlePluralRes = copy.second,
            intensities = filter.intensities,
        )

        // Only the selected equipment items go to the view, not the full option list.
        view.setEquipmentFilterItems(equipmentFilter.getSelectedOptions())

        // A null duration is passed through unchanged to the view.
        view.setSelectedDuration(filter.duration)

        view.showFilterBar()
    }

    /**
     * Page of the filtered list loaded last; the first page comes with the initial load.
     */
    var filteredPageNumber = 1

    /**
     * Returns at once. The launched block runs on the presenter scope.
     */
    fun startInitialLoad() {
        scope.launch(block = VideoWorkoutOverviewPresenterStartInitialLoadClosure(this))
    }

    /**
     * Shows the category sheet with the current options; applying it filters and reloads.
     */
    fun onCategoryFilterClicked() {
        view.showCategoryFilterSheet(categoryOptions, VideoWorkoutOverviewPresenterOnCategoryFilterClickedClosure(this))
        trackFilterEvent("category", AnalyticsEvent.ACTION_FILTER_TAP)
    }

    /**
     * Launches the block on scope, so the sheet and any follow-up work happen after this call
     * returns.
     */
    fun onEquipmentFilterClicked() {
        scope.launch(block = VideoWorkoutOverviewPresenterOnEquipmentFilterClickedClosure(this))
    }

    /**
     * offset and limit are passed to the block unchanged, together with the collection being
     * paged.
     */
    fun onLoadNextCollectionPage(collectionItem: VideoOnDemandCollectionItem, offset: Int, limit: Int) {
        scope.launch(block = VideoWorkoutOverviewPresenterOnLoadNextCollectionPageClosure(this, offset, limit, collectionItem))
    }

    /**
     * Only the page size is passed. The page itself is tracked in filteredPageNumber.
     */
    fun onLoadNextFilteredPage(limit: Int) {
        scope.launch(block = VideoWorkoutOverviewPresenterOnLoadNextFilteredPageClosure(this, limit))
    }

    /**
     * Fetches one page for the screen's content type. The named arguments pass pageNumber and
     * videosPerPage to the interactor's pageNumber and pageSize.
     */
    suspend fun fetchVideos(
        filter: VideoWorkoutFilter,
        isInitialResult: Boolean,
        videosPerPage: Int,
        pageNumber: Int,
    ): List<VideoWorkoutListItem> =
        videoWorkoutInteractor.getVideos(
            view.config.contentType,
            filter,
            isInitialResult,
            pageNumber = pageNumber,
            pageSize = videosPerPage,
        )

    /**
     * Chooses a mode from the filter. If there is no search text and no category, equipment key,
     * intensity or duration, it shows collections. Otherwise it loads the first filtered page.
     */
    suspend fun loadVideos() {
        // If no filters selected show collections if they exist
        if (filter.searchQuery.isNullOrEmpty() &&
            filter.categories.isEmpty() &&
            filter.equipmentKeys.isEmpty() &&
            filter.intensities.isEmpty() &&
            filter.duration == null
        ) {
            // This local val shadows the collections field, so the field is not updated by this
            // load.
            val collections =
                withContext(
                    Dispatchers.IO,
                    VideoWorkoutOverviewPresenterGetCollectionsClosure2(this),
                )

            // For example, two collections that both have empty video lists give true, as does an
            // empty collections list.
            val hasNoCollectionsOrVideos =
                collections.isEmpty() ||
                    collections.all {
                        it.videos.isEmpty()
                    }

            // The empty case clears the list, hides the loader and shows the no-results empty
            // state in the grid layout.
            if (hasNoCollectionsOrVideos) {
                view.clearVideos()
                view.showNoVideos()
                view.hideLoader()
                view.showNoResults()
                view.showEmptyState()
                view.showVideoGrid()
            } else {
                view.hideVideos()
                view.showNoVideos()
                view.showLoadingVideos()
                view.showCollections(collections)
                view.hideLoader()
            }
        } else {
            // Reset before fetching so the counter matches the page 1 request below whenever the
            // filter changes.
            filteredPageNumber = 1
            // The first filtered page is fixed at 10 videos per page.
            val videos =
                fetchVideos(
                    filter = filter,
                    isInitialResult = true,
                    videosPerPage = 10,
                    pageNumber = 1,
                )

            // A non-empty page replaces any earlier list: it is hidden and cleared before the list
            // layout is shown. An empty page shows the error state instead.
            if (videos.isNotEmpty()) {
                view.hideVideos()
                view.clearVideos()
                view.showVideoList()
                view.showVideos(videos)
                view.hideLoader()
            } else {
                view.clearVideos()
                view.showNoVideos()
                view.hideLoader()
                view.showError()
            }
        }
    }

    /**
     * Shows the loading indicator before navigating. The detail config combines the item's id,
     * content type and pro flag with the screen's club flag and timestamp.
     */
    fun onVideoClicked(videoItem: VideoWorkoutListItem) {
        view.showLoadingIndicator()

        navigator.navigateToDetail(
            VideoWorkoutDetailActivity.Config(
                videoId = videoItem.videoId,
                contentType = videoItem.contentType,
                isProOnly = videoItem.isProOnly,
                isClubVideo = view.config.isClubVideo,
                date = view.config.timestamp,
            ),
        )
    }

    /**
     * Both steps run in order inside one coroutine, so the filter bar is updated before the videos
     * load.
     */
    fun reloadData() {
        scope.launch {
            renderFilters()
            loadVideos()
        }
    }

    /**
     * The event always carries the filter name "video_workout", the content name and the screen's
     * content type. It adds a content id only when one is found.
     */
    fun trackFilterEvent(
        contentName: String,
        event: AnalyticsEvent,
    ) {
        // This is the type string of the screen's content type, not an option id.
        val contentType = view.config.contentType.type

        // Builds the id from the current selection state of the stored option lists. "category",
        // "level" and "equipment" join the ids of every selected item with commas, for example
        // "12,34". "duration" yields the name of one selected option, never the option whose id is
        // 0. Any other content name yields null. durationOptions stays null until the duration sheet
        // is first opened, and the "duration" branch then yields null.
        val contentId =
            when (contentName) {
                "category" ->
                    categoryOptions
                        .filter {
                            it.isSelected
                        }.joinToString(separator = ",") {
                            it.uniqueId.toString()
                        }

                "level" ->
                    intensityOptions
                        .filter {
                            it.isSelected
                        }.joinToString(separator = ",") {
                            it.uniqueId.toString()
                        }

                "equipment" ->
                    equipmentFilter.options
                        .filter {
                            it.isSelected
                        }.joinToString(separator = ",") {
                            it.key
                        }

                "duration" ->
                    durationOptions
                        ?.firstOrNull {
                            // Selected and not the option with id 0
                            it.isSelected && it.uniqueId != 0L
                        }?.run {
                            // Return its name
                            name
                        }

                else -> null
            }

        // An empty or null id is omitted. For example, "category" with nothing selected joins to
        // "" and sends no CONTENT_ID parameter.
        val parameters =
            AnalyticsParameterBuilder().apply {
                addParameter(AnalyticsParameterEvent.FILTER, "video_workout")
                addParameter(AnalyticsParameterEvent.CONTENT_NAME, contentName)
                addParameter(AnalyticsParameterEvent.CONTENT_TYPE, contentType)
                if (!contentId.isNullOrEmpty()) {
                    addParameter(AnalyticsParameterEvent.CONTENT_ID, contentId)
                }
            }

        firebaseAnalyticsInteractor.trackActionWithParameters(event, parameters)
    }

    /**
     * Deselects only when every item is selected. With 3 of 3 selected all become false, and with
     * 2 of 3 nothing changes. An empty list passes all() and stays empty.
     */
    fun clearSelection(items: List<BottomSheetFilterOptionItem>) {
        if (items.all { it.isSelected }) {
            items.forEach { it.isSelected = false }
        }
    }

    /**
     * Chooses the source from the content type: VOD asks the VOD interactor for CATEGORY options,
     * and club asks the club interactor.
     */
    suspend fun fetchCategoryOptions(): List<BottomSheetFilterOptionItem> =
        when (view.config.contentType) {
            VideoWorkoutContentType.VOD_VIDEO ->
                videoWorkoutVodFilterInteractor.getOptions(VideoWorkoutVodFilterInteractor.Type.CATEGORY)
            VideoWorkoutContentType.CLUB_VIDEO -> videoWorkoutClubFilterInteractor.getCategoryFilterOptions()
        }

    companion object

    /**
     * The screen implements this contract. The presenter only calls these methods and reads config
     * for the content type, club flag and timestamp.
     */
    interface View {
        fun showProgress()

        fun showNoVideos()

        fun showNoResults()

        fun showError()

        fun hideVideos()

        fun clearVideos()

        fun showVideos(videos: List<VideoWorkoutListItem>)

        fun appendVideos(videos: List<VideoWorkoutListItem>)

        fun showVideoPage(
            currentPage: Int,
            videos: List<VideoWorkoutListItem>,
        )

        fun showMessage(text: String)

        fun showLoadingVideos()

        fun showCategoryFilterSheet(
            categories: List<BottomSheetFilterOptionItem>,
            onResult: (List<BottomSheetFilterOptionItem>) -> Unit,
        )

        fun showIntensityFilterSheet(
            intensityLevels: List<BottomSheetFilterOptionItem>,
            onSelected: (List<BottomSheetFilterOptionItem>) -> Unit,
        )

        fun showDurationFilterSheet(
            titleResourceId: Int,
            durationOptions: List<BottomSheetFilterOptionItem>,
            onSelected: (List<BottomSheetFilterOptionItem>) -> Unit,
        )

        fun hideSearchBar()

        fun hideNoContentView()

        fun showNoSearchResults()

        fun showCategoryFilterIndicator()

        fun showIntensityFilterIndicator()

        fun showEquipmentFilterIndicator()

        fun setCategoryFilter(tags: List<BottomSheetFilterOptionItem>)

        fun setIntensityFilter(
            defaultTitleRes: Int,
            titlePluralRes: Int,
            intensities: List<BottomSheetFilterOptionItem>,
        )

        fun setSelectedDuration(selectedDuration: BottomSheetDurationFilterOptionItem?)

        fun setEquipmentFilterItems(selectedOptions: List<FilterEquipmentItem>)

        fun setEquipmentFilter(equipmentFilter: EquipmentFilterSetup)

        fun showLoadingIndicator()

        fun hideLoader()

        fun showVideoGrid()

        fun showEmptyState()

        fun showCollections(collections: List<VideoOnDemandCollectionItem>)

        fun showFilterBar()

        fun showVideoList()

        val config: VideoWorkoutOverviewActivity.Config
    }
}
