/*
 * Builds the event explore card's list. It fetches upcoming events, keeps the earliest event per
 * activity definition and moves the definition of the most recently joined club event to the
 * front. It then truncates the list to `maxSize` when one is given.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.model

import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.math.min

/**
 * Loads the upcoming events, one per activity definition, with the most recently joined one first.
 */
class EventExploreItemInteractorGetEventsClosure2(
    private val interactor: EventExploreItemInteractor,
    private val refreshRequired: Boolean,
    private val maxSize: Int?
) : suspend (CoroutineScope) -> List<ScheduleEvent> {

    override suspend fun invoke(scope: CoroutineScope): List<ScheduleEvent> {
        val allEvents =
            EventExploreItemInteractor.getUpcomingEvents(
                interactor,
                refreshRequired
            )

        // Null definitions are removed first, so the later `!!` calls cannot fail; sorting before
        // `distinctBy` makes the kept event per `remoteId` the earliest one.
        val distinctEvents = allEvents.filter {
            it.activityDefinition != null
        }.sortedBy {
            it.eventStart.timeInMillis
        }.distinctBy {
            it.activityDefinition!!.remoteId
        }.toMutableList()

        val mostRecentClubEvent = EventExploreItemInteractor.findMostRecentJoinedClubEvent(interactor)
        if (mostRecentClubEvent != null) {
            val mostRecentMatchIndex =
                distinctEvents.indexOfFirst { it.activityDefinition!!.remoteId == mostRecentClubEvent }
            // Index 0 is already first and -1 means no match, so only later matches move; for
            // example, [A, B, C] with C matching becomes [C, A, B].
            if (mostRecentMatchIndex > 0) {
                distinctEvents.add(
                    0,
                    distinctEvents.removeAt(mostRecentMatchIndex)
                )
            }
        }

        // A null `maxSize` returns every distinct event.
        return if (maxSize != null) {
            distinctEvents.take(min(distinctEvents.size, maxSize))
        } else distinctEvents
    }
}
