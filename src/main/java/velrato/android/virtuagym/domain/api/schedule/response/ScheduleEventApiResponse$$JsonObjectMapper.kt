/*
 * Converts ScheduleEventApiResponse to and from JSON through LoganSquare and Jackson's streaming
 * API. parse reads the top-level object field by field and sends each value to parseField. There
 * the result array is turned into ScheduleEventJsonModel items, and every other field is delegated
 * to the BaseApiResponse<ScheduleEventJsonModel> mapper. serialize emits the result array and then
 * appends the parent's fields to the same JSON object.
 */
package velrato.android.virtuagym.domain.api.schedule.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel

import app.json.ArrayFieldWriter

class `ScheduleEventApiResponse$$JsonObjectMapper` : JsonMapper<ScheduleEventApiResponse>() {
    companion object {
        /**
         * Resolved once per class and reused for every element of the result array, when reading
         * and when writing.
         */
        private val VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEEVENTJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ScheduleEventJsonModel::class.java)
    }

    /**
     * Covers all fields except result, keeping fields that belong to BaseApiResponse in one place.
     */
    private val parentObjectMapper: JsonMapper<BaseApiResponse<ScheduleEventJsonModel>> = 
      LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<ScheduleEventJsonModel>>() {})
    
    override fun parse(jsonParser: JsonParser): ScheduleEventApiResponse? {
        val instance = ScheduleEventApiResponse()
        
        // Moves an unstarted parser onto its first token so the START_OBJECT check below sees real
        // input.
        if(jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        
        // Any top-level value that is not an object is skipped completely and produces null.
        if(jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        
        // The loop stops at the object's END_OBJECT. The trailing skipChildren passes over nested
        // values that parseField did not consume, such as objects the parent mapper ignores.
        while(jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }
    
    override fun serialize(`object`: ScheduleEventApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if(writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        
        `object`.result?.let {
            // The helper writes the field and opens the array, the loop writes non-null elements
            // only, and writeEndArray closes it here.
            val listIterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "result", it)
            while(listIterator.hasNext()) {
                val resultElement = listIterator.next() as ScheduleEventJsonModel?
                if(resultElement != null) {
                    VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEEVENTJSONMODEL__JSONOBJECTMAPPER.serialize(resultElement, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        
        // With false the parent writes only its fields, not braces, so everything stays in one
        // JSON object.
        parentObjectMapper.serialize(`object`, jsonGenerator, false)
        if(writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
    
    override fun parseField(instance: ScheduleEventApiResponse, fieldName: String, jsonParser: JsonParser) {
        when(fieldName) {
            "result" -> {
                val results = ArrayList<ScheduleEventJsonModel>()
                // For example, "result":[] gives an empty list, and "result":[{...}] gives one
                // parsed event. Each element parse ends on that element's END_OBJECT, so nextToken
                // reaches the next element or END_ARRAY.
                if(jsonParser.currentToken == JsonToken.START_ARRAY) {
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        val mappedObject = VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEEVENTJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser)
                        results.add(mappedObject)
                    }
                    instance.result = results
                } else {
                    // the non-null list property does not accept a missing array
                    throw NullPointerException("<set-?>")
                }
            }
            else -> parentObjectMapper.parseField(instance, fieldName, jsonParser)
        }
    }
}
