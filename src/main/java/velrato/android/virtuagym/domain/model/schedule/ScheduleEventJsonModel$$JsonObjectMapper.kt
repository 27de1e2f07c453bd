package velrato.android.virtuagym.domain.model.schedule

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import serialization.ArrayFieldWriter
import java.io.IOException

/**
 * Reads and writes ScheduleEventJsonModel; unknown keys are skipped, and keys absent from the
 * input leave the property defaults in place.
 */
class `ScheduleEventJsonModel$$JsonObjectMapper` : JsonMapper<ScheduleEventJsonModel>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ScheduleEventJsonModel? {
        val instance = ScheduleEventJsonModel()

        // A fresh parser has no current token yet, so it is advanced once before checking for the
        // opening brace.
        if (jsonParser.f() == null) {
            jsonParser.z()
        }

        // Anything other than an object, including a JSON null, is skipped whole and yields null
        // rather than a half-filled instance.
        if (jsonParser.f() != JsonToken.START_OBJECT) {
            jsonParser.A()
            return null
        }

        while (jsonParser.z() !== JsonToken.END_OBJECT) {
            // The current token is the field name here; the parser is then moved onto its value
            // before parseField reads it.
            val fieldName = jsonParser.e()
            jsonParser.z()

            parseField(instance, fieldName, jsonParser)
            // Skips the rest of a nested value so the loop's next advance lands on the following
            // field name, even when parseField ignored the key.
            jsonParser.A()
        }

        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ScheduleEventJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("activity_id" == fieldName) {
            instance.activityId = jsonParser.t()
        } else if ("attendees" == fieldName) {
            instance.attendees = jsonParser.t()
        } else if ("bookable_before_duration" == fieldName) {
            // Only this number checks for null; the other Int fields read with no null check.
            instance.bookableBeforeDuration = if (jsonParser.f() !== JsonToken.VALUE_NULL) jsonParser.t() else null
        } else if ("bookable_from_timestamp" == fieldName) {
            instance.bookableFromTimestamp = jsonParser.t()
        } else if ("can_join_waiting_list" == fieldName) {
            instance.canJoinWaitingList = jsonParser.p()
        } else if ("cancel_before_duration" == fieldName) {
            instance.cancelBeforeDuration = jsonParser.t()
        } else if ("cancel_time_msg" == fieldName) {
            // Reading with a null default can hand null to this non-null String property, so a
            // JSON null here is not guarded like classLocation or description.
            instance.cancelTimeMsg = jsonParser.x(null)
        } else if ("class_location" == fieldName) {
            instance.classLocation = jsonParser.x(null)
        } else if ("covid19_booking_warning_enabled" == fieldName) {
            instance.covid19BookingWarningEnabled = jsonParser.p()
        } else if ("deleted" == fieldName) {
            instance.deleted = jsonParser.t()
        } else if ("description" == fieldName) {
            instance.description = jsonParser.x(null)
        } else if ("enough_credits" == fieldName) {
            instance.enoughCredits = jsonParser.p()
        } else if ("event_end" == fieldName) {
            instance.eventEnd = jsonParser.t()
        } else if ("event_id" == fieldName) {
            instance.eventId = jsonParser.x(null)
        } else if ("event_start" == fieldName) {
            instance.eventStart = jsonParser.t()
        } else if ("external_link" == fieldName) {
            // A nested null or non-object makes the child mapper return null, leaving externalLink
            // absent.
            instance.externalLink = externalLinkMapper.parse(jsonParser)
        } else if ("is_full" == fieldName) {
            instance.isFull = jsonParser.p()
        } else if ("is_instructor_pic" == fieldName) {
            instance.isInstructorPic = jsonParser.p()
        } else if ("hide_from_client_view" == fieldName) {
            instance.hideFromClientView = jsonParser.t()
        } else if ("hide_participants_amount" == fieldName) {
            instance.hideParticipantsAmount = jsonParser.t()
        } else if ("instructor_id" == fieldName) {
            instance.instructorId = jsonParser.t()
        } else if ("instructor_member_id" == fieldName) {
            instance.instructorMemberId = jsonParser.t()
        } else if ("instructor_name" == fieldName) {
            instance.instructorName = jsonParser.x(null)
        } else if ("instructor_pic" == fieldName) {
            instance.instructorPic = jsonParser.x(null)
        } else if ("instructors" == fieldName) {
            // A missing-array value such as null or a scalar resets instructors to an empty list
            // instead of failing.
            if (jsonParser.f() === JsonToken.START_ARRAY) {
                val collection = ArrayList<InstructorJsonModel>()
                // Each advance lands on the next element's opening token; the child mapper then
                // consumes that element up to its end.
                while (jsonParser.z() !== JsonToken.END_ARRAY) {
                    // This inner name shadows the event being filled; the element goes into
                    // collection, not onto the event.
                    val instance = instructorMapper.parse(jsonParser)
                    // A null element from the child mapper is added as is; serialize later skips
                    // such elements.
                    collection.add(instance)
                }
                instance.instructors = collection
            } else {
                instance.instructors = emptyList()
            }
        } else if ("joinable" == fieldName) {
            instance.joinable = jsonParser.t()
        } else if ("joined" == fieldName) {
            instance.joined = jsonParser.t()
        } else if ("max_attendees" == fieldName) {
            instance.maxAttendees = jsonParser.t()
        } else if ("only_managers_book_members" == fieldName) {
            instance.onlyManagersBookMembers = jsonParser.t()
        } else if ("is_refundable" == fieldName) {
            instance.isRefundable = jsonParser.p()
        } else if ("schedule_id" == fieldName) {
            instance.scheduleId = jsonParser.t()
        } else if ("second_instructor_name" == fieldName) {
            instance.secondInstructorName = jsonParser.x(null)
        } else if ("service_cost" == fieldName) {
            instance.serviceCost = jsonParser.t()
        } else if ("service_name" == fieldName) {
            instance.serviceName = jsonParser.x(null)
        } else if ("is_too_late" == fieldName) {
            instance.isTooLate = jsonParser.p()
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ScheduleEventJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // writeStartAndEnd is false when a caller has already opened the enclosing object and only
        // wants the fields written.
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }

