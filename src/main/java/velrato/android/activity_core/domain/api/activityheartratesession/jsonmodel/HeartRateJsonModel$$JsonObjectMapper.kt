/*
 * LoganSquare mapper for a single heart rate sample stored under the keys hr and ts. parse loops
 * over an object's fields through parseField. serialize writes both numbers and adds braces only
 * when writeStartAndEnd is set, so a caller can embed the fields in its own object.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare looks this mapper up by its class name
public class `HeartRateJsonModel$$JsonObjectMapper` : JsonMapper<HeartRateJsonModel>() {
    override fun parse(jp: JsonParser): HeartRateJsonModel? {
        val instance = HeartRateJsonModel()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Anything other than an object is skipped and gives null.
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

    public override fun parseField(instance: HeartRateJsonModel, fieldName: String?, jp: JsonParser) {
        // Unknown keys are ignored and a missing key keeps its default of 0.
        if ("hr" == fieldName) {
            instance.heartRate = jp.valueAsInt
        } else if ("ts" == fieldName) {
            instance.timestamp = jp.valueAsLong
        }
    }

    override fun serialize(heartRate: HeartRateJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Both fields are always written, defaults included, so a sample that was never filled
        // gives {"hr":0,"ts":0}.
        val field = heartRate.heartRate
        jsonGenerator.writeFieldName("hr")
        jsonGenerator.writeNumber(field)
        val timestamp = heartRate.timestamp
        jsonGenerator.writeFieldName("ts")
        jsonGenerator.writeNumber(timestamp)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
