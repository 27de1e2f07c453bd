/*
 * Builds the classes section of the explore search from upcoming schedule events. The events are
 * loaded once on the IO dispatcher and kept on the interactor. They are then filtered by the
 * query, ordered, and turned by buildListItems into a CLASS header plus one CLASS row per match.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractorGetEventsClosure2
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExploreSearchInteractorGetEventItemsForQueryClosure2(
    private val interactor: ExploreSearchInteractor,
    private val query: String
) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        // The upcoming events are loaded only once and reused for later queries
        val upcomingEventsLoaded = try {
            interactor.upcomingEvents
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        if (!upcomingEventsLoaded) {
            val eventExploreItemInteractor = interactor.eventExploreItemInteractor
            // The closure object built from the event item interactor runs as the withContext
            // block on Dispatchers.IO, and its result becomes the cached event list.
            interactor.upcomingEvents = withContext(
                Dispatchers.IO,
                EventExploreItemInteractorGetEventsClosure2(eventExploreItemInteractor, false, null)
            )
        }

        val matchingEvents = interactor.upcomingEvents.filter { event ->
            val activityDefinition = event.activityDefinition
            // Matching is case-insensitive on the activity name, search field, class description
            // or any instructor name; events without an activity definition never match, which the
            // !! in the row builder relies on.
            if (activityDefinition != null) {
                activityDefinition.name.contains(query, true) ||
                    activityDefinition.searchField.contains(query, true) ||
                    event.classDescription?.contains(query, true) == true ||
                    event.instructors.any { it.name.contains(query, true) }
            } else {
                false
            }
        }

        return interactor.buildListItems(
            matchingEvents.sortedByDescending { interactor.isEventMatchingQuery(it, query) },
            {
                val subtitle = if (!interactor.clubFeatures.isClassesSubtitleHidden()) {
                    interactor.resourceRetriever.getString(R.string.explore_search_classes_subtitle)
                } else {
                    null
                }
                ExploreSearchListHeaderItem(
                    interactor.resourceRetriever.getString(R.string.classes),
                    subtitle,
                    true,
                    ExploreSearchListHeaderItem.HeaderType.CLASS
                )
            },
            { event: ScheduleEvent ->
                val activityDefinition = event.activityDefinition!!
                val subtitle = if (!interactor.clubFeatures.isActivityTypeHidden()) {
                    interactor.resourceRetriever.getString(activityDefinition.type.titleResId)
                } else {
                    ""
                }
                // A missing thumbId is passed as an empty string to getActivityThumbnailUrl.
                ExploreSearchListResultItem(
                    ExploreSearchListHeaderItem.HeaderType.CLASS,
                    ExploreSearchListResultItem.ResultType.CLASS,
                    null,
                    null,
                    activityDefinition.remoteId,
                    interactor.getActivityThumbnailUrl(activityDefinition.thumbId ?: ""),
                    activityDefinition.name,
                    "",
                    subtitle,
                    false
                )
            }
        )
    }
}
