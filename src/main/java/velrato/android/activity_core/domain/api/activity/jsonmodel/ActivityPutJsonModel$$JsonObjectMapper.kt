/*
 * Maps ActivityPutJsonModel to and from JSON through Jackson's streaming parser and generator,
 * handling only the act_inst_id field.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

/**
 * LoganSquare mapper for [ActivityPutJsonModel].
 */
class `ActivityPutJsonModel$$JsonObjectMapper` : JsonMapper<ActivityPutJsonModel>() {
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): ActivityPutJsonModel? {
        val instance = ActivityPutJsonModel()
        // A fresh parser has no current token yet, so it is advanced once before the object check.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // A non-object value, JSON null included, is skipped whole and yields null instead of an
        // instance.
        if (parser.currentToken !== JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Skips the rest of a nested object or array value so the loop resumes at the next
            // name; for scalars it does nothing.
            parser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ActivityPutJsonModel?, fieldName: String, parser: JsonParser) {
        // Other keys are ignored.
        if ("act_inst_id" == fieldName) {
            instance!!.actInstId = parser.valueAsInt
        }
    }

    @Throws(IOException::class)
    override fun serialize(instance: ActivityPutJsonModel?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        // Passing false lets a caller write the field into an object it already opened.
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        generator.writeFieldName("act_inst_id")
        generator.writeNumber(instance!!.actInstId)
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
