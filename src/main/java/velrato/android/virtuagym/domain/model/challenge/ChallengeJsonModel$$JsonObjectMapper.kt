/*
 * Parses a challenge object from a Jackson stream one field at a time and writes it back. parse
 * creates a ChallengeJsonModel, walks the object's fields and hands each value to parseField,
 * which sets the matching property. Absent fields keep whatever the model starts with. serialize
 * writes every field in alphabetical key order, and it can leave out the object braces so the
 * fields can be written into an object the caller has already opened. No state is kept between
 * calls.
 */
package velrato.android.virtuagym.domain.model.challenge

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * Maps ChallengeJsonModel to and from its snake_case JSON keys; unknown keys are ignored on read.
 */
class `ChallengeJsonModel$$JsonObjectMapper` : JsonMapper<ChallengeJsonModel>() {
    override fun parse(jsonParser: JsonParser): ChallengeJsonModel? {
        val instance = ChallengeJsonModel()
        // A parser that has not been advanced yet has no current token, so one step moves it onto
        // what should be the object start.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any value that is not an object, including JSON null, is skipped in full and gives null
        // instead of a model.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // skipChildren does nothing on a scalar, but steps past an array or object value so
            // the next nextToken lands on the following field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Compares by calling equals on the literal, so a null fieldName matches no branch and the
     * call does nothing.
     */
    override fun parseField(instance: ChallengeJsonModel, fieldName: String?, jsonParser: JsonParser) {
        if ("challenge_id".equals(fieldName)) {
            // Jackson's valueAsLong, valueAsInt and valueAsDouble return 0 for values they cannot
            // convert, such as null; numeric strings are parsed.
            instance.challengeId = jsonParser.valueAsLong
        } else if ("club_id".equals(fieldName)) {
            instance.clubId = jsonParser.valueAsInt
        } else if ("descr".equals(fieldName)) {
            // getValueAsString(null) returns null for JSON null or a non-scalar value, and the
            // elvis turns that into an empty string, so the string properties are never set to
            // null here.
            instance.descr = jsonParser.getValueAsString(null) ?: ""
        } else if ("end_timestamp".equals(fieldName)) {
            instance.endTimestamp = jsonParser.valueAsInt
        } else if ("goal_value".equals(fieldName)) {
            instance.goalValue = jsonParser.valueAsDouble
        } else if ("is_combined_progress".equals(fieldName)) {
            // valueAsBoolean returns false for JSON null and for values it cannot read as a
            // boolean.
            instance.isCombinedProgress = jsonParser.valueAsBoolean
        } else if ("is_personal".equals(fieldName)) {
            instance.isPersonal = jsonParser.valueAsBoolean
        } else if ("is_pro_only".equals(fieldName)) {
            // is_pro_only is read as a number, not a boolean; for example 1 stays 1.
            instance.isProOnly = jsonParser.valueAsInt
        } else if ("joined".equals(fieldName)) {
            instance.joined = jsonParser.valueAsBoolean
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null) ?: ""
        } else if ("number_of_participants".equals(fieldName)) {
            // This is the only field where a JSON null is kept as null instead of being turned
            // into 0 or an empty string.
            instance.numberOfParticipants = if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.valueAsInt
        } else if ("progress_perc".equals(fieldName)) {
            instance.progressPerc = jsonParser.valueAsInt
        } else if ("progress_value".equals(fieldName)) {
            instance.progressValue = jsonParser.valueAsDouble
        } else if ("recurring_time".equals(fieldName)) {
            instance.recurringTime = jsonParser.valueAsInt
        } else if ("reward_image".equals(fieldName)) {
            instance.rewardImage = jsonParser.getValueAsString(null) ?: ""
        } else if ("reward_name".equals(fieldName)) {
            instance.rewardName = jsonParser.getValueAsString(null) ?: ""
        } else if ("start_timestamp".equals(fieldName)) {
            instance.startTimestamp = jsonParser.valueAsInt
        } else if ("summary".equals(fieldName)) {
            instance.summary = jsonParser.getValueAsString(null) ?: ""
        } else if ("thumb".equals(fieldName)) {
            instance.thumb = jsonParser.getValueAsString(null) ?: ""
        } else if ("type".equals(fieldName)) {
            instance.type = jsonParser.getValueAsString(null) ?: ""
        } else if ("unit".equals(fieldName)) {
            instance.unit = jsonParser.getValueAsString(null) ?: ""
        }
    }

    /**
     * writeStartAndEnd set to false writes only the fields, so the caller must open and close the
     * surrounding object.
     */
    override fun serialize(
        `object`: ChallengeJsonModel,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean,
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("challenge_id", `object`.challengeId)
        jsonGenerator.writeNumberField("club_id", `object`.clubId)
        jsonGenerator.writeStringField("descr", `object`.descr)
        jsonGenerator.writeNumberField("end_timestamp", `object`.endTimestamp)
        jsonGenerator.writeNumberField("goal_value", `object`.goalValue)
        jsonGenerator.writeBooleanField("is_combined_progress", `object`.isCombinedProgress)
        jsonGenerator.writeBooleanField("is_personal", `object`.isPersonal)
        jsonGenerator.writeNumberField("is_pro_only", `object`.isProOnly)
        jsonGenerator.writeBooleanField("joined", `object`.joined)
        jsonGenerator.writeStringField("name", `object`.name)
        // Copied into a local so the null check smart-casts; a null count leaves out the key, so
        // reading the output back leaves the property at the model's initial value.
        val numberOfParticipants = `object`.numberOfParticipants
        if (numberOfParticipants != null) {
            jsonGenerator.writeNumberField("number_of_participants", numberOfParticipants)
        }
        jsonGenerator.writeNumberField("progress_perc", `object`.progressPerc)
        jsonGenerator.writeNumberField("progress_value", `object`.progressValue)
        jsonGenerator.writeNumberField("recurring_time", `object`.recurringTime)
        jsonGenerator.writeStringField("reward_image", `object`.rewardImage)
        jsonGenerator.writeStringField("reward_name", `object`.rewardName)
        jsonGenerator.writeNumberField("start_timestamp", `object`.startTimestamp)
        jsonGenerator.writeStringField("summary", `object`.summary)
        jsonGenerator.writeStringField("thumb", `object`.thumb)
        jsonGenerator.writeStringField("type", `object`.type)
        jsonGenerator.writeStringField("unit", `object`.unit)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
