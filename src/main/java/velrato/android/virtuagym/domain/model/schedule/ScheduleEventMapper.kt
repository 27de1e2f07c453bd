/*
 * Builds domain ScheduleEvent objects from two kinds of API models: Retrofit list models in a
 * suspending method and LoganSquare ScheduleEventJsonModel models in a blocking one. Both collect
 * every activity id and load the matching ActivityDefinitions in one repository call. Each model
 * is then mapped in input order and given the definition whose remoteId equals its activity id.
 * Int flags become booleans by comparison with 1, and second counts are wrapped with
 * Timestamp.fromSeconds. The injected repository must be set before either method runs.
 */
package velrato.android.virtuagym.domain.model.schedule

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.schedule.jsonmodel.SchedeleEventJsonModelRetroFit
import velrato.android.common.extensions.awaitSingle
import javax.inject.Inject

class ScheduleEventMapper @Inject constructor() : velrato.android.common.data.Mapper() {

    /**
     * Set by field injection. As Kotlin does for any unset lateinit, calling either method before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    /**
     * Maps the models from the API to ScheduleEvents, looking up the ActivityDefinitions they refer to.
     */
    suspend fun fromJsonModelAndActivityDefinitionRetroFit(
        schedeleEventJsonModels: List<SchedeleEventJsonModelRetroFit>
    ): List<ScheduleEvent> {
        // Returns early so that no repository query is made when there is nothing to look up.
        if (schedeleEventJsonModels.isEmpty()) return emptyList()

        // Ids are not deduplicated, so three events of activity 7 send 7 three times in the same
        // query.
        val remoteActivityIds = schedeleEventJsonModels.map {
            it.activity_id.toLong()
        }

        // One query serves all events, and its result is then searched per event rather than
        // queried again.
        val activityDefinitions = activityDefinitionRepository
            .findAllByRemoteId(remoteActivityIds)
            .awaitSingle()

        val scheduleEvents = mutableListOf<ScheduleEvent>()

        schedeleEventJsonModels.forEach {
            // activityDefinition comes from a linear search of the loaded list, so an id with no
            // match gives null. Flags such as joined are true only when equal to 1, while 0 or 2
            // give false. Second counts become Timestamp values: a cancel_before_duration of 3600
            // becomes Timestamp.fromSeconds(3600). hide_from_client_view is passed through
            // unchanged.
            val scheduleEvent = ScheduleEvent(
                activityDefinition = activityDefinitions.find { activityDefinition -> activityDefinition.remoteId == it.activity_id.toLong() },
                eventId = it.event_id,
                attendees = it.attendees,
                bookableFromTimestamp = Timestamp.fromSeconds(it.bookable_from_timestamp.toLong()),
                bookableBeforeStartInSeconds = it.bookable_before_duration,
                classLocation = it.class_location,
                classLocationId = it.location,
                classDescription = it.description,
                enoughCredits = it.enough_credits,
                eventStart = Timestamp.fromSeconds(it.event_start.toLong()),
                eventEnd = Timestamp.fromSeconds(it.event_end.toLong()),
                hideParticipantsAmount = it.hide_participants_amount == 1,
                isFull = it.is_full,
                hasInstructorImage = it.is_instructor_pic,
                maxAttendees = it.max_attendees,
                onlyManagersBookMembers = it.only_managers_book_members == 1,
                serviceCost = it.service_cost,
                serviceName = it.service_name,
                tooLateToBook = it.too_late,
                joined = it.joined == 1,
                canJoinWaitingList = it.can_join_waiting_list,
                joinable = it.joinable == 1,
                deleted = it.deleted == 1,
                hideFromClientView = it.hide_from_client_view,
                cancelBeforeDuration = Timestamp.fromSeconds(it.cancel_before_duration.toLong()),
                cancelTimeMessage = it.cancel_time_msg,
                refundable = it.is_refundable,
                scheduleId = it.schedule_id,
                instructors = it.instructors.map { instructor ->
                    ScheduleEvent.Instructor(
                        userId = instructor.user_id,
                        memberId = instructor.member_id,
                        name = instructor.name,
                        picture = instructor.picture,
                    )
                },
                externalLink = it.external_link?.let { externalLink ->
                    ScheduleEvent.ExternalLink(
                        title = externalLink.title,
                        url = externalLink.url,
                        isVisibleBeforeBooking = externalLink.is_visible_before_booking,
                    )
                },
                covid19BookingWarningEnabled = it.covid19_booking_warning_enabled,
            )
            // This only logs: the event with a null definition is still added, so callers must
            // handle a missing activityDefinition.
            if (scheduleEvent.activityDefinition == null) {
                velrato.android.logging.Logger.logWithDefaultTag("Activity definition not found for eventId: ${scheduleEvent.eventId}")
            }
            scheduleEvents.add(scheduleEvent)
        }

        // The result has the same size and order as the input list.
        return scheduleEvents
    }

