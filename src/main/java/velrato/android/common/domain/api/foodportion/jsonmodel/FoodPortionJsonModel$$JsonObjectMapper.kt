package velrato.android.common.domain.api.foodportion.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `FoodPortionJsonModel$$JsonObjectMapper` : JsonMapper<FoodPortionJsonModel>() {

    /**
     * Returns null, without reading fields, when the current token is not the start of an object;
     * unknown keys are skipped.
     */
    override fun parse(jsonParser: JsonParser): FoodPortionJsonModel? {
        val instance = FoodPortionJsonModel()

        if (jsonParser.f() == null) {
            jsonParser.z()
        }
        if (jsonParser.f() != JsonToken.START_OBJECT) {
            jsonParser.A()
            return null
        }
        while (jsonParser.z() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.e()


            // Advances from the field name to its value before parseField reads it, then the
            // trailing call skips whatever the value left unread.
            jsonParser.z()
            parseField(instance, fieldName, jsonParser)
            jsonParser.A()
        }
        return instance
    }

    override fun parseField(instance: FoodPortionJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("amount" == fieldName) {
            instance.amount = jsonParser.r()
        } else if ("default" == fieldName) {
            instance.isDefault = jsonParser.p()
        } else if ("id" == fieldName) {
            instance.id = jsonParser.t()
        } else if ("name" == fieldName) {
            // A JSON null sets name to null, which the nullable type allows.
            instance.name = jsonParser.x(null)
        } else if ("unit" == fieldName) {
            // A JSON null reaches a non-null String property here, so unit must not be assumed
            // non-null after parsing.
            instance.unit = jsonParser.x(null)
        } else if ("weight" == fieldName) {
            instance.weight = jsonParser.t()
        }
    }

    override fun serialize(`object`: FoodPortionJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }

        val tmpAmount = `object`.amount
        jsonGenerator.d("amount")
        jsonGenerator.f(tmpAmount)

        val tmpIsDefault = `object`.isDefault
        jsonGenerator.d("default")
        jsonGenerator.a(tmpIsDefault)

        val tmpId = `object`.id
        jsonGenerator.d("id")
        jsonGenerator.h(tmpId)

        val tmpName = `object`.name
        // Null text fields are left out of the output entirely, while numbers and booleans are
        // always written, even when zero or false.
        if (tmpName != null) {
            jsonGenerator.p("name", tmpName)
        }

        val tmpUnit = `object`.unit
        if (tmpUnit != null) {
            jsonGenerator.p("unit", tmpUnit)
        }

        val tmpWeight = `object`.weight
        jsonGenerator.d("weight")
        jsonGenerator.h(tmpWeight)

        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }

}
