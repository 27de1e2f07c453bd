/*
 * Reads and writes the four status fields of a BaseApiResponse as JSON for LoganSquare, using
 * Jackson's streaming parser and generator. parse walks one JSON object token by token and hands
 * each field to parseField, which copies known keys and ignores the rest. serialize writes those
 * same keys back. The constructor also resolves a mapper for the model type parameter.
 */
package velrato.android.common.data.api.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.bluelinelabs.logansquare.util.SimpleArrayMap
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// Ignore an 'unchecked cast' warning for this class.
@Suppress("UNCHECKED_CAST", "RedundantSuppression")
class `BaseApiResponse$$JsonObjectMapper`<JsonModelType> : JsonMapper<BaseApiResponse<JsonModelType>> {
    private val jsonModelTypeMapper: JsonMapper<JsonModelType>

    constructor(typeBase: ParameterizedType<*>, typeApi: ParameterizedType<*>, additionalMappersMap: SimpleArrayMap<ParameterizedType<*>, JsonMapper<*>>) {
        // Registers this mapper under the base type before resolving the model type's mapper, so a
        // lookup that reaches the same parameterized type again finds this instance in the map.
        additionalMappersMap.put(typeBase, this)
        jsonModelTypeMapper = LoganSquare.mapperFor(typeApi, additionalMappersMap) as JsonMapper<JsonModelType>
    }

    override fun parse(jsonParser: JsonParser): BaseApiResponse<JsonModelType>? {
        val instance = BaseApiResponse<JsonModelType>()

        // A fresh parser has no current token yet, so it advances once onto the first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }

        // Anything other than an object, such as an array or a scalar, is skipped whole and yields
        // null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()

            parseField(instance, fieldName, jsonParser)
            // When the value was an object or array, this moves past its closing token so the next
            // loop step reads the following field name.
            jsonParser.skipChildren()
        }

        return instance
    }

    override fun parseField(baseApiResponse: BaseApiResponse<JsonModelType>, fieldName: String?, jsonParser: JsonParser) {
        when (fieldName) {
            "result_count" -> baseApiResponse.result_count = jsonParser.getValueAsLong()
            "statuscode" -> baseApiResponse.statuscode = jsonParser.getValueAsInt()
            "statusmessage" -> baseApiResponse.statusmessage = jsonParser.getValueAsString(null)
            "timestamp" -> baseApiResponse.timestamp = jsonParser.getValueAsLong()
        }
    }

    override fun serialize(baseApiResponse: BaseApiResponse<JsonModelType>, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With false, only the fields are written, for a caller that opens and closes the
        // enclosing object itself.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        val _resultCount = baseApiResponse.result_count
        jsonGenerator.writeFieldName("result_count")
        jsonGenerator.writeNumber(_resultCount)
        val _statuscode = baseApiResponse.statuscode
        jsonGenerator.writeFieldName("statuscode")
        jsonGenerator.writeNumber(_statuscode)
        // A null status message is left out, while the three numeric fields are always written.
        if (baseApiResponse.statusmessage != null) {
            jsonGenerator.writeStringField("statusmessage", baseApiResponse.statusmessage)
        }
        val _timestamp = baseApiResponse.timestamp
        jsonGenerator.writeFieldName("timestamp")
        jsonGenerator.writeNumber(_timestamp)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
