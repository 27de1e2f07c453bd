package velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare looks this mapper up by its class name
public class `HeartRateJsonModel$$JsonObjectMapper` : JsonMapper<HeartRateJsonModel>() {
    override fun parse(jp: JsonParser): HeartRateJsonModel? {
        val instance = HeartRateJsonModel()
        if (jp.f() == null) {
            jp.z()
        }
        if (jp.f() != JsonToken.START_OBJECT) {
            jp.A()
            return null
        }
        while (jp.z() != JsonToken.END_OBJECT) {
            val fieldName = jp.e()
            jp.z()
            parseField(instance, fieldName, jp)
            jp.A()
        }
        return instance
    }

    public override fun parseField(instance: HeartRateJsonModel, fieldName: String?, jp: JsonParser) {
        // Any other key is ignored; the caller's skip moves past its value.
        if ("hr" == fieldName) {
            instance.heartRate = jp.t()
        } else if ("ts" == fieldName) {
            instance.timestamp = jp.v()
        }
    }

    override fun serialize(heartRate: HeartRateJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }
        // Both fields are always written, including zero defaults, "hr" before "ts".
        val field = heartRate.heartRate
        jsonGenerator.d("hr")
        jsonGenerator.h(field)
        val timestamp = heartRate.timestamp
        jsonGenerator.d("ts")
        jsonGenerator.j(timestamp)
        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }
}
