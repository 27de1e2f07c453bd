package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ClubServiceJsonModel$$JsonObjectMapper` : JsonMapper<ClubServiceJsonModel>() {
    /**
     * A value other than a JSON object yields null instead of a partly filled model.
     */
    override fun parse(jsonParser: JsonParser): ClubServiceJsonModel? {
        val instance = ClubServiceJsonModel()

        if (jsonParser.f() == null) {
            jsonParser.z()
        }

        if (jsonParser.f() !== JsonToken.START_OBJECT) {
            jsonParser.A()
            return null
        }

        while (jsonParser.z() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.e()
            jsonParser.z()
            parseField(instance, fieldName, jsonParser)
            jsonParser.A()
        }

        return instance
    }

    /**
     * Matching is by exact, case-sensitive key; any other key is ignored.
     */
    override fun parseField(instance: ClubServiceJsonModel?, fieldName: String?, jsonParser: JsonParser) {
        if ("icon" == fieldName) {
            instance!!.icon = jsonParser.x(null)
        } else if ("service_id" == fieldName) {
            instance!!.service_id = jsonParser.x(null)
        } else if ("text" == fieldName) {
            instance!!.text = jsonParser.x(null)
        }
    }

    /**
     * Output keys are written in alphabetical order: icon, service_id, text.
     */
    override fun serialize(`object`: ClubServiceJsonModel?, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }

        if (`object`!!.icon != null) {
            jsonGenerator.p("icon", `object`.icon)
        }

        if (`object`.service_id != null) {
            jsonGenerator.p("service_id", `object`.service_id)
        }

        if (`object`.text != null) {
            jsonGenerator.p("text", `object`.text)
        }

        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }
}
