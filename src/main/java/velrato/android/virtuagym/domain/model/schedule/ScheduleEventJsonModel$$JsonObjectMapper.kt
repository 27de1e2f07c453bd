/*
 * Converts between ScheduleEventJsonModel and JSON with Jackson's streaming parser and generator,
 * in the shape LoganSquare mappers use. parse checks that the parser sits on an object, walks its
 * keys and hands each value to parseField. parseField matches the snake_case key and stores the
 * converted value, and unknown keys fall through and are skipped. serialize writes the same keys
 * back in a fixed order and leaves out only nullable values that are null. Nested external_link
 * objects and instructors elements are passed to the LoganSquare mappers held in the companion
 * object.
 */
package velrato.android.virtuagym.domain.model.schedule

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import app.json.ArrayFieldWriter
import java.io.IOException

/**
 * The class has no fields of its own beyond the shared companion mappers, so one instance can
 * parse or write any number of models.
 */
class `ScheduleEventJsonModel$$JsonObjectMapper` : JsonMapper<ScheduleEventJsonModel>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ScheduleEventJsonModel? {
        // The model is created before the token check, so its property defaults are the starting
        // values. Keys absent from the JSON keep them: attendees stays 0 and
        // bookableBeforeDuration stays null.
        val instance = ScheduleEventJsonModel()

        // On a fresh parser no token has been read yet, so one step moves it onto the first token.
        // For a nested value, the caller has already advanced onto it.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }

        // A non-object value such as a string, number, array or null yields null. skipChildren
        // moves past an array so the caller's stream stays aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        // Each pass reads a FIELD_NAME token, then nextToken moves onto its value, so parseField
        // always sees the value token as current.
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()

