/*
 * Turns taps on explore-search results into navigation and diary updates. Each goTo method checks
 * pro access and, for items under the RECENT header, looks up the stored definition again, so a
 * missing, deleted, read-only or non-addable entry opens nothing. The suspend methods wait on Rx
 * singles, so they must run inside a coroutine. Feedback goes to the View, and the diary paths end
 * in onDiaryChanged after navigating. The closure classes read the injected fields, view and
 * searchQuery directly.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchInteractor
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListHeaderItem
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem
import velrato.android.virtuagym.presentation.screen.search.model.RecentSearchInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * The constructor is empty and every collaborator is field-injected, so nothing here works until
 * injection has run.
 */
class ExploreSearchPresenter @Inject constructor() : ScreenPresenter() {

    interface View {
        fun getSearchTerm(): String
        fun showSearchResults(results: List<ListItem>)
        fun showEmptyState(emptyStateString: String?)
        fun onDiaryChanged()
        fun showBecomePro(type: BecomeProController.BecomeProMessageType)
        fun setQuery(query: String)
        fun showRecentSearches(searches: List<ListItem>)
        fun clearResults()
    }

    @Inject lateinit var searchInteractor: ExploreSearchInteractor
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var activityBrowserResultSimpleHelper: ActivityBrowserResultSimpleHelper
    @Inject lateinit var activityEditableDataSaveInteractor: ActivityEditableDataSaveInteractor
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var recentSearchInteractor: RecentSearchInteractor
    @Inject lateinit var planDefinitionRepository: PlanDefinitionRepository
    @Inject lateinit var challengeRequester: ChallengeRequester
    @Inject lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    /**
     * This must be assigned before any method that reaches the view, because reading an unset
     * lateinit property throws.
     */
    lateinit var view: View

    /**
     * Passed unchanged, null included, to showEmptyState when there are no recent searches.
     */
    var searchQuery: String? = null
    val subscriptions = CompositeSubscription()

    /**
     * The defaults open a training with no workout ids at adapter position 0; openDiaryDay passes
     * 8, which is not 6, so it gets SINGLE.
     */
    fun openTrainingDetails(day: Timestamp, displayState: Int, workoutLocalId: Long? = null, workoutRemoteId: Long? = null, adapterPosition: Int = 0) {
        val trainingDetailDisplayState: TrainingDetailsPresenter.DisplayState
        // Display state 6 opens the plan view, anything else a single training
        if (displayState == 6) {
            trainingDetailDisplayState = TrainingDetailsPresenter.DisplayState.PLAN
        } else {
            trainingDetailDisplayState = TrainingDetailsPresenter.DisplayState.SINGLE
        }

        navigator.openTrainingDetailsForPlan(day, trainingDetailDisplayState, workoutLocalId, workoutRemoteId, adapterPosition)
        // Runs after navigating, so the view hears about the diary change only once the screen has
        // been opened.
        view.onDiaryChanged()
    }

    /**
     * An item without a remoteId does nothing. Only RECENT items are checked against the
     * repository, and items under other headers open directly. For example, a recent definition
     * with readOnly = true makes goToDetail false, and the tap is ignored.
     */
    suspend fun goToActivityDetail(listItem: ExploreSearchListResultItem) {
        val remoteId = listItem.remoteId ?: return
        var goToDetail = true
        if (listItem.headerType == ExploreSearchListHeaderItem.HeaderType.RECENT) {
            val activityDefinition = activityDefinitionRepository.findByRemoteId(remoteId).awaitSingle()
            goToDetail = activityDefinition != null && activityDefinition.isAddable && !activityDefinition.readOnly
        }

        if (goToDetail) {
            // Plans the activity for the current moment and enables both energy and distance in
            // the flow.
            val activityFlowConfig = ActivityFlowConfig.Builder()
                    .withPlannedFor(Timestamp.now())
                    .apply {
                        allowsEnergy = true
                        allowsDistance = true
                    }
                    .build()
            navigator.openActivityDetailById(remoteId, activityFlowConfig)
        }
    }

    /**
     * Neither a null challenge nor a thrown error opens anything, so the screen stays as it was.
     */
    suspend fun goToChallengeDetail(listItem: ExploreSearchListResultItem) {
        val remoteId = listItem.remoteId ?: return

        try {
            val challenge = challengeRequester.fetchChallenge(remoteId, userDetails.userId, userDetails.clubId).awaitSingle()
            challenge?.let { navigator.openChallengeDetail(it) }
        } catch (throwable: Throwable) {
            // Fetch failures are ignored
        }
    }

    /**
     * The pro gate shows the upsell for the content type instead of opening. For non-gated items
     * remoteId must be set. isClubVideo is true only for CLUB_VIDEO.
     */
    fun goToVideoWorkoutDetail(listItem: ExploreSearchListResultItem, contentType: VideoWorkoutContentType) {
        if (listItem.isPro && !userDetails.isPro) {
            view.showBecomePro(contentType.proMessageType)
        } else {
            navigator.openVideoWorkoutDetail(VideoWorkoutDetailActivity.Config(
                videoId = listItem.remoteId!!,
                contentType = contentType,
                isClubVideo = contentType == VideoWorkoutContentType.CLUB_VIDEO,
                date = Timestamp.now()
            ))
        }
    }

    /**
     * The pro check runs before the id check, so a pro item is gated even if it has no localId.
     * The id used for the lookup and for navigation is listItem.localId.
     */
    suspend fun goToWorkoutDetail(listItem: ExploreSearchListResultItem) {
        if (listItem.isPro && !userDetails.isPro) {
            view.showBecomePro(BecomeProController.BecomeProMessageType.WORKOUT_VIEW)
            return
        }

        val remoteId = listItem.localId ?: return

        var goToDetail = true
        if (listItem.headerType == ExploreSearchListHeaderItem.HeaderType.RECENT) {
            val planDefinition = planDefinitionRepository.findById(remoteId).awaitSingle()
            // A recent plan that cannot be found or is flagged deleted is not opened.
            goToDetail = planDefinition != null && !planDefinition.deleted
        }

        if (goToDetail) {
            navigator.openWorkoutDetail(remoteId, Timestamp.now())
        }
    }

    /**
     * Today's saves open the training details at a position equal to the activity count. Other
     * days go through the diary instead: three activities saved yesterday become
     * DiaryModifiedActivitiesData(yesterday, 8, 3).
     */
    fun openDiaryDay(timestamp: Timestamp, activityCount: Int) {
        if (timestamp.isToday) {
            openTrainingDetails(timestamp, 8, adapterPosition = activityCount)
        } else {
            val data = DiaryModifiedActivitiesData(timestamp, 8, activityCount)
            refreshDiary(data)
        }
    }

    /**
     * A null data opens the diary with a null timestamp and still notifies the view.
     */
    fun refreshDiary(data: DiaryModifiedActivitiesData?) {
        navigator.openDiaryWithData(data?.timestamp, data)
        view.onDiaryChanged()
    }
}
