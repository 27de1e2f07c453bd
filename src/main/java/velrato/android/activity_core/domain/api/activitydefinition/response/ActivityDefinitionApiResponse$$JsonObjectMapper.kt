/*
 * Reads and writes ActivityDefinitionApiResponse JSON for LoganSquare, handling the result array
 * itself and passing every other field to the mapper of the generic BaseApiResponse parent. parse
 * walks the object's fields and hands each one to parseField. serialize writes the result array
 * first and then lets the parent mapper add its own fields inside the same object.
 */
package velrato.android.activity_core.domain.api.activitydefinition.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.common.data.api.response.BaseApiResponse
import app.json.ArrayFieldWriter

// LoganSquare looks this mapper up by its class name
public class `ActivityDefinitionApiResponse$$JsonObjectMapper` : JsonMapper<ActivityDefinitionApiResponse>() {
    private companion object {
        private val activityDefinitionJsonModelMapper = LoganSquare.mapperFor(
            ActivityDefinitionJsonModel::class.java
        )
    }

    /**
     * Obtained through a ParameterizedType so that the generic element type is kept; it handles
     * every field except result, in both directions.
     */
    private val parentObjectMapper = LoganSquare.mapperFor<BaseApiResponse<ActivityDefinitionJsonModel>>(object :
        ParameterizedType<BaseApiResponse<ActivityDefinitionJsonModel>>() {})

    override fun parse(jp: JsonParser): ActivityDefinitionApiResponse? {
        val instance = ActivityDefinitionApiResponse()
        // A parser that has not been advanced yet has no current token, so step to the first one.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Input that is not an object, such as null or an array, is skipped whole and yields null.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Steps over any nested value that parseField left unread, so the loop resumes at the
            // next field name.
            jp.skipChildren()
        }
        return instance
    }

    public override fun parseField(instance: ActivityDefinitionApiResponse, fieldName: String?, jp: JsonParser) {
        if ("result" == fieldName) {
            // A null or non-array value gives an empty list rather than null, so {"result": null}
            // leaves results empty.
            if (jp.currentToken == JsonToken.START_ARRAY) {
                val list = ArrayList<ActivityDefinitionJsonModel>()
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    val item = activityDefinitionJsonModelMapper.parse(jp)
                    list.add(item)
                }
                instance.results = list
            } else {
                instance.results = ArrayList()
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp)
        }
    }

    override fun serialize(
        activityDefinitionApiResponse: ActivityDefinitionApiResponse,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val results = activityDefinitionApiResponse.results
        if (results != null) {
            val it: MutableIterator<ActivityDefinitionJsonModel?> = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "result", results)
            while (it.hasNext()) {
                val next = it.next()
                // Null entries are left out of the output array.
                if (next != null) {
                    activityDefinitionJsonModelMapper.serialize(next, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        // Passing false keeps the parent mapper from writing its own braces, so its fields land
        // inside this object.
        parentObjectMapper.serialize(activityDefinitionApiResponse, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
