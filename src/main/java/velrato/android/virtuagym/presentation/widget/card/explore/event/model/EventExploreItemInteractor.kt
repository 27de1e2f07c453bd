/*
 * Supplies data for an explore card about club events. It reads the user's upcoming events either
 * from a per-club JSON cache in `VelratoAppBase.prefs` or from the schedule retrieve interactor,
 * then maps them to domain events. It also looks up the activity definition of the user's latest
 * joined club event in the local database. Both operations sit in the companion object and take an
 * instance only to reach its injected fields, so injection must finish before either is called.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.model

import com.squareup.moshi.Moshi
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.schedule.jsonmodel.SchedeleEventJsonModelRetroFit
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.executeQuery
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleRetrieveInteractor
import javax.inject.Inject

class EventExploreItemInteractor @Inject constructor() {

    @Inject
    lateinit var retrieveInteractor: ScheduleRetrieveInteractor

    @Inject
    lateinit var eventMapper: ScheduleEventMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    companion object {
        /**
         * Returns the `activity_definition_id` of the user's `club_event` row with the latest
         * start in the current club, or null when no row matches.
         */
        suspend fun findMostRecentJoinedClubEvent(interactor: EventExploreItemInteractor): Long? {
            val builder = SqlQueryBuilder().apply {
                selectColumns("activity_definition_id")
                from("club_event")
                where("user_id")
                equalTo(interactor.userDetails.userId)
                and("club_id")
                equalTo(interactor.userDetails.clubId)

                orderBy("start DESC")
                limit(1)
            }

            val cursor = builder.build().executeQuery()
            var mostRecentClubEventActivityDefinitionId: Long? = null

            // `moveToFirst` is false on an empty result, which leaves the null default in place.
            if (cursor.moveToFirst()) {
                mostRecentClubEventActivityDefinitionId = CursorHelper.getLong(
                    cursor,
                    "activity_definition_id"
                )
            }
            cursor.close()

            return mostRecentClubEventActivityDefinitionId
        }

        /**
         * With `refreshRequired` false and a cached entry present, no retrieval call is made;
         * otherwise events are fetched and this club's cache entry is overwritten.
         */
        suspend fun getUpcomingEvents(interactor: EventExploreItemInteractor, refreshRequired: Boolean): List<ScheduleEvent> {
            val jsonEvents: List<SchedeleEventJsonModelRetroFit> =
                if (!refreshRequired && VelratoAppBase.prefs
                        .contains(interactor.cacheKey)
                ) {
                    val adapter =
                        Moshi.Builder().build().adapter(SchedeleEventJsonModelRetroFit::class.java)
                    val json =
                        VelratoAppBase.prefs.getStringSet(interactor.cacheKey, emptySet())
                    // Entries that Moshi decodes to null are dropped instead of failing the whole
                    // list.
                    json.mapNotNull { adapter.fromJson(it) }
                } else {
                    val startDate = Timestamp.now()
                    // Without day view the range runs from now to seven days ahead; with day view
                    // both ends are the same timestamp.
                    val endDate = if (!interactor.clubFeatures.isScheduleDayViewEnabled()) {
                        Timestamp.daysFromNow(7)
                    } else startDate
                    val events = interactor.retrieveInteractor.retrieveEventsInRange(
                        interactor.userDetails.clubId,
                        startDate,
                        endDate
                    )

                    val adapter =
                        Moshi.Builder().build().adapter(SchedeleEventJsonModelRetroFit::class.java)
                    // Stored as a set, so events that serialise to identical JSON collapse into
                    // one entry.
                    val jsonCollection = events.map { adapter.toJson(it) }.toSet()

                    VelratoAppBase.prefs.putStringSet(interactor.cacheKey, jsonCollection)

                    events
                }
            return interactor.eventMapper.fromJsonModelAndActivityDefinitionRetroFit(jsonEvents)
        }
    }

    /**
     * Keyed by club id, so each club keeps its own cached event list.
     */
    private val cacheKey: String
        get() = "explore_schedule_events_json." + userDetails.clubId
}
