/*
 * Converts FoodPortionJsonModel to and from JSON with Jackson's streaming parser and generator, in
 * the form LoganSquare's JsonMapper expects. parse first checks that the input is an object, then
 * walks its keys and hands each value to parseField, which sets the matching property and ignores
 * any key it does not know. serialize always writes amount, default, id and weight, but writes
 * name and unit only when they are non-null. writeStartAndEnd decides whether the braces are
 * written here or by a caller that is embedding these fields in its own object.
 */
package velrato.android.common.domain.api.foodportion.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `FoodPortionJsonModel$$JsonObjectMapper` : JsonMapper<FoodPortionJsonModel>() {

    override fun parse(jsonParser: JsonParser): FoodPortionJsonModel? {
        val instance = FoodPortionJsonModel()

        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first one.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any other start, such as an array or a JSON null, is skipped whole and yields null
        // instead of an instance.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName


            // Steps from the key to its value, so parseField reads the value and not the name.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // If the value was an object or array that parseField did not consume, this skips to
            // its end so the next nextToken lands on the following key; on a scalar it does
            // nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: FoodPortionJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("amount" == fieldName) {
            instance.amount = jsonParser.valueAsDouble
        } else if ("default" == fieldName) {
            instance.isDefault = jsonParser.valueAsBoolean
        } else if ("id" == fieldName) {
            instance.id = jsonParser.valueAsInt
        } else if ("name" == fieldName) {
            instance.name = jsonParser.getValueAsString(null)
        } else if ("unit" == fieldName) {
            instance.unit = jsonParser.getValueAsString(null)
        } else if ("weight" == fieldName) {
            instance.weight = jsonParser.valueAsInt
        }
    }

    override fun serialize(`object`: FoodPortionJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        val tmpAmount = `object`.amount
        jsonGenerator.writeFieldName("amount")
        jsonGenerator.writeNumber(tmpAmount)

        val tmpIsDefault = `object`.isDefault
        jsonGenerator.writeFieldName("default")
        jsonGenerator.writeBoolean(tmpIsDefault)

        val tmpId = `object`.id
        jsonGenerator.writeFieldName("id")
        jsonGenerator.writeNumber(tmpId)

        val tmpName = `object`.name
        if (tmpName != null) {
            jsonGenerator.writeStringField("name", tmpName)
        }

        val tmpUnit = `object`.unit
        if (tmpUnit != null) {
            jsonGenerator.writeStringField("unit", tmpUnit)
        }

        val tmpWeight = `object`.weight
        jsonGenerator.writeFieldName("weight")
        jsonGenerator.writeNumber(tmpWeight)

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}
