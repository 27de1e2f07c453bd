/*
 * Converts GroupJsonModel to and from JSON with Jackson's streaming parser and generator, in the
 * form LoganSquare's JsonMapper expects. parse accepts only an object, moves onto each value in
 * turn and passes it to parseField, which matches the snake_case key and sets the property; any
 * unknown key is skipped. serialize always writes the number and boolean keys. It writes each
 * string key only when its property is non-null. writeStartAndEnd lets a caller embed these fields
 * in an object it opens itself.
 */
package velrato.android.common.domain.api.group.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `GroupJsonModel$$JsonObjectMapper` : JsonMapper<GroupJsonModel>() {

    override fun parse(jsonParser: JsonParser): GroupJsonModel? {
        val instance = GroupJsonModel()

        // A parser that has not been advanced has no current token yet, so it is moved onto the
        // first one.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // An input that does not start with an object, such as an array or a JSON null, is skipped
        // whole and gives null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName


            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips past an object or array value that parseField left unread, so the next
            // nextToken lands on the following key; on a scalar it does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: GroupJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("allowed_to_comment" == fieldName) {
            // allowed_to_comment is read as a number while allowed_to_post is read as a boolean.
            // valueAsInt gives 0 and valueAsBoolean gives false for a value that cannot be
            // converted, and a numeric 1 for a boolean key reads as true.
            instance.allowedToComment = jsonParser.valueAsInt
        } else if ("allowed_to_post" == fieldName) {
            instance.allowedToPost = jsonParser.valueAsBoolean
        } else if ("avatar" == fieldName) {
            instance.avatar = jsonParser.getValueAsString(null)
        } else if ("club_id" == fieldName) {
            instance.clubId = jsonParser.getValueAsString(null)
        } else if ("descr" == fieldName) {
            // The API key is "descr", not "description", here and in serialize alike.
            instance.description = jsonParser.getValueAsString(null)
        } else if ("group_id" == fieldName) {
            instance.groupId = jsonParser.valueAsInt
        } else if ("header_image" == fieldName) {
            // A JSON null leaves headerImage, name and language at their defaults, since their types
            // are non-null.
            jsonParser.getValueAsString(null)?.let { instance.headerImage = it }
        } else if ("joinable" == fieldName) {
            instance.joinable = jsonParser.valueAsBoolean
        } else if ("joined" == fieldName) {
            instance.joined = jsonParser.valueAsBoolean
        } else if ("language" == fieldName) {
            jsonParser.getValueAsString(null)?.let { instance.language = it }
        } else if ("name" == fieldName) {
            jsonParser.getValueAsString(null)?.let { instance.name = it }
        } else if ("nr_members" == fieldName) {
            instance.nrMembers = jsonParser.valueAsInt
        } else if ("pending_invitation" == fieldName) {
            instance.pendingInvitation = jsonParser.valueAsBoolean
        }
    }

    override fun serialize(`object`: GroupJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        // Keys are written in alphabetical order, the same order in which parseField tests them;
        // parse itself accepts the keys in any order.
        val tmpAllowedToComment = `object`.allowedToComment
        jsonGenerator.writeFieldName("allowed_to_comment")
        jsonGenerator.writeNumber(tmpAllowedToComment)

        val tmpAllowedToPost = `object`.allowedToPost
        jsonGenerator.writeFieldName("allowed_to_post")
        jsonGenerator.writeBoolean(tmpAllowedToPost)

        val tmpAvatar = `object`.avatar
        // avatar, club_id and descr are left out when null rather than written as JSON null, so
        // parsing the output leaves those properties at their null defaults.
        if (tmpAvatar != null) {
            jsonGenerator.writeStringField("avatar", tmpAvatar)
        }

        val tmpClubId = `object`.clubId
        if (tmpClubId != null) {
            jsonGenerator.writeStringField("club_id", tmpClubId)
        }

        val tmpDescription = `object`.description
        if (tmpDescription != null) {
            jsonGenerator.writeStringField("descr", tmpDescription)
        }

        val tmpGroupId = `object`.groupId
        jsonGenerator.writeFieldName("group_id")
        jsonGenerator.writeNumber(tmpGroupId)

        val tmpHeaderImage = `object`.headerImage
        if (tmpHeaderImage != null) {
            jsonGenerator.writeStringField("header_image", tmpHeaderImage)
        }

        val tmpJoinable = `object`.joinable
        jsonGenerator.writeFieldName("joinable")
        jsonGenerator.writeBoolean(tmpJoinable)

        val tmpJoined = `object`.joined
        jsonGenerator.writeFieldName("joined")
        jsonGenerator.writeBoolean(tmpJoined)

        val tmpLanguage = `object`.language
        if (tmpLanguage != null) {
            jsonGenerator.writeStringField("language", tmpLanguage)
        }

        val tmpName = `object`.name
        if (tmpName != null) {
            jsonGenerator.writeStringField("name", tmpName)
        }

        val tmpNrMembers = `object`.nrMembers
        jsonGenerator.writeFieldName("nr_members")
        jsonGenerator.writeNumber(tmpNrMembers)

        val tmpPendingInvitation = `object`.pendingInvitation
        jsonGenerator.writeFieldName("pending_invitation")
        jsonGenerator.writeBoolean(tmpPendingInvitation)

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}
