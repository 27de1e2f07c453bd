/*
 * Reads and writes UserJsonModel with the Jackson streaming API for LoganSquare. parse positions
 * the parser on an object and hands each field's value to parseField. parseField matches the name
 * against the known snake_case keys, stores the converted value on a fresh instance and ignores
 * unknown keys. The five id lists and selected_bodymetrics are read element by element, while
 * member_ids elements go to the UserClubMemberJsonModel mapper held in the companion object.
 * serialize writes numbers, booleans and username on every call, and writes the other strings and
 * the lists only when non-null.
 */
package velrato.android.common.domain.api.user.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import app.json.ArrayFieldWriter

class `UserJsonModel$$JsonObjectMapper` : JsonMapper<UserJsonModel>() {
    override fun parse(jsonParser: JsonParser): UserJsonModel? {
        val instance = UserJsonModel()
        // Only a parser with no current token, such as a fresh one over a whole document, is
        // advanced; when called for a nested value, the parser already stands on it.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A value that is not an object, for example null or an array, is skipped and null is
        // returned rather than an empty instance.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass reads a field name and steps onto its value; the loop ends at the closing
        // brace of this object.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Nested values left unread, such as an array under an unknown key, are skipped here
            // so the next token is a field name; after a known array was read to END_ARRAY, this
            // call does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Names are compared with equals on the literal, so a null name matches nothing and its value
     * is dropped. valueAsInt, valueAsLong and valueAsDouble give 0 for a JSON null or a value they
     * cannot convert, so a null number and 0 look the same after parsing, while a numeric string
     * such as "12" still reads as 12.
     */
    override fun parseField(instance: UserJsonModel, fieldName: String?, jsonParser: JsonParser) {
        if ("activated".equals(fieldName)) {
            instance.activated = jsonParser.valueAsInt
        } else if ("admin_club_ids".equals(fieldName)) {
            // Elements are read as single tokens until END_ARRAY, so each element is expected to
            // be a number or null.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<Int?>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    var item: Int? = null
                    // A null element is kept as a null entry, so [4, null, 7] becomes a
                    // three-element list whose middle entry is null.
                    item = if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.valueAsInt
                    collection.add(item)
                }
                instance.adminClubIds = collection
            } else {
                // Any non-array value, including a JSON null, replaces the list with an empty one
                // rather than leaving it null.
                instance.adminClubIds = emptyList()
            }
        } else if ("birthday".equals(fieldName)) {
            instance.birthday = jsonParser.getValueAsString(null)
        } else if ("city".equals(fieldName)) {
            instance.city = jsonParser.getValueAsString(null)
        } else if ("club_ids".equals(fieldName)) {
            // Parsed with the same element rules as admin_club_ids: nulls are kept, and a
            // non-array value gives an empty list.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<Int?>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    var item: Int? = null
                    item = if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.valueAsInt
                    collection.add(item)
                }
                instance.clubIds = collection
            } else {
                instance.clubIds = emptyList()
            }
        } else if ("coach_club_ids".equals(fieldName)) {
            // Same array rules as admin_club_ids.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<Int?>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    var item: Int? = null
                    item = if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.valueAsInt
                    collection.add(item)
                }
                instance.coachClubIds = collection
            } else {
                instance.coachClubIds = emptyList()
            }
        } else if ("content_language".equals(fieldName)) {
            instance.contentLanguage = jsonParser.getValueAsString(null)
        } else if ("country".equals(fieldName)) {
            instance.country = jsonParser.getValueAsString(null)
        } else if ("cover_photo".equals(fieldName)) {
            instance.coverPhoto = jsonParser.getValueAsString(null)
        } else if ("email".equals(fieldName)) {
            instance.email = jsonParser.getValueAsString(null)
        } else if ("employee_club_ids".equals(fieldName)) {
            // Same array rules as admin_club_ids.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<Int?>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    var item: Int? = null
                    item = if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.valueAsInt
                    collection.add(item)
                }
                instance.employeeClubIds = collection
            } else {
                instance.employeeClubIds = emptyList()
            }
        } else if ("firstname".equals(fieldName)) {
            instance.firstname = jsonParser.getValueAsString(null)
        } else if ("fitness_points".equals(fieldName)) {
            instance.fitnessPoints = jsonParser.valueAsLong
        } else if ("gender".equals(fieldName)) {
            instance.gender = jsonParser.getValueAsString(null)
        } else if ("has_coach".equals(fieldName)) {
            // valueAsBoolean gives false for a JSON null or a value it cannot read as a boolean,
            // which matches the model's default.
            instance.hasCoach = jsonParser.valueAsBoolean
        } else if ("id".equals(fieldName)) {
            instance.id = jsonParser.valueAsLong
        } else if ("language".equals(fieldName)) {
            instance.language = jsonParser.getValueAsString(null)
        } else if ("lastname".equals(fieldName)) {
            instance.lastname = jsonParser.getValueAsString(null)
        } else if ("length".equals(fieldName)) {
            // The value is read as a double and narrowed to Float, so 180.5 is kept exactly while
            // digits beyond Float precision are lost; a JSON null reads as 0.0.
            instance.length = jsonParser.valueAsDouble.toFloat()
        } else if ("length_unit".equals(fieldName)) {
            instance.lengthUnit = jsonParser.getValueAsString(null)
        } else if ("member_ids".equals(fieldName)) {
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<UserClubMemberJsonModel?>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    // The member mapper receives the parser already on the element. An object
                    // becomes a member; any other element, such as 5 or null, is added as a null
                    // entry, so [{"club_id":3}, null] gives a member with clubId 3 followed by
                    // null.
                    collection.add(userClubMemberJsonModelJsonObjectMapper.parse(jsonParser))
                }
                instance.memberIds = collection
            } else {
                instance.memberIds = emptyList()
            }
        } else if ("nr_followers".equals(fieldName)) {
            instance.nrFollowers = jsonParser.valueAsInt
        } else if ("nr_following".equals(fieldName)) {
            instance.nrFollowing = jsonParser.valueAsInt
        } else if ("nr_likes".equals(fieldName)) {
            instance.nrLikes = jsonParser.valueAsInt
        } else if ("pro".equals(fieldName)) {
            instance.pro = jsonParser.valueAsInt
        } else if ("selected_bodymetrics".equals(fieldName)) {
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<String>()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    // Elements are read as strings, so a number element comes back as its text;
                    // for example, 3 becomes "3".
                    collection.add(jsonParser.getValueAsString(null))
                }
                instance.selectedBodymetrics = collection
            } else {
                instance.selectedBodymetrics = emptyList()
            }
        } else if ("timestamp_edit".equals(fieldName)) {
            instance.timestampEdit = jsonParser.valueAsLong
        } else if ("timezone".equals(fieldName)) {
            instance.timezone = jsonParser.getValueAsString(null)
        } else if ("total_kcal".equals(fieldName)) {
            instance.totalKcal = jsonParser.valueAsLong
        } else if ("total_km".equals(fieldName)) {
            instance.totalKm = jsonParser.valueAsLong
        } else if ("total_min".equals(fieldName)) {
            instance.totalMin = jsonParser.valueAsLong
        } else if ("user_avatar".equals(fieldName)) {
            instance.userAvatar = jsonParser.getValueAsString(null)
        } else if ("username".equals(fieldName)) {
            instance.username = jsonParser.getValueAsString(null)
        } else if ("username_url".equals(fieldName)) {
            instance.usernameUrl = jsonParser.getValueAsString(null)
        } else if ("weight".equals(fieldName)) {
            // Narrowed to Float the same way as length.
            instance.weight = jsonParser.valueAsDouble.toFloat()
        } else if ("weight_unit".equals(fieldName)) {
            instance.weightUnit = jsonParser.getValueAsString(null)
        }
    }

    /**
     * With writeStartAndEnd false only the fields are written, so a caller can emit them inside an
     * object it opened itself. Keys are written in alphabetical order.
     */
    override fun serialize(`object`: UserJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Numeric and boolean fields have no null state, so they are written on every call, 0 and
        // false included.
        val lactivated = `object`.activated
        jsonGenerator.writeFieldName("activated")
        jsonGenerator.writeNumber(lactivated)

        val adminClubIds = `object`.adminClubIds
        if (adminClubIds != null) {
            // Elements from the returned iterator are written one by one, and writeEndArray below
            // closes the array after the last one.
            val adminClubIdsIterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "admin_club_ids", adminClubIds)
            while (adminClubIdsIterator.hasNext()) {
                val adminClubIdsNext = adminClubIdsIterator.next() as Int?
                if (adminClubIdsNext != null) {
                    jsonGenerator.writeNumber(adminClubIdsNext)
                }
            }
            jsonGenerator.writeEndArray()
        }
        val birthday = `object`.birthday
        if (birthday != null) {
            jsonGenerator.writeStringField("birthday", birthday)
        }
        val city = `object`.city
        if (city != null) {
            jsonGenerator.writeStringField("city", city)
        }
        val clubIds = `object`.clubIds
        if (clubIds != null) {
            val clubIdsIterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "club_ids", clubIds)
            while (clubIdsIterator.hasNext()) {
                val clubIdsNext = clubIdsIterator.next() as Int?
                if (clubIdsNext != null) {
                    jsonGenerator.writeNumber(clubIdsNext)
                }
            }
            jsonGenerator.writeEndArray()
        }
        val coachClubIds = `object`.coachClubIds
        if (coachClubIds != null) {
            val coachClubIdsIterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "coach_club_ids", coachClubIds)
            while (coachClubIdsIterator.hasNext()) {
                val coachClubIdsNext = coachClubIdsIterator.next() as Int?
                if (coachClubIdsNext != null) {
                    jsonGenerator.writeNumber(coachClubIdsNext)
                }
            }
            jsonGenerator.writeEndArray()
        }
        val contentLanguage = `object`.contentLanguage
        if (contentLanguage != null) {
            jsonGenerator.writeStringField("content_language", contentLanguage)
        }
        val country = `object`.country
        if (country != null) {
            jsonGenerator.writeStringField("country", country)
        }
        val coverPhoto = `object`.coverPhoto
        if (coverPhoto != null) {
            jsonGenerator.writeStringField("cover_photo", coverPhoto)
        }
        val email = `object`.email
        if (email != null) {
            jsonGenerator.writeStringField("email", email)
        }
        val employeeClubIds = `object`.employeeClubIds
        if (employeeClubIds != null) {
            val employeeClubIdsIterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "employee_club_ids", employeeClubIds)
            while (employeeClubIdsIterator.hasNext()) {
                val employeeClubIdsNext = employeeClubIdsIterator.next() as Int?
                if (employeeClubIdsNext != null) {
                    jsonGenerator.writeNumber(employeeClubIdsNext)
                }
            }
            jsonGenerator.writeEndArray()
        }
        val firstname = `object`.firstname
        if (firstname != null) {
            jsonGenerator.writeStringField("firstname", firstname)
        }
        val fitnessPoints = `object`.fitnessPoints
        jsonGenerator.writeFieldName("fitness_points")
        jsonGenerator.writeNumber(fitnessPoints)

        val gender = `object`.gender
        if (gender != null) {
            jsonGenerator.writeStringField("gender", gender)
        }
        val hasCoach = `object`.hasCoach
        jsonGenerator.writeFieldName("has_coach")
        jsonGenerator.writeBoolean(hasCoach)

        val lid = `object`.id
        jsonGenerator.writeFieldName("id")
        jsonGenerator.writeNumber(lid)

        val language = `object`.language
        if (language != null) {
            jsonGenerator.writeStringField("language", language)
        }
        val lastname = `object`.lastname
        if (lastname != null) {
            jsonGenerator.writeStringField("lastname", lastname)
        }
        val length = `object`.length
        jsonGenerator.writeFieldName("length")
        jsonGenerator.writeNumber(length)

        val lengthUnit = `object`.lengthUnit
        if (lengthUnit != null) {
            jsonGenerator.writeStringField("length_unit", lengthUnit)
        }
        val memberIds = `object`.memberIds
        if (memberIds != null) {
            val memberIdsIterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "member_ids", memberIds)
            while (memberIdsIterator.hasNext()) {
                val memberIdsNext = memberIdsIterator.next() as UserClubMemberJsonModel?
                if (memberIdsNext != null) {
                    // Each member is written as a complete object by passing writeStartAndEnd
                    // true; null entries leave nothing in the array.
                    userClubMemberJsonModelJsonObjectMapper.serialize(memberIdsNext, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        val nrFollowers = `object`.nrFollowers
        jsonGenerator.writeFieldName("nr_followers")
        jsonGenerator.writeNumber(nrFollowers)

        val nrFollowing = `object`.nrFollowing
        jsonGenerator.writeFieldName("nr_following")
        jsonGenerator.writeNumber(nrFollowing)

        val nrLikes = `object`.nrLikes
        jsonGenerator.writeFieldName("nr_likes")
        jsonGenerator.writeNumber(nrLikes)

        val pro = `object`.pro
        jsonGenerator.writeFieldName("pro")
        jsonGenerator.writeNumber(pro)

        val selectedBodymetrics = `object`.selectedBodymetrics
        if (selectedBodymetrics != null) {
            val selectedBodymetricsIterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "selected_bodymetrics", selectedBodymetrics)
            while (selectedBodymetricsIterator.hasNext()) {
                val selectedBodymetricsNext = selectedBodymetricsIterator.next() as String?
                if (selectedBodymetricsNext != null) {
                    jsonGenerator.writeString(selectedBodymetricsNext)
                }
            }
            jsonGenerator.writeEndArray()
        }
        val timestampEdit = `object`.timestampEdit
        jsonGenerator.writeFieldName("timestamp_edit")
        jsonGenerator.writeNumber(timestampEdit)

        val timezone = `object`.timezone
        if (timezone != null) {
            jsonGenerator.writeStringField("timezone", timezone)
        }
        val totalKcal = `object`.totalKcal
        jsonGenerator.writeFieldName("total_kcal")
        jsonGenerator.writeNumber(totalKcal)

        val totalKm = `object`.totalKm
        jsonGenerator.writeFieldName("total_km")
        jsonGenerator.writeNumber(totalKm)

        val totalMin = `object`.totalMin
        jsonGenerator.writeFieldName("total_min")
        jsonGenerator.writeNumber(totalMin)

        val userAvatar = `object`.userAvatar
        if (userAvatar != null) {
            jsonGenerator.writeStringField("user_avatar", userAvatar)
        }
        val username = `object`.username
        // username is a non-null String, so it is written on every call, as "" when never set,
        // unlike the optional strings around it.
        jsonGenerator.writeStringField("username", username)

        val usernameUrl = `object`.usernameUrl
        if (usernameUrl != null) {
            jsonGenerator.writeStringField("username_url", usernameUrl)
        }
        val weight = `object`.weight
        jsonGenerator.writeFieldName("weight")
        jsonGenerator.writeNumber(weight)

        val weightUnit = `object`.weightUnit
        if (weightUnit != null) {
            jsonGenerator.writeStringField("weight_unit", weightUnit)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        /**
         * Resolved once, when the companion is first used, and shared by parseField and serialize
         * for the member_ids entries.
         */
        private val userClubMemberJsonModelJsonObjectMapper = LoganSquare.mapperFor(UserClubMemberJsonModel::class.java)
    }
}
