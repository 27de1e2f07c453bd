/*
 * Reads and writes CoachMembershipJsonModel with the same streaming pattern as the other mappers.
 * parse checks for an object and loops over its keys, letting parseField set max_clients or type.
 * Nested values under other keys are skipped. serialize always writes max_clients, and writes type
 * under its non-null check.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `CoachMembershipJsonModel$$JsonObjectMapper` : JsonMapper<CoachMembershipJsonModel>() {
    override fun parse(jp: JsonParser): CoachMembershipJsonModel? {
        val instance = CoachMembershipJsonModel()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    /**
     * A JSON null for type keeps the empty default. max_clients coerces a string like "5" to 5,
     * and null or text to 0.
     */
    override fun parseField(obj: CoachMembershipJsonModel, fieldName: String?, jp: JsonParser) {
        when {
            "max_clients" == fieldName -> obj.max_clients = jp.valueAsInt
            "type" == fieldName -> jp.getValueAsString(null)?.let { obj.type = it }
        }
    }

    override fun serialize(obj: CoachMembershipJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeFieldName("max_clients")
        jsonGenerator.writeNumber(obj.max_clients)
        // type cannot be null, so this key is always written, as "" when unset.
        if (obj.type != null) {
            jsonGenerator.writeStringField("type", obj.type)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
