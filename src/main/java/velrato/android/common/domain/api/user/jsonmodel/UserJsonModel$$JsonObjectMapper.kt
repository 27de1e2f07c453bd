package velrato.android.common.domain.api.user.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import jsonhelper.ArrayFieldWriter

/**
 * Maps UserJsonModel to and from snake_case JSON keys; unknown keys are ignored on read.
 */
class `UserJsonModel$$JsonObjectMapper` : JsonMapper<UserJsonModel>() {
    override fun parse(jsonParser: JsonParser): UserJsonModel? {
        val instance = UserJsonModel()
        // A fresh parser has no current token yet, so it is advanced once before the object start
        // is checked.
        if (jsonParser.f() == null) {
            jsonParser.z()
        }
        // A non-object value yields null, after skipping its children so the parser remains
        // positioned past it.
        if (jsonParser.f() != JsonToken.START_OBJECT) {
            jsonParser.A()
            return null
        }
        // The skip after parseField steps over nested values a field left unread, keeping the loop
        // on the next name.
        while (jsonParser.z() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.e()
            jsonParser.z()
            parseField(instance, fieldName, jsonParser)
            jsonParser.A()
        }
        return instance
    }

    override fun parseField(instance: UserJsonModel, fieldName: String?, jsonParser: JsonParser) {
        if ("activated".equals(fieldName)) {
            instance.activated = jsonParser.t()
        } else if ("admin_club_ids".equals(fieldName)) {
            // A non-array value, null included, resets the list to empty rather than keeping the
            // previous contents; null elements inside the array are kept as null entries.
            if (jsonParser.f() == JsonToken.START_ARRAY) {
                val collection = ArrayList<Int?>()
                while (jsonParser.z() !== JsonToken.END_ARRAY) {
                    var item: Int? = null
                    item = if (jsonParser.f() == JsonToken.VALUE_NULL) null else jsonParser.t()
                    collection.add(item)
                }
                instance.adminClubIds = collection
            } else {
                instance.adminClubIds = emptyList()
            }
        } else if ("birthday".equals(fieldName)) {
            instance.birthday = jsonParser.getValueAsString(null)
        } else if ("city".equals(fieldName)) {
            instance.city = jsonParser.getValueAsString(null)
        } else if ("club_ids".equals(fieldName)) {
            if (jsonParser.f() == JsonToken.START_ARRAY) {
                val collection = ArrayList<Int?>()
                while (jsonParser.z() !== JsonToken.END_ARRAY) {
                    var item: Int? = null
                    item = if (jsonParser.f() == JsonToken.VALUE_NULL) null else jsonParser.t()
                    collection.add(item)
                }
                instance.clubIds = collection
            } else {
                instance.clubIds = emptyList()
            }
        } else if ("coach_club_ids".equals(fieldName)) {
            if (jsonParser.f() == JsonToken.START_ARRAY) {
                val collection = ArrayList<Int?>()
                while (jsonParser.z() !== JsonToken.END_ARRAY) {
                    var item: Int? = null
                    item = if (jsonParser.f() == JsonToken.VALUE_NULL) null else jsonParser.t()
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
            if (jsonParser.f() == JsonToken.START_ARRAY) {
                val collection = ArrayList<Int?>()
                while (jsonParser.z() !== JsonToken.END_ARRAY) {
                    var item: Int? = null
                    item = if (jsonParser.f() == JsonToken.VALUE_NULL) null else jsonParser.t()
                    collection.add(item)
                }
                instance.employeeClubIds = collection
            } else {
                instance.employeeClubIds = emptyList()
            }
        } else if ("firstname".equals(fieldName)) {
            instance.firstname = jsonParser.getValueAsString(null)
        } else if ("fitness_points".equals(fieldName)) {
            instance.fitnessPoints = jsonParser.v()
        } else if ("gender".equals(fieldName)) {
            instance.gender = jsonParser.getValueAsString(null)
        } else if ("has_coach".equals(fieldName)) {
            instance.hasCoach = jsonParser.p()
        } else if ("id".equals(fieldName)) {
            instance.id = jsonParser.v()
        } else if ("language".equals(fieldName)) {
            instance.language = jsonParser.getValueAsString(null)
        } else if ("lastname".equals(fieldName)) {
            instance.lastname = jsonParser.getValueAsString(null)
        } else if ("length".equals(fieldName)) {
            // Read as a double and narrowed to Float, so precision beyond Float is lost.
            instance.length = jsonParser.r().toFloat()
        } else if ("length_unit".equals(fieldName)) {
            instance.lengthUnit = jsonParser.getValueAsString(null)
        } else if ("member_ids".equals(fieldName)) {
            // Each element goes through the club-member mapper; a non-object element becomes a
            // null entry.
            if (jsonParser.f() == JsonToken.START_ARRAY) {
                val collection = ArrayList<UserClubMemberJsonModel?>()
                while (jsonParser.z() !== JsonToken.END_ARRAY) {
                    collection.add(userClubMemberJsonModelJsonObjectMapper.parse(jsonParser))
                }
                instance.memberIds = collection
            } else {
                instance.memberIds = emptyList()
            }
        } else if ("nr_followers".equals(fieldName)) {
            instance.nrFollowers = jsonParser.t()
        } else if ("nr_following".equals(fieldName)) {
            instance.nrFollowing = jsonParser.t()
        } else if ("nr_likes".equals(fieldName)) {
            instance.nrLikes = jsonParser.t()
        } else if ("pro".equals(fieldName)) {
            instance.pro = jsonParser.t()
        } else if ("selected_bodymetrics".equals(fieldName)) {
            if (jsonParser.f() == JsonToken.START_ARRAY) {
                val collection = ArrayList<String>()
                while (jsonParser.z() !== JsonToken.END_ARRAY) {
                    // Each element is read as text; an element with no text form may add a null
                    // entry despite the non-null element type.
                    collection.add(jsonParser.getValueAsString(null))
                }
                instance.selectedBodymetrics = collection
            } else {
                instance.selectedBodymetrics = emptyList()
            }
        } else if ("timestamp_edit".equals(fieldName)) {
            instance.timestampEdit = jsonParser.v()
        } else if ("timezone".equals(fieldName)) {
            instance.timezone = jsonParser.getValueAsString(null)
        } else if ("total_kcal".equals(fieldName)) {
            instance.totalKcal = jsonParser.v()
        } else if ("total_km".equals(fieldName)) {
            instance.totalKm = jsonParser.v()
        } else if ("total_min".equals(fieldName)) {
            instance.totalMin = jsonParser.v()
        } else if ("user_avatar".equals(fieldName)) {
            instance.userAvatar = jsonParser.getValueAsString(null)
        } else if ("username".equals(fieldName)) {
            // A JSON null username is read as null into a non-null field.
            instance.username = jsonParser.getValueAsString(null)
        } else if ("username_url".equals(fieldName)) {
            instance.usernameUrl = jsonParser.getValueAsString(null)
        } else if ("weight".equals(fieldName)) {
            instance.weight = jsonParser.r().toFloat()
        } else if ("weight_unit".equals(fieldName)) {
            instance.weightUnit = jsonParser.getValueAsString(null)
        }
    }

    /**
     * Fields are written in alphabetical key order; primitives always appear, nullable strings
     * only when non-null.
     */
    override fun serialize(`object`: UserJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }
        val lactivated = `object`.activated
        jsonGenerator.d("activated")
        jsonGenerator.h(lactivated)

        val adminClubIds = `object`.adminClubIds
        // List fields are never null in the model, so each array is always written, even when
        // empty.
        if (adminClubIds != null) {
            val adminClubIdsIterator = ArrayFieldWriter.startArrayField(jsonGenerator, "admin_club_ids", adminClubIds)
            while (adminClubIdsIterator.hasNext()) {
                // Null entries are dropped on write, so [1, null, 2] is written as [1, 2] and a
                // round trip loses the null.
                val adminClubIdsNext = adminClubIdsIterator.next() as Int?
                if (adminClubIdsNext != null) {
                    jsonGenerator.h(adminClubIdsNext)
                }
            }
            // Closes the array opened by startArrayField; it must follow every such call or the
            // output nests wrongly.
            jsonGenerator.b()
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
            val clubIdsIterator = ArrayFieldWriter.startArrayField(jsonGenerator, "club_ids", clubIds)
            while (clubIdsIterator.hasNext()) {
                val clubIdsNext = clubIdsIterator.next() as Int?
                if (clubIdsNext != null) {
                    jsonGenerator.h(clubIdsNext)
                }
            }
            jsonGenerator.b()
        }
        val coachClubIds = `object`.coachClubIds
        if (coachClubIds != null) {
            val coachClubIdsIterator = ArrayFieldWriter.startArrayField(jsonGenerator, "coach_club_ids", coachClubIds)
            while (coachClubIdsIterator.hasNext()) {
                val coachClubIdsNext = coachClubIdsIterator.next() as Int?
                if (coachClubIdsNext != null) {
                    jsonGenerator.h(coachClubIdsNext)
                }
            }
            jsonGenerator.b()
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
            val employeeClubIdsIterator = ArrayFieldWriter.startArrayField(jsonGenerator, "employee_club_ids", employeeClubIds)
            while (employeeClubIdsIterator.hasNext()) {
                val employeeClubIdsNext = employeeClubIdsIterator.next() as Int?
                if (employeeClubIdsNext != null) {
                    jsonGenerator.h(employeeClubIdsNext)
                }
            }
            jsonGenerator.b()
        }
        val firstname = `object`.firstname
        if (firstname != null) {
            jsonGenerator.writeStringField("firstname", firstname)
        }
        val fitnessPoints = `object`.fitnessPoints
        jsonGenerator.d("fitness_points")
        jsonGenerator.writeNumber(fitnessPoints)

        val gender = `object`.gender
        if (gender != null) {
            jsonGenerator.writeStringField("gender", gender)
        }
        val hasCoach = `object`.hasCoach
        jsonGenerator.d("has_coach")
        jsonGenerator.writeBoolean(hasCoach)

        val lid = `object`.id
        jsonGenerator.d("id")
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
        jsonGenerator.d("length")
        jsonGenerator.writeNumber(length)

        val lengthUnit = `object`.lengthUnit
        if (lengthUnit != null) {
            jsonGenerator.writeStringField("length_unit", lengthUnit)
        }
        val memberIds = `object`.memberIds
        if (memberIds != null) {
            val memberIdsIterator = ArrayFieldWriter.startArrayField(jsonGenerator, "member_ids", memberIds)
            while (memberIdsIterator.hasNext()) {
                // Null members are skipped; each non-null one is written as a full object, braces
                // included.
                val memberIdsNext = memberIdsIterator.next() as UserClubMemberJsonModel?
                if (memberIdsNext != null) {
                    userClubMemberJsonModelJsonObjectMapper.serialize(memberIdsNext, jsonGenerator, true)
                }
            }
            jsonGenerator.b()
        }
        val nrFollowers = `object`.nrFollowers
        jsonGenerator.d("nr_followers")
        jsonGenerator.h(nrFollowers)

        val nrFollowing = `object`.nrFollowing
        jsonGenerator.d("nr_following")
        jsonGenerator.h(nrFollowing)

        val nrLikes = `object`.nrLikes
        jsonGenerator.d("nr_likes")
        jsonGenerator.h(nrLikes)

        val pro = `object`.pro
        jsonGenerator.d("pro")
        jsonGenerator.h(pro)

        val selectedBodymetrics = `object`.selectedBodymetrics
        if (selectedBodymetrics != null) {
            val selectedBodymetricsIterator = ArrayFieldWriter.startArrayField(jsonGenerator, "selected_bodymetrics", selectedBodymetrics)
            while (selectedBodymetricsIterator.hasNext()) {
                val selectedBodymetricsNext = selectedBodymetricsIterator.next() as String?
                if (selectedBodymetricsNext != null) {
                    jsonGenerator.o(selectedBodymetricsNext)
                }
            }
            jsonGenerator.b()
        }
        val timestampEdit = `object`.timestampEdit
        jsonGenerator.d("timestamp_edit")
        jsonGenerator.writeNumber(timestampEdit)

        val timezone = `object`.timezone
        if (timezone != null) {
            jsonGenerator.writeStringField("timezone", timezone)
        }
        val totalKcal = `object`.totalKcal
        jsonGenerator.d("total_kcal")
        jsonGenerator.writeNumber(totalKcal)

        val totalKm = `object`.totalKm
        jsonGenerator.d("total_km")
        jsonGenerator.writeNumber(totalKm)

        val totalMin = `object`.totalMin
        jsonGenerator.d("total_min")
        jsonGenerator.writeNumber(totalMin)

        val userAvatar = `object`.userAvatar
        if (userAvatar != null) {
            jsonGenerator.writeStringField("user_avatar", userAvatar)
        }
        val username = `object`.username
        // Written without a null check, unlike the other strings, since the field is declared
        // non-null.
        jsonGenerator.writeStringField("username", username)

        val usernameUrl = `object`.usernameUrl
        if (usernameUrl != null) {
            jsonGenerator.writeStringField("username_url", usernameUrl)
        }
        val weight = `object`.weight
        jsonGenerator.d("weight")
        jsonGenerator.writeNumber(weight)

        val weightUnit = `object`.weightUnit
        if (weightUnit != null) {
            jsonGenerator.writeStringField("weight_unit", weightUnit)
        }
        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }

    companion object {
        /**
         * One club-member mapper is resolved per class load and shared for every nested member
         * read and write.
         */
        private val userClubMemberJsonModelJsonObjectMapper = LoganSquare.mapperFor(UserClubMemberJsonModel::class.java)
    }
}
