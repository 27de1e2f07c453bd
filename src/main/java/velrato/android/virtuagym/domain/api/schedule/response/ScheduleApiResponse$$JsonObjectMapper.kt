/*
 * Converts ScheduleApiResponse to and from JSON with LoganSquare over a Jackson streaming parser.
 * parse walks the top-level object one field at a time and hands each value to parseField.
 * parseField builds the result list itself and passes every other field to the mapper for
 * BaseApiResponse<ScheduleJsonModel>. serialize writes the result array first, then lets that
 * parent mapper add its fields to the same object, and every list element goes through the shared
 * ScheduleJsonModel mapper in both directions.
 */
package velrato.android.virtuagym.domain.api.schedule.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.virtuagym.domain.model.schedule.ScheduleJsonModel

import app.json.ArrayFieldWriter

class `ScheduleApiResponse$$JsonObjectMapper` : JsonMapper<ScheduleApiResponse>() {
    companion object {
        /**
         * Looked up once and shared by all instances, this converts each element of the result
         * array.
         */
        private val VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ScheduleJsonModel::class.java)
    }

    /**
     * Handles every field other than result, so fields declared on BaseApiResponse are read and
     * written by its mapper.
     */
    private val parentObjectMapper: JsonMapper<BaseApiResponse<ScheduleJsonModel>> = 
      LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<ScheduleJsonModel>>() {})
    
    override fun parse(jsonParser: JsonParser): ScheduleApiResponse? {
        val instance = ScheduleApiResponse()
        
        // A fresh parser has no current token yet, so it is moved onto the first one.
        if(jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        
        // A top-level array or scalar is skipped whole and yields null instead of a response
        // object.
        if(jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        
        // Each pass reads a field name, steps onto its value and lets parseField consume it.
        // skipChildren then skips any object or array that parseField left unread; it does nothing
        // for scalars or values already read to their closing token.
        while(jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }
    
    override fun serialize(`object`: ScheduleApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if(writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        
        `object`.result?.let {
            // ArrayFieldWriter opens the list field, and the closing bracket is written here after
            // the loop, so null elements are left out of the output.
            val listIterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "result", it)
            while(listIterator.hasNext()) {
                val resultElement = listIterator.next() as ScheduleJsonModel?
                if(resultElement != null) {
                    VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEJSONMODEL__JSONOBJECTMAPPER.serialize(resultElement, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        
        // Passing false keeps the parent's fields inside the object opened above instead of
        // starting a nested one.
        parentObjectMapper.serialize(`object`, jsonGenerator, false)
        if(writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
    
    override fun parseField(instance: ScheduleApiResponse, fieldName: String, jsonParser: JsonParser) {
        when(fieldName) {
            "result" -> {
                val results = ArrayList<ScheduleJsonModel>()
                // For example, "result":[{...},{...}] leaves the parser on END_ARRAY with two
                // parsed models, which replace the default empty list.
                if(jsonParser.currentToken == JsonToken.START_ARRAY) {
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        val mappedObject = VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser)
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
