/*
 * Runs the explore search across each enabled club feature, keeps each section's list items in
 * itemsByHeaderType and publishes them as one flattened list through resultLiveData. search fills
 * the sections one after another on Dispatchers.IO, publishes once, and then, when challenges are
 * enabled, fetches challenges and publishes a second time. That way the other sections appear
 * before the challenge request finishes. A section whose feature is disabled is never reassigned,
 * so it keeps whatever list it last held, which is empty at start. buildListItems turns a source
 * list into a header plus at most three result rows.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import androidx.lifecycle.MutableLiveData
import velrato.android.common.data.Language
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemRepository
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewRetrieveInteractor
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractor
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ExploreSearchInteractor @Inject constructor() {

    @Inject
    lateinit var activityBrowserItemRepository: ActivityBrowserItemRepository
    @Inject
    lateinit var workoutPreviewRetrieveInteractor: WorkoutPreviewRetrieveInteractor
    @Inject
    lateinit var challengeRequester: ChallengeRequester
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var eventExploreItemInteractor: EventExploreItemInteractor
    @Inject
    lateinit var videoWorkoutRetrieveInteractor: VideoWorkoutRetrieveInteractor
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Backing store for upcomingEvents; null until a list is assigned.
     */
    var scheduleEvents: MutableList<ScheduleEvent>? = null

    /**
     * The class search's cache of upcoming events, kept in scheduleEvents; reading it before it was
     * loaded throws, like an unassigned lateinit property.
     */
    var upcomingEvents: List<ScheduleEvent>
        get() = scheduleEvents ?: throw UninitializedPropertyAccessException("upcomingEvents")
        set(value) {
            // toMutableList builds a new list, so later changes to the caller's list do not reach
            // the cache.
            scheduleEvents = value.toMutableList()
        }
    /**
     * Wall-clock time at which the latest search started; 0 before any search.
     */
    var lastSearchTimeMillis: Long = 0L

    /**
     * Starts with an empty query and no items, so lastQuery returns null until a search with a
     * non-empty query is published; publishResult sets the value directly, so it must run on the
     * main thread.
     */
    val resultLiveData = MutableLiveData(Result("", listOf()))

    /**
     * Every header type starts with an empty list; publishResult applies its own order, so the
     * insertion order here does not affect the output.
     */
    val itemsByHeaderType: MutableMap<ExploreSearchListHeaderItem.HeaderType, List<ListItem>> = linkedMapOf(
        ExploreSearchListHeaderItem.HeaderType.CLASS to listOf<ListItem>(),
        ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB to listOf(),
        ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD to listOf(),
        ExploreSearchListHeaderItem.HeaderType.ACTIVITY to listOf(),
        ExploreSearchListHeaderItem.HeaderType.WORKOUT to listOf(),
        ExploreSearchListHeaderItem.HeaderType.CHALLENGE to listOf()
    )

    /**
     * Pairs the items with the query that produced them, so observers can tell which search a list
     * belongs to.
     */
    data class Result(val query: String, val items: List<ListItem>)

    /**
     * The query of the last published result, or null before any non-empty search.
     */
    fun lastQuery(): String? = resultLiveData.value?.query?.takeIf { it.isNotEmpty() }

    /**
     * Collects the labels of the enabled features in a fixed order and lowercases them with the
     * app locale. Only the first label is passed to the format string. For example, with schedule
     * and planning enabled the list is classes then workouts, and the multi-label format receives
     * only "classes".
     */
    fun getSearchHint(): String? {
        val hint = mutableListOf<Int>()
        if (clubFeatures.isScheduleEnabled()) {
            hint += R.string.classes
        }
        if (clubFeatures.isFitnessOnDemandEnabled()) {
            hint += R.string.videos
        }
        if (clubFeatures.isPlanningEnabled()) {
            hint += R.string.workouts
        }
        if (clubFeatures.isVideoWorkoutsEnabled()) {
            hint += R.string.video_workouts
        }
        if (clubFeatures.isActivityCalendarEnabled()) {
            hint += R.string.activities
        }
        if (clubFeatures.isChallengesEnabled()) {
            hint += R.string.challenges
        }

        val resources = hint.map { resourceRetriever.getString(it).lowercase(Language.getLocale()) }
        return if (resources.isEmpty()) {
            null // No searchable content enabled, do not show a hint.
        } else if (resources.size == 1) {
            resourceRetriever.getFormattedStringWithArg(R.string.explore_search_hint_one, resources[0])
        } else {
            resourceRetriever.getFormattedStringWithArg(R.string.explore_search_hint_two_and_more, resources[0])
        }
    }

    /**
     * An empty input yields an empty list with no header, so that section disappears;
     * headerProvider is called only when there are results. Five inputs give the header plus three
     * rows, four items in all.
     */
    fun <T> buildListItems(
        inputItems: List<T>,
        headerProvider: () -> ExploreSearchListHeaderItem,
        itemMapper: (T) -> ExploreSearchListResultItem
    ): List<ListItem> {
        val items = mutableListOf<ListItem>()

        if (inputItems.isNotEmpty()) {
            items.add(headerProvider())
            items.addAll(inputItems.take(3).map(itemMapper)) // Show top 3 results.
        }

        return items
    }

    /**
     * Each withContext suspends until its fetch completes, so sections are fetched in sequence,
     * not in parallel. An exception from any fetch escapes before publishResult, leaving the
     * sections already assigned updated in the map but unpublished.
     */
    suspend fun search(searchQuery: String) {
        lastSearchTimeMillis = System.currentTimeMillis()

        if (clubFeatures.isScheduleEnabled()) {
            itemsByHeaderType[ExploreSearchListHeaderItem.HeaderType.CLASS] = withContext(
                Dispatchers.IO,
                ExploreSearchInteractorGetEventItemsForQueryClosure2(this, searchQuery)
            )
        }

        if (clubFeatures.isVideoWorkoutsEnabled()) {
            itemsByHeaderType[ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB] = withContext(
                Dispatchers.IO,
                ExploreSearchInteractorGetVideoWorkoutItemsForQueryClosure2(searchQuery, this)
            )
        }

        // Logged-out users always get the on-demand section searched; logged-in users get it only
        // when fitness on demand is enabled.
        if (!userDetails.isLoggedIn || clubFeatures.isFitnessOnDemandEnabled()) {
            itemsByHeaderType[ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD] = withContext(
                Dispatchers.IO,
                ExploreSearchInteractorGetVideoOnDemandItemsForQueryClosure2(searchQuery, this)
            )
        }

        if (clubFeatures.isActivityCalendarEnabled()) {
            itemsByHeaderType[ExploreSearchListHeaderItem.HeaderType.ACTIVITY] = withContext(
                Dispatchers.IO,
                ExploreSearchInteractorGetActivityItemsForQueryClosure2(this, searchQuery)
            )
        }

        if (clubFeatures.isPlanningEnabled()) {
            itemsByHeaderType[ExploreSearchListHeaderItem.HeaderType.WORKOUT] = withContext(
                Dispatchers.IO,
                ExploreSearchInteractorGetWorkoutItemsForQueryClosure2(searchQuery, this)
            )
        }

        if (clubFeatures.isChallengesEnabled()) {
            // Clears the previous query's challenge rows so they do not show beside the new
            // results in the first publish.
            itemsByHeaderType[ExploreSearchListHeaderItem.HeaderType.CHALLENGE] = listOf()
        }

        publishResult(searchQuery)

        // Without challenges the single publish above is final.
        if (!clubFeatures.isChallengesEnabled()) {
            return
        }

        itemsByHeaderType[ExploreSearchListHeaderItem.HeaderType.CHALLENGE] = withContext(
            Dispatchers.IO,
            ExploreSearchInteractorGetChallengeItemsForQueryClosure2(this, searchQuery)
        )

        // Second publish, now including the challenge section.
        publishResult(searchQuery)
    }

    fun publishResult(searchQuery: String) {
        // The two orders differ only in that logged-out users see ACTIVITY before
        // VIDEO_WORKOUT_VOD.
        val sortedHeaderTypes = if (userDetails.isLoggedIn) listOf(
            ExploreSearchListHeaderItem.HeaderType.CLASS,
            ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB,
            ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD,
            ExploreSearchListHeaderItem.HeaderType.ACTIVITY,
            ExploreSearchListHeaderItem.HeaderType.WORKOUT,
            ExploreSearchListHeaderItem.HeaderType.CHALLENGE,
        ) else listOf(
            ExploreSearchListHeaderItem.HeaderType.CLASS,
            ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB,
            ExploreSearchListHeaderItem.HeaderType.ACTIVITY,
            ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD,
            ExploreSearchListHeaderItem.HeaderType.WORKOUT,
            ExploreSearchListHeaderItem.HeaderType.CHALLENGE
        )
        val items = sortedHeaderTypes.map { headerType -> itemsByHeaderType[headerType] ?: listOf() }.flatten()
        resultLiveData.value = Result(searchQuery, items)
    }

    internal fun isEventMatchingQuery(scheduleEvent: ScheduleEvent, query: String): Boolean {
        val activityDefinition = scheduleEvent.activityDefinition
        // Case-insensitive substring match on the activity definition name; events without a
        // definition never match, and an empty query matches every event that has one.
        return activityDefinition != null && activityDefinition.name.contains(query, true)
    }

    internal suspend fun getChallengeListItems(query: String): List<ListItem> {
        // awaitSingle suspends until the requester's call yields its list, which buildListItems
        // then cuts to a header and at most three rows.
        val challengePage = challengeRequester.searchChallenges(query, 1, userDetails.clubId, userDetails.memberId, 3).awaitSingle()
        return buildListItems(
            challengePage,
            ExploreSearchInteractorGetChallengeListItemsClosure2(this),
            ExploreSearchInteractorGetChallengeListItemsClosure3(this)
        )
    }

    /**
     * Resolves an image id to a thumbnail URL at the ACTIVITY_THUMB_180_180 quality path.
     */
    internal fun getActivityThumbnailUrl(output: String): String = imageLoader.getThumbUrl(output, ImageQualityPath.ACTIVITY_THUMB_180_180)

    companion object
}