        val tmpActivityId = `object`.activityId
        jsonGenerator.d("activity_id")
        jsonGenerator.h(tmpActivityId)

        val tmpAttendees = `object`.attendees
        jsonGenerator.d("attendees")
        jsonGenerator.h(tmpAttendees)

        val tmpBookableBeforeDuration = `object`.bookableBeforeDuration
        // A null duration omits the key entirely, so a round trip keeps it null rather than
        // turning it into zero.
        if (tmpBookableBeforeDuration != null) {
            jsonGenerator.d("bookable_before_duration")
            jsonGenerator.h(tmpBookableBeforeDuration)
        }

        val tmpBookableFromTimestamp = `object`.bookableFromTimestamp
        jsonGenerator.d("bookable_from_timestamp")
        jsonGenerator.h(tmpBookableFromTimestamp)

        val tmpCanJoinWaitingList = `object`.canJoinWaitingList
        jsonGenerator.d("can_join_waiting_list")
        jsonGenerator.a(tmpCanJoinWaitingList)

        val tmpCancelBeforeDuration = `object`.cancelBeforeDuration
        jsonGenerator.d("cancel_before_duration")
        jsonGenerator.h(tmpCancelBeforeDuration)

        val tmpCancelTimeMsg = `object`.cancelTimeMsg
        // These null checks guard against a null that parsing may have stored despite the non-null
        // type.
        if (tmpCancelTimeMsg != null) {
            jsonGenerator.p("cancel_time_msg", tmpCancelTimeMsg)
        }

        val tmpClassLocation = `object`.classLocation
        if (tmpClassLocation != null) {
            jsonGenerator.p("class_location", tmpClassLocation)
        }

        val tmpCovid19BookingWarningEnabled = `object`.covid19BookingWarningEnabled
        jsonGenerator.d("covid19_booking_warning_enabled")
        jsonGenerator.a(tmpCovid19BookingWarningEnabled)

        val tmpDeleted = `object`.deleted
        jsonGenerator.d("deleted")
        jsonGenerator.h(tmpDeleted)

        val tmpDescription = `object`.description
        if (tmpDescription != null) {
            jsonGenerator.p("description", tmpDescription)
        }

        val tmpEnoughCredits = `object`.enoughCredits
        jsonGenerator.d("enough_credits")
        jsonGenerator.a(tmpEnoughCredits)

        val tmpEventEnd = `object`.eventEnd
        jsonGenerator.d("event_end")
        jsonGenerator.h(tmpEventEnd)

        val tmpEventId = `object`.eventId
        if (tmpEventId != null) {
            jsonGenerator.p("event_id", tmpEventId)
        }

        val tmpEventStart = `object`.eventStart
        jsonGenerator.d("event_start")
        jsonGenerator.h(tmpEventStart)

