/*
 * Reads and writes one meal product's JSON for LoganSquare. parse walks the object's fields and
 * hands each value to parseField, which sets amount, portion_id and weight. serialize writes those
 * three fields in a fixed order. Other keys are ignored on read, and any nested value under them
 * is skipped so the loop stays on field names.
 */
package velrato.android.common.domain.api.foodmeal.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `FoodMealJsonModel$$JsonObjectMapper` : JsonMapper<FoodMealJsonModel>() {

    /**
     * Returns null when the current token is not the start of an object; unknown keys are skipped.
     */
    override fun parse(jsonParser: JsonParser): FoodMealJsonModel? {
        val instance = FoodMealJsonModel()

        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            // Moves from the key onto its value, so parseField reads the number and not the name.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: FoodMealJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("amount" == fieldName) {
            // Jackson's valueAsDouble gives 0.0 for a value it cannot convert, such as null.
            instance.amount = jsonParser.valueAsDouble
        } else if ("portion_id" == fieldName) {
            instance.portionId = jsonParser.valueAsInt
        } else if ("weight" == fieldName) {
            instance.weight = jsonParser.valueAsInt
        }
    }

    override fun serialize(`object`: FoodMealJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        // All three fields are written every time, so a model never parsed from JSON still
        // serializes with its zero defaults.
        jsonGenerator.writeFieldName("amount")
        jsonGenerator.writeNumber(`object`.amount)

        jsonGenerator.writeFieldName("portion_id")
        jsonGenerator.writeNumber(`object`.portionId)

        jsonGenerator.writeFieldName("weight")
        jsonGenerator.writeNumber(`object`.weight)

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