            parseField(instance, fieldName, jsonParser)
            // After parseField the parser may still sit on the START_OBJECT or START_ARRAY of an
            // unhandled key, and skipChildren jumps to its matching end. For scalars, or for
            // values a nested mapper already consumed, it does nothing. Without it, the next pass
            // would read field names from inside the skipped value.
            jsonParser.skipChildren()
        }

        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ScheduleEventJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("activity_id" == fieldName) {
            // Jackson's getValueAsInt converts numbers and numeric strings and gives 0 for null or
            // for values it cannot convert. So "activity_id": null stores 0, as it does for the
            // other plain Int keys.
            instance.activityId = jsonParser.getValueAsInt()
        } else if ("attendees" == fieldName) {
            instance.attendees = jsonParser.getValueAsInt()
        } else if ("bookable_before_duration" == fieldName) {
            // This is the only Int key that checks for VALUE_NULL first, so a JSON null stays null
            // instead of becoming 0. For example, null stores null and 600 stores 600.
            instance.bookableBeforeDuration = if (jsonParser.getCurrentToken() !== JsonToken.VALUE_NULL) jsonParser.getValueAsInt() else null
        } else if ("bookable_from_timestamp" == fieldName) {
            instance.bookableFromTimestamp = jsonParser.getValueAsInt()
        } else if ("can_join_waiting_list" == fieldName) {
            // getValueAsBoolean gives false for a JSON null, so afterwards null and false cannot
            // be told apart.
            instance.canJoinWaitingList = jsonParser.getValueAsBoolean()
        } else if ("cancel_before_duration" == fieldName) {
            instance.cancelBeforeDuration = jsonParser.getValueAsInt()
        } else if ("cancel_time_msg" == fieldName) {
            // A JSON null keeps the current value of this and the other non-null String
            // properties, while the nullable classLocation and description store it.
            instance.cancelTimeMsg = jsonParser.getValueAsString(null) ?: instance.cancelTimeMsg
        } else if ("class_location" == fieldName) {
            instance.classLocation = jsonParser.getValueAsString(null)
        } else if ("covid19_booking_warning_enabled" == fieldName) {
            instance.covid19BookingWarningEnabled = jsonParser.getValueAsBoolean()
        } else if ("deleted" == fieldName) {
            instance.deleted = jsonParser.getValueAsInt()
        } else if ("description" == fieldName) {
            instance.description = jsonParser.getValueAsString(null)
        } else if ("enough_credits" == fieldName) {
            instance.enoughCredits = jsonParser.getValueAsBoolean()
        } else if ("event_end" == fieldName) {
            instance.eventEnd = jsonParser.getValueAsInt()
        } else if ("event_id" == fieldName) {
            instance.eventId = jsonParser.getValueAsString(null) ?: instance.eventId
        } else if ("event_start" == fieldName) {
            instance.eventStart = jsonParser.getValueAsInt()
        } else if ("external_link" == fieldName) {
            // The nested mapper consumes the whole object up to its END_OBJECT. A non-object value
            // makes it return null, which clears any link stored by an earlier key.
            instance.externalLink = externalLinkMapper.parse(jsonParser)
        } else if ("is_full" == fieldName) {
            instance.isFull = jsonParser.getValueAsBoolean()
        } else if ("is_instructor_pic" == fieldName) {
            instance.isInstructorPic = jsonParser.getValueAsBoolean()
        } else if ("hide_from_client_view" == fieldName) {
            instance.hideFromClientView = jsonParser.getValueAsInt()
        } else if ("hide_participants_amount" == fieldName) {
            instance.hideParticipantsAmount = jsonParser.getValueAsInt()
        } else if ("instructor_id" == fieldName) {
            instance.instructorId = jsonParser.getValueAsInt()
        } else if ("instructor_member_id" == fieldName) {
            instance.instructorMemberId = jsonParser.getValueAsInt()
        } else if ("instructor_name" == fieldName) {
            instance.instructorName = jsonParser.getValueAsString(null) ?: instance.instructorName
        } else if ("instructor_pic" == fieldName) {
            instance.instructorPic = jsonParser.getValueAsString(null) ?: instance.instructorPic
        } else if ("instructors" == fieldName) {
            // Only an array is read element by element. Any other value, including null, resets
            // the list to empty.
            if (jsonParser.getCurrentToken() === JsonToken.START_ARRAY) {
                val collection = ArrayList<InstructorJsonModel>()
                // Each nextToken moves onto the next element's first token, and the nested mapper
                // reads that element to its end. The loop therefore stops on the array's closing
                // token.
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    val instance = instructorMapper.parse(jsonParser)
                    collection.add(instance)
                }
                // A fresh list replaces the previous one rather than adding to it, so a repeated
                // instructors key keeps only its last array.
                instance.instructors = collection
            } else {
                instance.instructors = emptyList()
            }
        } else if ("joinable" == fieldName) {
            instance.joinable = jsonParser.getValueAsInt()
        } else if ("joined" == fieldName) {
            instance.joined = jsonParser.getValueAsInt()
        } else if ("max_attendees" == fieldName) {
            instance.maxAttendees = jsonParser.getValueAsInt()
        } else if ("only_managers_book_members" == fieldName) {
            instance.onlyManagersBookMembers = jsonParser.getValueAsInt()
        } else if ("is_refundable" == fieldName) {
            instance.isRefundable = jsonParser.getValueAsBoolean()
        } else if ("schedule_id" == fieldName) {
            instance.scheduleId = jsonParser.getValueAsInt()
        } else if ("second_instructor_name" == fieldName) {
            instance.secondInstructorName = jsonParser.getValueAsString(null) ?: instance.secondInstructorName
        } else if ("service_cost" == fieldName) {
            instance.serviceCost = jsonParser.getValueAsInt()
        } else if ("service_name" == fieldName) {
            instance.serviceName = jsonParser.getValueAsString(null) ?: instance.serviceName
        } else if ("is_too_late" == fieldName) {
            instance.isTooLate = jsonParser.getValueAsBoolean()
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ScheduleEventJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        // Primitive properties are always written, even at their defaults. A model parsed from
        // JSON without activity_id still comes out with "activity_id": 0.
        val tmpActivityId = `object`.activityId
        jsonGenerator.writeFieldName("activity_id")
        jsonGenerator.writeNumber(tmpActivityId)

        val tmpAttendees = `object`.attendees
        jsonGenerator.writeFieldName("attendees")
        jsonGenerator.writeNumber(tmpAttendees)

        val tmpBookableBeforeDuration = `object`.bookableBeforeDuration
        // A null value is left out rather than written as JSON null. Parsing that output leaves
        // bookableBeforeDuration at its null default, so null survives a round trip.
        if (tmpBookableBeforeDuration != null) {
            jsonGenerator.writeFieldName("bookable_before_duration")
            jsonGenerator.writeNumber(tmpBookableBeforeDuration)
        }

        val tmpBookableFromTimestamp = `object`.bookableFromTimestamp
        jsonGenerator.writeFieldName("bookable_from_timestamp")
        jsonGenerator.writeNumber(tmpBookableFromTimestamp)

        val tmpCanJoinWaitingList = `object`.canJoinWaitingList
        jsonGenerator.writeFieldName("can_join_waiting_list")
        jsonGenerator.writeBoolean(tmpCanJoinWaitingList)

        val tmpCancelBeforeDuration = `object`.cancelBeforeDuration
        jsonGenerator.writeFieldName("cancel_before_duration")
        jsonGenerator.writeNumber(tmpCancelBeforeDuration)

        val tmpCancelTimeMsg = `object`.cancelTimeMsg
        // These null checks guard against a null value; such fields are omitted.
        if (tmpCancelTimeMsg != null) {
            jsonGenerator.writeStringField("cancel_time_msg", tmpCancelTimeMsg)
        }

        val tmpClassLocation = `object`.classLocation
        // A null classLocation is left out, so parsing the output again yields the "" default
        // instead of null. The same holds for description.
        if (tmpClassLocation != null) {
            jsonGenerator.writeStringField("class_location", tmpClassLocation)
        }

        val tmpCovid19BookingWarningEnabled = `object`.covid19BookingWarningEnabled
        jsonGenerator.writeFieldName("covid19_booking_warning_enabled")
        jsonGenerator.writeBoolean(tmpCovid19BookingWarningEnabled)

        val tmpDeleted = `object`.deleted
        jsonGenerator.writeFieldName("deleted")
        jsonGenerator.writeNumber(tmpDeleted)

        val tmpDescription = `object`.description
        if (tmpDescription != null) {
            jsonGenerator.writeStringField("description", tmpDescription)
        }

        val tmpEnoughCredits = `object`.enoughCredits
        jsonGenerator.writeFieldName("enough_credits")
        jsonGenerator.writeBoolean(tmpEnoughCredits)

        val tmpEventEnd = `object`.eventEnd
        jsonGenerator.writeFieldName("event_end")
        jsonGenerator.writeNumber(tmpEventEnd)

        val tmpEventId = `object`.eventId
        if (tmpEventId != null) {
            jsonGenerator.writeStringField("event_id", tmpEventId)
        }

        val tmpEventStart = `object`.eventStart
        jsonGenerator.writeFieldName("event_start")
        jsonGenerator.writeNumber(tmpEventStart)

        val tmpExternalLink = `object`.externalLink
        if (tmpExternalLink != null) {
            jsonGenerator.writeFieldName("external_link")
            // Passing true makes the nested mapper write its own braces, since only the field name
            // was written here.
            externalLinkMapper.serialize(tmpExternalLink, jsonGenerator, true)
        }

        val tmpIsFull = `object`.isFull
        jsonGenerator.writeFieldName("is_full")
        jsonGenerator.writeBoolean(tmpIsFull)

        val tmpIsInstructorPic = `object`.isInstructorPic
        jsonGenerator.writeFieldName("is_instructor_pic")
        jsonGenerator.writeBoolean(tmpIsInstructorPic)

        val tmpHideFromClientView = `object`.hideFromClientView
        jsonGenerator.writeFieldName("hide_from_client_view")
        jsonGenerator.writeNumber(tmpHideFromClientView)

        val tmpHideParticipantsAmount = `object`.hideParticipantsAmount
        jsonGenerator.writeFieldName("hide_participants_amount")
        jsonGenerator.writeNumber(tmpHideParticipantsAmount)

        val tmpInstructorId = `object`.instructorId
        jsonGenerator.writeFieldName("instructor_id")
        jsonGenerator.writeNumber(tmpInstructorId)

        val tmpInstructorMemberId = `object`.instructorMemberId
        jsonGenerator.writeFieldName("instructor_member_id")
        jsonGenerator.writeNumber(tmpInstructorMemberId)

        val tmpInstructorName = `object`.instructorName
        if (tmpInstructorName != null) {
            jsonGenerator.writeStringField("instructor_name", tmpInstructorName)
        }

        val tmpInstructorPic = `object`.instructorPic
        if (tmpInstructorPic != null) {
            jsonGenerator.writeStringField("instructor_pic", tmpInstructorPic)
        }

        val tmpInstructors = `object`.instructors
        if (tmpInstructors != null) {
            // Writes the field name, opens the array and iterates its elements
            val arrayFieldWriter = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "instructors", tmpInstructors)
            while (arrayFieldWriter.hasNext()) {
                // Null elements are skipped, so a list of a, null and b is written as a
                // two-element array.
                val iterationValue = arrayFieldWriter.next() as InstructorJsonModel?
                if (iterationValue != null) {
                    instructorMapper.serialize(iterationValue, jsonGenerator, true)
                }
            }
            // This closes the array opened by writeFieldAndIterate once all elements are written,
            // before the next field starts.
            jsonGenerator.writeEndArray()
        }

        val tmpJoinable = `object`.joinable
        jsonGenerator.writeFieldName("joinable")
        jsonGenerator.writeNumber(tmpJoinable)

        val tmpJoined = `object`.joined
        jsonGenerator.writeFieldName("joined")
        jsonGenerator.writeNumber(tmpJoined)

        val tmpMaxAttendees = `object`.maxAttendees
        jsonGenerator.writeFieldName("max_attendees")
        jsonGenerator.writeNumber(tmpMaxAttendees)

        val tmpOnlyManagersBookMembers = `object`.onlyManagersBookMembers
        jsonGenerator.writeFieldName("only_managers_book_members")
        jsonGenerator.writeNumber(tmpOnlyManagersBookMembers)

        val tmpIsRefundable = `object`.isRefundable
        jsonGenerator.writeFieldName("is_refundable")
        jsonGenerator.writeBoolean(tmpIsRefundable)

        val tmpScheduleId = `object`.scheduleId
        jsonGenerator.writeFieldName("schedule_id")
        jsonGenerator.writeNumber(tmpScheduleId)

        val tmpSecondInstructorName = `object`.secondInstructorName
        if (tmpSecondInstructorName != null) {
            jsonGenerator.writeStringField("second_instructor_name", tmpSecondInstructorName)
        }

        val tmpServiceCost = `object`.serviceCost
        jsonGenerator.writeFieldName("service_cost")
        jsonGenerator.writeNumber(tmpServiceCost)

        val tmpServiceName = `object`.serviceName
        if (tmpServiceName != null) {
            jsonGenerator.writeStringField("service_name", tmpServiceName)
        }

        val tmpIsTooLate = `object`.isTooLate
        jsonGenerator.writeFieldName("is_too_late")
        jsonGenerator.writeBoolean(tmpIsTooLate)

        // This closes only the object opened at the start, so both writeStartAndEnd checks must
        // stay paired.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {

        /**
         * Looked up once when the companion initializes and shared by all mapper instances.
         * parseField and serialize delegate nested values to these two.
         */
        private val instructorMapper = LoganSquare.mapperFor(InstructorJsonModel::class.java)
        private val externalLinkMapper = LoganSquare.mapperFor(ScheduleEventLinkJsonModel::class.java)
    }
}
