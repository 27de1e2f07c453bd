package velrato.android.common.domain.api.group.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `GroupJsonModel$$JsonObjectMapper` : JsonMapper<GroupJsonModel>() {

    /**
     * Returns null when the current token is not the start of an object; keys it does not know are
     * skipped, and each read field overwrites the default.
     */
    override fun parse(jsonParser: JsonParser): GroupJsonModel? {
        val instance = GroupJsonModel()

        if (jsonParser.f() == null) {
            jsonParser.z()
        }
        if (jsonParser.f() != JsonToken.START_OBJECT) {
            jsonParser.A()
            return null
        }
        while (jsonParser.z() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.e()


            jsonParser.z()
            parseField(instance, fieldName, jsonParser)
            jsonParser.A()
        }
        return instance
    }

    override fun parseField(instance: GroupJsonModel, fieldName: String, jsonParser: JsonParser) {
        // JSON keys are snake case and differ from the property names, for example "descr" maps to
        // description.
        if ("allowed_to_comment" == fieldName) {
            instance.allowedToComment = jsonParser.t()
        } else if ("allowed_to_post" == fieldName) {
            instance.allowedToPost = jsonParser.p()
        } else if ("avatar" == fieldName) {
            instance.avatar = jsonParser.x(null)
        } else if ("club_id" == fieldName) {
            instance.clubId = jsonParser.x(null)
        } else if ("descr" == fieldName) {
            instance.description = jsonParser.x(null)
        } else if ("group_id" == fieldName) {
            instance.groupId = jsonParser.t()
        } else if ("header_image" == fieldName) {
            // A JSON null is stored in headerImage, name and language even though their types are
            // non-null.
            instance.headerImage = jsonParser.x(null)
        } else if ("joinable" == fieldName) {
            instance.joinable = jsonParser.p()
        } else if ("joined" == fieldName) {
            instance.joined = jsonParser.p()
        } else if ("language" == fieldName) {
            instance.language = jsonParser.x(null)
        } else if ("name" == fieldName) {
            instance.name = jsonParser.x(null)
        } else if ("nr_members" == fieldName) {
            instance.nrMembers = jsonParser.t()
        } else if ("pending_invitation" == fieldName) {
            instance.pendingInvitation = jsonParser.p()
        }
    }

    override fun serialize(`object`: GroupJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }

        val tmpAllowedToComment = `object`.allowedToComment
        jsonGenerator.d("allowed_to_comment")
        jsonGenerator.h(tmpAllowedToComment)

        val tmpAllowedToPost = `object`.allowedToPost
        jsonGenerator.d("allowed_to_post")
        jsonGenerator.a(tmpAllowedToPost)

        val tmpAvatar = `object`.avatar
        if (tmpAvatar != null) {
            jsonGenerator.p("avatar", tmpAvatar)
        }

        val tmpClubId = `object`.clubId
        if (tmpClubId != null) {
            jsonGenerator.p("club_id", tmpClubId)
        }

        val tmpDescription = `object`.description
        if (tmpDescription != null) {
            jsonGenerator.p("descr", tmpDescription)
        }

        val tmpGroupId = `object`.groupId
        jsonGenerator.d("group_id")
        jsonGenerator.h(tmpGroupId)

        val tmpHeaderImage = `object`.headerImage
        // These null checks skip the key, so a null text field is omitted rather than written as
        // JSON null.
        if (tmpHeaderImage != null) {
            jsonGenerator.p("header_image", tmpHeaderImage)
        }

        val tmpJoinable = `object`.joinable
        jsonGenerator.d("joinable")
        jsonGenerator.a(tmpJoinable)

        val tmpJoined = `object`.joined
        jsonGenerator.d("joined")
        jsonGenerator.a(tmpJoined)

        val tmpLanguage = `object`.language
        if (tmpLanguage != null) {
            jsonGenerator.p("language", tmpLanguage)
        }

        val tmpName = `object`.name
        if (tmpName != null) {
            jsonGenerator.p("name", tmpName)
        }

        // Numeric and boolean fields are always written, so a default of 0 or false is
        // indistinguishable from a real value.
        val tmpNrMembers = `object`.nrMembers
        jsonGenerator.d("nr_members")
        jsonGenerator.h(tmpNrMembers)

        val tmpPendingInvitation = `object`.pendingInvitation
        jsonGenerator.d("pending_invitation")
        jsonGenerator.a(tmpPendingInvitation)

        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }

}
