/*
 * Converts food instance JSON to and from FoodInstanceJsonModel through the LoganSquare mapper
 * API. parse steps through a top-level object: it reads each field name, moves onto that field's
 * value, and lets parseField set the matching property. serialize writes every property under the
 * same snake_case names that parseField reads, so the two stay symmetric. Numbers are read with
 * the parser's converting getters. The two string ids are the only properties that can be left out
 * of the output.
 */
package velrato.android.common.domain.api.foodinstance.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `FoodInstanceJsonModel$$JsonObjectMapper` : JsonMapper<FoodInstanceJsonModel>() {

    override fun parse(parser: JsonParser): FoodInstanceJsonModel? {
        val _instance = FoodInstanceJsonModel()
        // A parser that has not been started is moved onto its first token.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // A value that is not an object, for instance a JSON null, is skipped and gives null.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(_instance, fieldName, parser)
            // Skips a nested object or array that parseField did not read, such as an unknown
            // field holding an array. The next nextToken then lands on a field name or on the
            // closing brace.
            parser.skipChildren()
        }
        return _instance
    }

    /**
     * Unknown field names match no branch, so those properties keep their defaults.
     */
    override fun parseField(instance: FoodInstanceJsonModel, fieldName: String, parser: JsonParser) {
        if ("amount".equals(fieldName)) {
            // valueAsDouble gives 0.0 for a value it cannot convert, such as null or non-numeric
            // text.
            instance.amount = parser.valueAsDouble
        } else if ("client_id".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null or an object or array value. A
            // number is returned as its text, so 42 becomes "42".
            instance.clientId = parser.getValueAsString(null)
        } else if ("date".equals(fieldName)) {
            // valueAsInt gives 0 for a null or non-numeric value. The same holds for every Int
            // field below.
            instance.date = parser.valueAsInt
        } else if ("deleted".equals(fieldName)) {
            instance.deleted = parser.valueAsInt
        } else if ("eaten".equals(fieldName)) {
            instance.eaten = parser.valueAsInt
        } else if ("eattime".equals(fieldName)) {
            instance.eatTime = parser.valueAsInt
        } else if ("food_id".equals(fieldName)) {
            instance.foodId = parser.getValueAsString(null)
        } else if ("inst_id".equals(fieldName)) {
            instance.instanceId = parser.valueAsInt
        } else if ("portion_id".equals(fieldName)) {
            instance.portionId = parser.valueAsInt
        } else if ("timestamp_edit".equals(fieldName)) {
            instance.timestampEdit = parser.valueAsInt
        } else if ("weight".equals(fieldName)) {
            instance.weight = parser.valueAsDouble
        }
    }

    /**
     * With writeStartAndEnd false, only the fields are written, so a containing mapper can place
     * them inside its own object.
     */
    override fun serialize(`object`: FoodInstanceJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        val amount = `object`.amount
        jsonGenerator.writeFieldName("amount")
        jsonGenerator.writeNumber(amount)

        val clientId = `object`.clientId
        // A null client id leaves the key out instead of writing a JSON null. food_id is handled
        // the same way.
        if (clientId != null) {
            jsonGenerator.writeStringField("client_id", clientId)
        }

        val date = `object`.date
        jsonGenerator.writeFieldName("date")
        jsonGenerator.writeNumber(date)

        val deleted = `object`.deleted
        jsonGenerator.writeFieldName("deleted")
        jsonGenerator.writeNumber(deleted)

        val eaten = `object`.eaten
        jsonGenerator.writeFieldName("eaten")
        jsonGenerator.writeNumber(eaten)

        val eatTime = `object`.eatTime
        jsonGenerator.writeFieldName("eattime")
        jsonGenerator.writeNumber(eatTime)

        val foodId = `object`.foodId
        if (foodId != null) {
            jsonGenerator.writeStringField("food_id", foodId)
        }

        val instanceId = `object`.instanceId
        jsonGenerator.writeFieldName("inst_id")
        jsonGenerator.writeNumber(instanceId)

        val portionId = `object`.portionId
        jsonGenerator.writeFieldName("portion_id")
        jsonGenerator.writeNumber(portionId)

        val timestampEdit = `object`.timestampEdit
        jsonGenerator.writeFieldName("timestamp_edit")
        jsonGenerator.writeNumber(timestampEdit)

        val weight = `object`.weight
        jsonGenerator.writeFieldName("weight")
        jsonGenerator.writeNumber(weight)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
