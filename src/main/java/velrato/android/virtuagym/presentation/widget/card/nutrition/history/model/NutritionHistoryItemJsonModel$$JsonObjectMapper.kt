/*
 * Converts NutritionHistoryItemJsonModel to and from JSON using Jackson's streaming parser and
 * generator. parse walks one JSON object and hands each field's value token to parseField, which
 * fills the five known keys and ignores any others. serialize writes the fields in key order. The
 * writeStartAndEnd flag lets a caller that has already opened an enclosing object write only the
 * fields.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `NutritionHistoryItemJsonModel$$JsonObjectMapper` : JsonMapper<NutritionHistoryItemJsonModel>() {

    override fun parse(jp: JsonParser): NutritionHistoryItemJsonModel? {
        val instance = NutritionHistoryItemJsonModel()
        // A parser that has not been advanced yet has no current token, so it is stepped onto the
        // first one before the type check.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Input that is not an object, such as an array or a JSON null, yields null instead of an
        // empty instance; skipChildren moves past a whole array so the caller's parser stays
        // aligned.
        if (jp.currentToken !== JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            // This moves from the field name onto its value, so parseField reads the value and not
            // the name.
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // If parseField ignored a nested object or array, this skips to its end so the loop's
            // next token is the following field name; for scalar values it does nothing.
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(objectInstance: NutritionHistoryItemJsonModel, fieldName: String, jp: JsonParser) {
        if ("calories_perc".equals(fieldName)) {
            // Jackson's valueAsInt returns 0 when the value cannot be converted to an int, so a
            // missing or non-numeric percentage reads as 0.
            objectInstance.caloriesPerc = jp.valueAsInt
        } else if ("carbs_perc".equals(fieldName)) {
            objectInstance.carbsPerc = jp.valueAsInt
        } else if ("date".equals(fieldName)) {
            objectInstance.date = jp.getValueAsString(null)
        } else if ("fats_perc".equals(fieldName)) {
            objectInstance.fatsPerc = jp.valueAsInt
        } else if ("proteins_perc".equals(fieldName)) {
            objectInstance.proteinsPerc = jp.valueAsInt
        }
    }

    override fun serialize(objectInstance: NutritionHistoryItemJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // When this is false, the caller owns the surrounding braces and only the field entries
        // are written.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeFieldName("calories_perc")
        jsonGenerator.writeNumber(objectInstance.caloriesPerc)
        jsonGenerator.writeFieldName("carbs_perc")
        jsonGenerator.writeNumber(objectInstance.carbsPerc)
        if (objectInstance.date != null) {
            jsonGenerator.writeStringField("date", objectInstance.date)
        }
        jsonGenerator.writeFieldName("fats_perc")
        jsonGenerator.writeNumber(objectInstance.fatsPerc)
        jsonGenerator.writeFieldName("proteins_perc")
        jsonGenerator.writeNumber(objectInstance.proteinsPerc)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
