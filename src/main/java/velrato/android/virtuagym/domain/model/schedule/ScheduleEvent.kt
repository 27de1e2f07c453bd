/*
 * Holds one scheduled class as a serializable domain object and turns its booking flags and times
 * into a single ScheduleEventState for the current user. Most constructor data is mutable. The
 * init block copies a few values from the optional activity definition into separate activity
 * fields once, so later changes to activityDefinition do not refresh them. getBookingState is the
 * main entry point; it calls isPastBookingDeadline and isCompleted, which read the clock through
 * Timestamp.now, so the result depends on when it is called. equals, hashCode and toString cover
 * every constructor property but not the four derived activity fields.
 */
package velrato.android.virtuagym.domain.model.schedule

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.difficulty.Difficulty
import java.io.Serializable
import java.util.concurrent.TimeUnit

class ScheduleEvent(
    var activityDefinition: ActivityDefinition?,
    var eventId: String,
    var attendees: Int,
    var bookableFromTimestamp: Timestamp?,
    var bookableBeforeStartInSeconds: Int?,
    var classLocation: String?,
    var classLocationId: String?,
    var classDescription: String?,
    var enoughCredits: Boolean,
    var eventStart: Timestamp,
    var eventEnd: Timestamp,
    var hideParticipantsAmount: Boolean,
    var isFull: Boolean,
    var hasInstructorImage: Boolean,
    var maxAttendees: Int?,
    var onlyManagersBookMembers: Boolean,
    var serviceCost: Int?,
    var serviceName: String?,
    var tooLateToBook: Boolean?,
    var joined: Boolean,
    var canJoinWaitingList: Boolean,
    var joinable: Boolean,
    var deleted: Boolean,
    var hideFromClientView: Boolean,
    var cancelBeforeDuration: Timestamp?,
    var cancelTimeMessage: String?,
    var refundable: Boolean,
    var scheduleId: Int,
    var instructors: List<Instructor>,
    val externalLink: ScheduleEvent.ExternalLink?,
    val covid19BookingWarningEnabled: Boolean
) : Serializable {

    /**
     * These four fields are filled from activityDefinition in the init block and stay null when no
     * definition is given.
     */
    var activityName: String?

    var activityDifficulty: Difficulty?

    var activityDescription: String?

    var activityImageUrl: String?

    fun getDuration(): Duration {
        // For example, a start of 10:00 and an end of 11:00 give 3,600,000 ms; an end before the
        // start gives a negative amount and equal times give zero.
        val millis = eventEnd.timeInMillis - eventStart.timeInMillis
        return Duration(millis, TimeUnit.MILLISECONDS)
    }

    /**
     * Determines the booking state of this event for the current user.
     *
     */
    fun getBookingState(notBookable: Boolean): ScheduleEventState {

        // The checks run in a fixed order and the first match wins, so the caller's unbookable
        // flag or an unjoinable event outranks every joined or timing state.
        if (notBookable) {
            return ScheduleEventState.NOT_BOOKABLE
        }

        if (!joinable) {
            return ScheduleEventState.NOT_BOOKABLE
        }

        // Only users who have not joined get TOO_LATE_TO_BOOK here; joined users fall through to
        // the cancel checks below, which reuse the same deadline test.
        if (isPastBookingDeadline() && !joined) {
            return ScheduleEventState.TOO_LATE_TO_BOOK
        }

        if (joined) {
            if (!notBookable) {
                val now = Timestamp.now().timeInSeconds
                // Start is inclusive and end exclusive. With a start of 1000 s and an end of 4600
                // s, now = 1000 gives IN_PROGRESS, while now = 4600 is neither in progress nor
                // completed, because isCompleted needs now to be strictly after the end.
                if (now >= eventStart.timeInSeconds && now < eventEnd.timeInSeconds) {
                    return ScheduleEventState.IN_PROGRESS
                }
                if (isCompleted()) {
                    return ScheduleEventState.COMPLETED
                }
            }
            // A non-refundable event needs serviceCost here. Once this check passes, tooLateToBook
            // must be non-null. A null in either place throws NullPointerException instead of
            // returning a state.
            if (!refundable && serviceCost!! == 0) {
                return ScheduleEventState.NOT_CANCELABLE
            }
            if (tooLateToBook!!) {
                return ScheduleEventState.NOT_CANCELABLE
            }
            if (isPastBookingDeadline()) {
                return ScheduleEventState.TOO_LATE_TO_CANCEL
            }
            // The limited cancel window is reported only for paid events with a non-empty cancel
            // message; a free event that has a message still reads as BOOKED.
            return if (!cancelTimeMessage.isNullOrEmpty() && serviceCost!! > 0) {
                ScheduleEventState.BOOKED_LIMITED_CANCEL_TIME
            } else ScheduleEventState.BOOKED
        }

        // Only users who have not joined reach this point, and bookableFromTimestamp must be
        // non-null or the !! throws.
        if (bookableFromTimestamp!!.isAfter(Timestamp.now())) {
            return ScheduleEventState.TOO_EARLY_TO_BOOK
        }

        // Full takes precedence over credits, so a full event with too few credits reports a full
        // state. Each pair splits on canJoinWaitingList and gives the ON_WAITING_LIST variant when
        // it is false.
        if (isFull) {
            if (!canJoinWaitingList) {
                return ScheduleEventState.ON_WAITING_LIST_FULL
            }
            return ScheduleEventState.FULL
        }

        if (!enoughCredits) {
            if (!canJoinWaitingList) {
                return ScheduleEventState.ON_WAITING_LIST_NOT_ENOUGH_CREDITS
            }
            return ScheduleEventState.NOT_ENOUGH_CREDITS
        }

        // With room and enough credits, canJoinWaitingList false gives ON_WAITING_LIST_BOOKABLE
        // and true gives BOOKABLE.
        return if (!canJoinWaitingList) {
            ScheduleEventState.ON_WAITING_LIST_BOOKABLE
        } else ScheduleEventState.BOOKABLE

    }

    /**
     * The comparison is strictly after the end in whole seconds, so the exact end second does not
     * count as completed.
     */
    fun isCompleted(): Boolean =
        Timestamp.now().timeInSeconds > eventEnd.timeInSeconds

    /**
     * Hidden participant counts short-circuit to false before maxAttendees is read. Otherwise a
     * null maxAttendees throws, and zero or a negative value means no limit.
     */
    fun hasAttendeeLimit(): Boolean =
        !hideParticipantsAmount && maxAttendees!! > 0

    /**
     * The result falls back to the tooLateToBook flag, with null treated as past the deadline,
     * unless the booking-window override below applies.
     */
    fun isPastBookingDeadline(): Boolean {
        val secondsBeforeStart = bookableBeforeStartInSeconds
        if (secondsBeforeStart != null) {
            // A passed booking window does not count as a deadline while the event has attendees and is not over yet.
            val hasInCorrectBookingDeadlineInfo =
                ((eventStart.timeInSeconds - secondsBeforeStart) < Timestamp.now().timeInSeconds)
            // Example: start 10000 s, window 3600 s, now 7000 s. Since 10000 − 3600 = 6400 < 7000,
            // two attendees and an unfinished event make this return false even when tooLateToBook
            // is true. A window of zero or no attendees skips the override.
            if (secondsBeforeStart > 0 && attendees > 0 && hasInCorrectBookingDeadlineInfo && !isCompleted()) {
                return false
            }
        }
        return tooLateToBook ?: true
    }

    /**
     * The identity check is a shortcut, and any object that is not a ScheduleEvent, including
     * null, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleEvent) return false

        if (activityDefinition != other.activityDefinition) return false
        if (eventId != other.eventId) return false
        if (attendees != other.attendees) return false
        if (bookableFromTimestamp != other.bookableFromTimestamp) return false
        if (bookableBeforeStartInSeconds != other.bookableBeforeStartInSeconds) return false
        if (classLocation != other.classLocation) return false
        if (classLocationId != other.classLocationId) return false
        if (classDescription != other.classDescription) return false
        if (enoughCredits != other.enoughCredits) return false
        if (eventStart != other.eventStart) return false
        if (eventEnd != other.eventEnd) return false
        if (hideParticipantsAmount != other.hideParticipantsAmount) return false
        if (isFull != other.isFull) return false
        if (hasInstructorImage != other.hasInstructorImage) return false
        if (maxAttendees != other.maxAttendees) return false
        if (onlyManagersBookMembers != other.onlyManagersBookMembers) return false
        if (serviceCost != other.serviceCost) return false
        if (serviceName != other.serviceName) return false
        if (tooLateToBook != other.tooLateToBook) return false
        if (joined != other.joined) return false
        if (canJoinWaitingList != other.canJoinWaitingList) return false
        if (joinable != other.joinable) return false
        if (deleted != other.deleted) return false
        if (hideFromClientView != other.hideFromClientView) return false
        if (cancelBeforeDuration != other.cancelBeforeDuration) return false
        if (cancelTimeMessage != other.cancelTimeMessage) return false
        if (refundable != other.refundable) return false
        if (scheduleId != other.scheduleId) return false
        if (instructors != other.instructors) return false
        if (externalLink != other.externalLink) return false
        if (covid19BookingWarningEnabled != other.covid19BookingWarningEnabled) return false

        return true
    }

    /**
     * Combines the same properties as equals with the multiply-by-31 scheme, so equal events hash
     * alike; null and false add 0 and true adds 1. Because these properties are var, changing one
     * after the event is stored in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = activityDefinition?.hashCode() ?: 0
        result = 31 * result + eventId.hashCode()
        result = 31 * result + attendees
        result = 31 * result + (bookableFromTimestamp?.hashCode() ?: 0)
        result = 31 * result + (bookableBeforeStartInSeconds ?: 0)
        result = 31 * result + (classLocation?.hashCode() ?: 0)
        result = 31 * result + (classLocationId?.hashCode() ?: 0)
        result = 31 * result + (classDescription?.hashCode() ?: 0)
        result = 31 * result + (if (enoughCredits) 1 else 0)
        result = 31 * result + eventStart.hashCode()
        result = 31 * result + eventEnd.hashCode()
        result = 31 * result + (if (hideParticipantsAmount) 1 else 0)
        result = 31 * result + (if (isFull) 1 else 0)
        result = 31 * result + (if (hasInstructorImage) 1 else 0)
        result = 31 * result + (maxAttendees ?: 0)
        result = 31 * result + (if (onlyManagersBookMembers) 1 else 0)
        result = 31 * result + (serviceCost ?: 0)
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        result = 31 * result + (tooLateToBook?.hashCode() ?: 0)
        result = 31 * result + (if (joined) 1 else 0)
        result = 31 * result + (if (canJoinWaitingList) 1 else 0)
        result = 31 * result + (if (joinable) 1 else 0)
        result = 31 * result + (if (deleted) 1 else 0)
        result = 31 * result + (if (hideFromClientView) 1 else 0)
        result = 31 * result + (cancelBeforeDuration?.hashCode() ?: 0)
        result = 31 * result + (cancelTimeMessage?.hashCode() ?: 0)
        result = 31 * result + (if (refundable) 1 else 0)
        result = 31 * result + scheduleId
        result = 31 * result + instructors.hashCode()
        result = 31 * result + (externalLink?.hashCode() ?: 0)
        result = 31 * result + (if (covid19BookingWarningEnabled) 1 else 0)
        return result
    }

    /**
     * The single string template is longer than the configured line limit, which is why the check
     * is suppressed for this function.
     */
    @Suppress("MaxLineLength")
    override fun toString(): String {
        // Lists every constructor property in declaration order and leaves out the derived
        // activity fields.
        return "ScheduleEvent(activityDefinition=$activityDefinition, eventId=$eventId, attendees=$attendees, bookableFromTimestamp=$bookableFromTimestamp, bookableBeforeStartInSeconds=$bookableBeforeStartInSeconds, classLocation=$classLocation, classLocationId=$classLocationId, classDescription=$classDescription, enoughCredits=$enoughCredits, eventStart=$eventStart, eventEnd=$eventEnd, hideParticipantsAmount=$hideParticipantsAmount, isFull=$isFull, hasInstructorImage=$hasInstructorImage, maxAttendees=$maxAttendees, onlyManagersBookMembers=$onlyManagersBookMembers, serviceCost=$serviceCost, serviceName=$serviceName, tooLateToBook=$tooLateToBook, joined=$joined, canJoinWaitingList=$canJoinWaitingList, joinable=$joinable, deleted=$deleted, hideFromClientView=$hideFromClientView, cancelBeforeDuration=$cancelBeforeDuration, cancelTimeMessage=$cancelTimeMessage, refundable=$refundable, scheduleId=$scheduleId, instructors=$instructors, externalLink=$externalLink, covid19BookingWarningEnabled=$covid19BookingWarningEnabled)"
    }


    /**
     * This type must be Serializable for a ScheduleEvent to serialize, since instances are held in
     * its instructors list.
     */
    class Instructor(
        userId: Long,
        val memberId: Long,
        val name: String,
        val picture: String
    ) : Serializable

    /**
     * Held in the nullable externalLink property and Serializable for the same reason;
     * isVisibleBeforeBooking is carried as data and is not read by the booking logic here.
     */
    class ExternalLink(
        val title: String,
        val url: String,
        val isVisibleBeforeBooking: Boolean
    ) : Serializable

    /**
     * Runs after the property declarations and gives the four activity fields their starting
     * values; a null activityDefinition leaves all four null.
     */
    init {
        activityName = activityDefinition?.name
        activityDifficulty = activityDefinition?.difficulty
        activityDescription = activityDefinition?.stillId
        activityImageUrl = activityDefinition?.youtubeId
    }
}
