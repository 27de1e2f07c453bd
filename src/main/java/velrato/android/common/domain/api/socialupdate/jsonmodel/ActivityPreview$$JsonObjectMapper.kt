/*
 * Converts ActivityPreview objects to and from JSON objects using a streaming Jackson parser and
 * generator. parse walks an object's keys and calls parseField, with the parser on each value, to
 * copy the known keys into a new instance. serialize writes the fields back under the same keys,
 * and leaves out the nullable strings when they are null.
 */
package velrato.android.common.domain.api.socialupdate.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

class `ActivityPreview$$JsonObjectMapper` : JsonMapper<ActivityPreview>() {
    override fun parse(jp: JsonParser): ActivityPreview? {
        val instance = ActivityPreview()
        // A new parser has no current token yet, so it is moved forward once. A parser already on
        // a value, such as a list element handed over by another mapper, is left where it is.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Any value other than an object, such as a JSON null, returns null. skipChildren steps
        // over an array so the caller stays aligned.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Skips any nested object or array that parseField did not read, such as the value of
            // an unknown key, so the next loop step lands on a key.
            jp.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class) override fun parseField(instance: ActivityPreview,
            fieldName: String,
            jp: JsonParser) {
        if ("act_id" == fieldName) {
            // Jackson converts what it can: 42 or "42" gives 42, while null or non-numeric text
            // gives 0.
            instance.actId = jp.valueAsInt
        } else if ("duration" == fieldName) {
            instance.duration = jp.valueAsInt
        } else if ("name" == fieldName) {
            instance.name = jp.getValueAsString(null)
        } else if ("reps" == fieldName) {
            instance.reps = jp.getValueAsString(null)
        } else if ("steps" == fieldName) {
            instance.steps = jp.valueAsInt
        } else if ("thumb" == fieldName) {
            instance.thumb = jp.getValueAsString(null)
        } else if ("thumb_female" == fieldName) {
            instance.thumbFemale = jp.getValueAsString(null)
        } else if ("type" == fieldName) {
            instance.type = jp.getValueAsString(null)
        }
    }

    @Throws(IOException::class) override fun serialize(`object`: ActivityPreview,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val actId = `object`.actId
        jsonGenerator.writeFieldName("act_id")
        jsonGenerator.writeNumber(actId)
        val duration = `object`.duration
        jsonGenerator.writeFieldName("duration")
        jsonGenerator.writeNumber(duration)
        val name = `object`.name
        if (name != null) {
            jsonGenerator.writeStringField("name", name)
        }
        val reps = `object`.reps
        // reps is non-null in the model, so it is written on every call, while name, thumb,
        // thumbFemale and type are left out when null.
        jsonGenerator.writeStringField("reps", reps)
        val steps = `object`.steps
        jsonGenerator.writeFieldName("steps")
        jsonGenerator.writeNumber(steps)
        val thumb = `object`.thumb
        if (thumb != null) {
            jsonGenerator.writeStringField("thumb", thumb)
        }
        val thumbFemale = `object`.thumbFemale
        if (thumbFemale != null) {
            jsonGenerator.writeStringField("thumb_female", thumbFemale)
        }
        val type = `object`.type
        if (type != null) {
            jsonGenerator.writeStringField("type", type)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
