/*
 * Converts ScheduleEventDetailApiResponse to and from JSON, treating result as a single
 * ScheduleEventJsonModel object rather than a list. parse loops over the top-level fields and
 * passes each value to parseField. There result goes to the shared event mapper, and everything
 * else goes to the BaseApiResponse mapper. serialize writes result only when present, then adds
 * the parent's fields to the same object.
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

class `ScheduleEventDetailApiResponse$$JsonObjectMapper` : JsonMapper<ScheduleEventDetailApiResponse>() {
    companion object {
        private val VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEEVENTJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ScheduleEventJsonModel::class.java)
    }

    private val parentObjectMapper: JsonMapper<BaseApiResponse<ScheduleEventJsonModel>> = 
      LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<ScheduleEventJsonModel>>() {})
    
    override fun parse(jsonParser: JsonParser): ScheduleEventDetailApiResponse? {
        val instance = ScheduleEventDetailApiResponse()
        
        // An unstarted parser is first advanced onto its opening token.
        if(jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        
        // Input that does not start with an object is skipped and yields null.
        if(jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        
        // After parseField, skipChildren passes over any nested value that was left unread before
        // the next field name is read.
        while(jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }
    
    override fun serialize(`object`: ScheduleEventDetailApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if(writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        
        // A null result writes no result field; a present one is written as a complete nested
        // object.
        `object`.result?.let {
            jsonGenerator.writeFieldName("result")
            VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEEVENTJSONMODEL__JSONOBJECTMAPPER.serialize(it, jsonGenerator, true)
        }
        
        parentObjectMapper.serialize(`object`, jsonGenerator, false)
        if(writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
    
    override fun parseField(instance: ScheduleEventDetailApiResponse, fieldName: String, jsonParser: JsonParser) {
        when(fieldName) {
            "result" -> {
                // The element mapper returns null for a non-object value such as "result": null,
                // which leaves the property null.
                instance.result = VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEEVENTJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser)
            }
            else -> parentObjectMapper.parseField(instance, fieldName, jsonParser)
        }
    }
}
