package velrato.android.common.domain.api.raltara.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * Hand-written field mapping for RaltaRaJsonModel; keys here must match those written by
 * RaltaRaJsonRequestBody so a round trip keeps every field.
 */
class `RaltaRaJsonModel$$JsonObjectMapper` : JsonMapper<RaltaRaJsonModel>() {

    override fun parse(parser: JsonParser): RaltaRaJsonModel? {
        val _instance = RaltaRaJsonModel()
        // Advances to the first token when the parser has not yet been started, so parse works on
        // both fresh and positioned parsers.
        if (parser.f() == null) {
            parser.z()
        }
        // Anything other than an object is skipped whole and yields null rather than a partial
        // model.
        if (parser.f() != JsonToken.START_OBJECT) {
            parser.A()
            return null
        }
        while (parser.z() != JsonToken.END_OBJECT) {
            val fieldName = parser.e()
            // Moves onto the value token before parseField reads it.
            parser.z()
            parseField(_instance, fieldName, parser)
            // Skips any nested value left unread, including unknown keys, so the loop stays
            // aligned on field names.
            parser.A()
        }
        return _instance
    }

    /**
     * Unknown keys fall through with no effect, leaving the property at its default.
     */
    override fun parseField(instance: RaltaRaJsonModel, fieldName: String, parser: JsonParser) {
        if ("amount".equals(fieldName)) {
            instance.amount = parser.r()
        } else if ("client_id".equals(fieldName)) {
            instance.clientId = parser.x(null)
        } else if ("date".equals(fieldName)) {
            instance.date = parser.t()
        } else if ("deleted".equals(fieldName)) {
            instance.deleted = parser.t()
        } else if ("eaten".equals(fieldName)) {
            instance.eaten = parser.t()
        } else if ("eattime".equals(fieldName)) {
            instance.eatTime = parser.t()
        } else if ("food_id".equals(fieldName)) {
            instance.foodId = parser.x(null)
        } else if ("inst_id".equals(fieldName)) {
            instance.instanceId = parser.t()
        } else if ("portion_id".equals(fieldName)) {
            instance.portionId = parser.t()
        } else if ("timestamp_edit".equals(fieldName)) {
            instance.timestampEdit = parser.t()
        } else if ("weight".equals(fieldName)) {
            instance.weight = parser.r()
        }
    }

    override fun serialize(`object`: RaltaRaJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }

        val amount = `object`.amount
        jsonGenerator.d("amount")
        jsonGenerator.f(amount)

        val clientId = `object`.clientId
        // client_id and food_id are written only when non-null; every numeric field is always
        // written, even when zero.
        if (clientId != null) {
            jsonGenerator.p("client_id", clientId)
        }

        val date = `object`.date
        jsonGenerator.d("date")
        jsonGenerator.h(date)

        val deleted = `object`.deleted
        jsonGenerator.d("deleted")
        jsonGenerator.h(deleted)

        val eaten = `object`.eaten
        jsonGenerator.d("eaten")
        jsonGenerator.h(eaten)

        val eatTime = `object`.eatTime
        jsonGenerator.d("eattime")
        jsonGenerator.h(eatTime)

        val foodId = `object`.foodId
        if (foodId != null) {
            jsonGenerator.p("food_id", foodId)
        }

        val instanceId = `object`.instanceId
        jsonGenerator.d("inst_id")
        jsonGenerator.h(instanceId)

        val portionId = `object`.portionId
        jsonGenerator.d("portion_id")
        jsonGenerator.h(portionId)

        val timestampEdit = `object`.timestampEdit
        jsonGenerator.d("timestamp_edit")
        jsonGenerator.h(timestampEdit)

        val weight = `object`.weight
        jsonGenerator.d("weight")
        jsonGenerator.f(weight)
        // Closing is tied to the same flag as opening, so callers embedding this in an outer
        // object control both braces.
        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }
}
