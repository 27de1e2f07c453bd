package velrato.android.common.domain.api.userprofile.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare resolves this mapper by the model's class name plus "$$JsonObjectMapper"
class `UserProfileJsonModel$$JsonObjectMapper` : JsonMapper<UserProfileJsonModel>() {
    /**
     * Returns null, not an empty model, when the current value is not a JSON object.
     */
    override fun parse(jsonParser: JsonParser): UserProfileJsonModel? {
        var instance: UserProfileJsonModel? = null
        if (jsonParser.f() == null) {
            jsonParser.z()
        }

        // A model is built only for an object; every other value yields null.
        if (jsonParser.f() === JsonToken.START_OBJECT) {
            instance = UserProfileJsonModel()
            // The loop runs once per key until the object's closing brace, passing each key name
            // with its value to parseField.
            while (jsonParser.z() !== JsonToken.END_OBJECT) {
                val fieldName = jsonParser.e()
                jsonParser.z()
                parseField(instance, fieldName, jsonParser)
                jsonParser.A()
            }
        } else {
            jsonParser.A()
        }
        return instance
    }

    /**
     * Unknown keys fall through every branch and are ignored. A repeated key overwrites the
     * earlier value, so the last one wins.
     */
    override fun parseField(instance: UserProfileJsonModel, fieldName: String?, jsonParser: JsonParser) {
        if ("city" == fieldName) {
            instance.city = jsonParser.x(null)
        } else if ("country" == fieldName) {
            instance.country = jsonParser.x(null)
        } else if ("cover_photo" == fieldName) {
            instance.coverPhoto = jsonParser.x(null)
        } else if ("fitness_points" == fieldName) {
            // An explicit JSON null keeps the property null instead of failing or becoming 0.
            instance.fitnessPoints = if (jsonParser.f() !== JsonToken.VALUE_NULL) jsonParser.v() else null
        } else if ("gender" == fieldName) {
            instance.gender = jsonParser.x(null)
        } else if ("nr_likes" == fieldName) {
            instance.nrLikes = jsonParser.t()
        } else if ("is_online" == fieldName) {
            instance.online = jsonParser.p()
        } else if ("privacy_contact" == fieldName) {
            instance.privacyContact = jsonParser.p()
        } else if ("pro" == fieldName) {
            instance.pro = jsonParser.t()
        } else if ("total_kcal" == fieldName) {
            // Same null handling as fitness_points.
            instance.totalKcal = if (jsonParser.f() !== JsonToken.VALUE_NULL) jsonParser.v() else null
        } else if ("total_km" == fieldName) {
            instance.totalKm = if (jsonParser.f() !== JsonToken.VALUE_NULL) jsonParser.v() else null
        } else if ("total_min" == fieldName) {
            instance.totalMin = if (jsonParser.f() !== JsonToken.VALUE_NULL) jsonParser.v() else null
        } else if ("user_avatar" == fieldName) {
            instance.userAvatar = jsonParser.x(null)
        } else if ("user_displayname" == fieldName) {
            instance.userDisplayName = jsonParser.x(null)
        } else if ("user_following" == fieldName) {
            instance.following = jsonParser.p()
        } else if ("user_id" == fieldName) {
            instance.userId = jsonParser.t()
        } else if ("user_liked" == fieldName) {
            instance.liked = jsonParser.p()
        }
    }

    /**
     * When writeStartAndEnd is false, only the fields are written, so the caller can embed them in
     * an object it has already opened.
     */
    override fun serialize(objectToSerialize: UserProfileJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }
        if (objectToSerialize.city != null) {
            jsonGenerator.p("city", objectToSerialize.city)
        }
        if (objectToSerialize.country != null) {
            jsonGenerator.p("country", objectToSerialize.country)
        }
        if (objectToSerialize.coverPhoto != null) {
            jsonGenerator.p("cover_photo", objectToSerialize.coverPhoto)
        }
        // Null totals are left out of the output altogether, matching how parse treats a missing
        // key.
        if (objectToSerialize.fitnessPoints != null) {
            jsonGenerator.d("fitness_points")
            jsonGenerator.j(objectToSerialize.fitnessPoints!!)
        }
        if (objectToSerialize.gender != null) {
            jsonGenerator.p("gender", objectToSerialize.gender)
        }
        // Int and Boolean fields have no null state, so they are always written.
        jsonGenerator.d("nr_likes")
        jsonGenerator.h(objectToSerialize.nrLikes)
        jsonGenerator.d("is_online")
        jsonGenerator.a(objectToSerialize.online)
        jsonGenerator.d("privacy_contact")
        jsonGenerator.a(objectToSerialize.privacyContact)
        jsonGenerator.d("pro")
        jsonGenerator.h(objectToSerialize.pro)
        if (objectToSerialize.totalKcal != null) {
            jsonGenerator.d("total_kcal")
            jsonGenerator.j(objectToSerialize.totalKcal!!)
        }
        if (objectToSerialize.totalKm != null) {
            jsonGenerator.d("total_km")
            jsonGenerator.j(objectToSerialize.totalKm!!)
        }
        if (objectToSerialize.totalMin != null) {
            jsonGenerator.d("total_min")
            jsonGenerator.j(objectToSerialize.totalMin!!)
        }
        if (objectToSerialize.userAvatar != null) {
            jsonGenerator.p("user_avatar", objectToSerialize.userAvatar)
        }
        if (objectToSerialize.userDisplayName != null) {
            jsonGenerator.p("user_displayname", objectToSerialize.userDisplayName)
        }
        jsonGenerator.d("user_following")
        jsonGenerator.a(objectToSerialize.following)
        jsonGenerator.d("user_id")
        jsonGenerator.h(objectToSerialize.userId)
        jsonGenerator.d("user_liked")
        jsonGenerator.a(objectToSerialize.liked)
        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }
}