    /**
     * Maps event models of the event detail response (LoganSquare models) to ScheduleEvents with
     * their ActivityDefinitions looked up locally; blocks while the definitions load, so it must
     * not run on the main thread. Those models carry no location id.
     */
    fun mapScheduleEventFragmentDates(models: List<ScheduleEventJsonModel>): List<ScheduleEvent> {
        // Returns before the blocking lookup when there is nothing to map.
        if (models.isEmpty()) return emptyList()

        // A single lookup with every activity id, duplicates included. The whole loaded list is
        // then searched once per model.
        val activityDefinitions = activityDefinitionRepository
            .findAllByRemoteId(models.map { it.activityId.toLong() })
            .toBlocking()
            .value()

        // One ScheduleEvent is produced per model, in input order. Int properties are widened to
        // Long for timestamps and instructor ids. Unlike the other method, hideFromClientView
        // becomes a boolean by comparison with 1, so 1 gives true and 0 or 2 give false.
        return models.map {
            ScheduleEvent(
                activityDefinition = activityDefinitions.find { activityDefinition -> activityDefinition.remoteId == it.activityId.toLong() },
                eventId = it.eventId,
                attendees = it.attendees,
                bookableFromTimestamp = Timestamp.fromSeconds(it.bookableFromTimestamp.toLong()),
                bookableBeforeStartInSeconds = it.bookableBeforeDuration,
                classLocation = it.classLocation,
                classLocationId = null,
                classDescription = it.description,
                enoughCredits = it.enoughCredits,
                eventStart = Timestamp.fromSeconds(it.eventStart.toLong()),
                eventEnd = Timestamp.fromSeconds(it.eventEnd.toLong()),
                hideParticipantsAmount = it.hideParticipantsAmount == 1,
                isFull = it.isFull,
                hasInstructorImage = it.isInstructorPic,
                maxAttendees = it.maxAttendees,
                onlyManagersBookMembers = it.onlyManagersBookMembers == 1,
                serviceCost = it.serviceCost,
                serviceName = it.serviceName,
                tooLateToBook = it.isTooLate,
                joined = it.joined == 1,
                canJoinWaitingList = it.canJoinWaitingList,
                joinable = it.joinable == 1,
                deleted = it.deleted == 1,
                hideFromClientView = it.hideFromClientView == 1,
                cancelBeforeDuration = Timestamp.fromSeconds(it.cancelBeforeDuration.toLong()),
                cancelTimeMessage = it.cancelTimeMsg,
                refundable = it.isRefundable,
                scheduleId = it.scheduleId,
                instructors = it.instructors.map { instructor ->
                    ScheduleEvent.Instructor(
                        userId = instructor.userId.toLong(),
                        memberId = instructor.memberId.toLong(),
                        name = instructor.name,
                        picture = instructor.picture,
                    )
                },
                externalLink = it.externalLink?.let { externalLink ->
                    ScheduleEvent.ExternalLink(
                        title = externalLink.title,
                        url = externalLink.url,
                        isVisibleBeforeBooking = externalLink.isVisibleBeforeBooking,
                    )
                },
                covid19BookingWarningEnabled = it.covid19BookingWarningEnabled,
            )
        }
    }
}