        val tmpExternalLink = `object`.externalLink
        // No external_link key is written when it is null, matching how parse leaves the default
        // null in place.
        if (tmpExternalLink != null) {
            jsonGenerator.d("external_link")
            externalLinkMapper.serialize(tmpExternalLink, jsonGenerator, true)
        }

        val tmpIsFull = `object`.isFull
        jsonGenerator.d("is_full")
        jsonGenerator.a(tmpIsFull)

        val tmpIsInstructorPic = `object`.isInstructorPic
        jsonGenerator.d("is_instructor_pic")
        jsonGenerator.a(tmpIsInstructorPic)

        val tmpHideFromClientView = `object`.hideFromClientView
        jsonGenerator.d("hide_from_client_view")
        jsonGenerator.h(tmpHideFromClientView)

        val tmpHideParticipantsAmount = `object`.hideParticipantsAmount
        jsonGenerator.d("hide_participants_amount")
        jsonGenerator.h(tmpHideParticipantsAmount)

        val tmpInstructorId = `object`.instructorId
        jsonGenerator.d("instructor_id")
        jsonGenerator.h(tmpInstructorId)

        val tmpInstructorMemberId = `object`.instructorMemberId
        jsonGenerator.d("instructor_member_id")
        jsonGenerator.h(tmpInstructorMemberId)

        val tmpInstructorName = `object`.instructorName
        if (tmpInstructorName != null) {
            jsonGenerator.p("instructor_name", tmpInstructorName)
        }

        val tmpInstructorPic = `object`.instructorPic
        if (tmpInstructorPic != null) {
            jsonGenerator.p("instructor_pic", tmpInstructorPic)
        }

        val tmpInstructors = `object`.instructors
        // An empty list still writes an empty array; elements that are null are dropped, so the
        // output can be shorter than the list.
        if (tmpInstructors != null) {
            // Writes the field name, opens the array and iterates its elements
            val arrayFieldWriter = ArrayFieldWriter.startArrayField(jsonGenerator, "instructors", tmpInstructors)
            while (arrayFieldWriter.hasNext()) {
                val iterationValue = arrayFieldWriter.next() as InstructorJsonModel?
                if (iterationValue != null) {
                    instructorMapper.serialize(iterationValue, jsonGenerator, true)
                }
            }
            // Closes the array that startArrayField opened; without it the following fields would
            // be written inside the array.
            jsonGenerator.b()
        }

        val tmpJoinable = `object`.joinable
        jsonGenerator.d("joinable")
        jsonGenerator.h(tmpJoinable)

        val tmpJoined = `object`.joined
        jsonGenerator.d("joined")
        jsonGenerator.h(tmpJoined)

        val tmpMaxAttendees = `object`.maxAttendees
        jsonGenerator.d("max_attendees")
        jsonGenerator.h(tmpMaxAttendees)

        val tmpOnlyManagersBookMembers = `object`.onlyManagersBookMembers
        jsonGenerator.d("only_managers_book_members")
        jsonGenerator.h(tmpOnlyManagersBookMembers)

        val tmpIsRefundable = `object`.isRefundable
        jsonGenerator.d("is_refundable")
        jsonGenerator.a(tmpIsRefundable)

        val tmpScheduleId = `object`.scheduleId
        jsonGenerator.d("schedule_id")
        jsonGenerator.h(tmpScheduleId)

        val tmpSecondInstructorName = `object`.secondInstructorName
        if (tmpSecondInstructorName != null) {
            jsonGenerator.p("second_instructor_name", tmpSecondInstructorName)
        }

        val tmpServiceCost = `object`.serviceCost
        jsonGenerator.d("service_cost")
        jsonGenerator.h(tmpServiceCost)

        val tmpServiceName = `object`.serviceName
        if (tmpServiceName != null) {
            jsonGenerator.p("service_name", tmpServiceName)
        }

        val tmpIsTooLate = `object`.isTooLate
        jsonGenerator.d("is_too_late")
        jsonGenerator.a(tmpIsTooLate)

        // Closing must pair with the opening above; both depend on the same flag.
        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }

    companion object {

        /**
         * Child mappers are looked up once per class and shared across all instances and calls.
         */
        private val instructorMapper = LoganSquare.mapperFor(InstructorJsonModel::class.java)
        private val externalLinkMapper = LoganSquare.mapperFor(ScheduleEventLinkJsonModel::class.java)
    }
}
