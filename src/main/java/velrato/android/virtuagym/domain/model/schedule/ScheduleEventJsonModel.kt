/*
 * Holds one schedule event as mutable properties that ScheduleEventJsonModel$$JsonObjectMapper
 * fills from JSON and writes back, and that ScheduleEventMapper turns into a ScheduleEvent. Every
 * property has a default, so keys missing from the JSON leave these values in place.
 */
package velrato.android.virtuagym.domain.model.schedule

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class ScheduleEventJsonModel : JsonModel {

    @JsonField
    var attendees: Int = 0

    @JsonField
    var bookableFromTimestamp: Int = 0

    /**
     * Nullable so that a missing or null bookable_before_duration stays distinct from 0. The
     * mapper leaves it out when writing if it is null.
     */
    @JsonField
    var bookableBeforeDuration: Int? = null

    @JsonField
    var enoughCredits: Boolean = false

    /**
     * Read as seconds: ScheduleEventMapper passes this value, eventEnd and bookableFromTimestamp
     * to Timestamp.fromSeconds.
     */
    @JsonField
    var eventStart: Int = 0

    @JsonField
    var eventEnd: Int = 0

    @JsonField
    var hideParticipantsAmount: Int = 0

    @JsonField
    var instructorId: Int = 0

    @JsonField
    var instructorMemberId: Int = 0

    @JsonField
    var activityId: Int = 0

    @JsonField(name = ["is_full"])
    var isFull: Boolean = false

    @JsonField(name = ["is_instructor_pic"])
    var isInstructorPic: Boolean = false

    @JsonField
    var maxAttendees: Int = 0

    @JsonField
    var onlyManagersBookMembers: Int = 0

    @JsonField
    var serviceCost: Int = 0

    @JsonField(name = ["is_too_late"])
    var isTooLate: Boolean = false

    /**
     * Int flags such as joined, joinable, deleted and hideFromClientView count as true in
     * ScheduleEventMapper only when equal to 1, so a value of 2 maps to false.
     */
    @JsonField
    var joined: Int = 0

    @JsonField
    var canJoinWaitingList: Boolean = false

    @JsonField
    var joinable: Int = 0

    @JsonField
    var deleted: Int = 0

    @JsonField
    var hideFromClientView: Int = 0

    @JsonField
    var cancelBeforeDuration: Int = 0

    @JsonField
    var cancelTimeMsg: String = ""

    @JsonField(name = ["is_refundable"])
    var isRefundable: Boolean = false

    @JsonField
    var scheduleId: Int = 0

    @JsonField
    var externalLink: ScheduleEventLinkJsonModel? = null

    @JsonField
    var covid19BookingWarningEnabled: Boolean = false

    @JsonField
    var eventId: String = ""

    /**
     * Nullable, so an explicit JSON null survives parsing; the non-null String fields keep their
     * current values instead.
     */
    @JsonField
    var classLocation: String? = ""

    @JsonField
    var description: String? = ""

    @JsonField
    var instructorName: String = ""

    @JsonField
    var instructorPic: String = ""

    @JsonField
    var serviceName: String = ""

    @JsonField
    var secondInstructorName: String = ""

    /**
     * Replaced by a new list each time instructors is parsed, and a non-array value leaves it
     * empty.
     */
    @JsonField
    var instructors = emptyList<InstructorJsonModel>()

}
