/*
 * Reads and writes UserClubMemberJsonModel with the Jackson streaming API for LoganSquare. parse
 * opens the object and hands each field's value to parseField, which copies the six known names
 * onto a fresh instance and ignores the rest. serialize writes the three long ids on every call,
 * and writes the two strings and the Boolean only when they are non-null.
 */
package velrato.android.common.domain.api.user.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `UserClubMemberJsonModel$$JsonObjectMapper` : JsonMapper<UserClubMemberJsonModel>() {
    override fun parse(jsonParser: JsonParser): UserClubMemberJsonModel? {
        val instance = UserClubMemberJsonModel()
        // A parser that has not been advanced has no current token, so it is moved to the first
        // one; a parser already standing on a value, as for an element of member_ids, is left in
        // place.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any non-object value, such as a JSON null or a number, is skipped and yields null
        // instead of an instance.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // This does nothing for scalar values; an array or object left unread under any key is
            // skipped so the next token read is the following field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: UserClubMemberJsonModel, fieldName: String?, jsonParser: JsonParser) {
        if ("club_id".equals(fieldName)) {
            instance.clubId = jsonParser.valueAsLong
        } else if ("external_member_id".equals(fieldName)) {
            instance.externalMemberId = jsonParser.getValueAsString(null)
        } else if ("member_id".equals(fieldName)) {
            instance.memberId = jsonParser.valueAsLong
        } else if ("member_pro".equals(fieldName)) {
            // A JSON null keeps memberPro null rather than false, so serialize omits it again.
            instance.memberPro = if (jsonParser.currentToken == JsonToken.VALUE_NULL) null else jsonParser.valueAsBoolean
        } else if ("own_member_id".equals(fieldName)) {
            instance.ownMemberId = jsonParser.getValueAsString(null)
        } else if ("super_club_id".equals(fieldName)) {
            instance.superClubId = jsonParser.valueAsLong
        }
    }

    override fun serialize(
        `object`: UserClubMemberJsonModel,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean,
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val lclubId = `object`.clubId
        jsonGenerator.writeFieldName("club_id")
        jsonGenerator.writeNumber(lclubId)

        val externalMemberId = `object`.externalMemberId
        if (externalMemberId != null) {
            jsonGenerator.writeStringField("external_member_id", externalMemberId)
        }
        val lmemberId = `object`.memberId
        jsonGenerator.writeFieldName("member_id")
        jsonGenerator.writeNumber(lmemberId)

        val memberPro = `object`.memberPro
        if (memberPro != null) {
            jsonGenerator.writeFieldName("member_pro")
            jsonGenerator.writeBoolean(memberPro)
        }
        val ownMemberId = `object`.ownMemberId
        if (ownMemberId != null) {
            jsonGenerator.writeStringField("own_member_id", ownMemberId)
        }
        val lsuperClubId = `object`.superClubId
        jsonGenerator.writeFieldName("super_club_id")
        jsonGenerator.writeNumber(lsuperClubId)

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
