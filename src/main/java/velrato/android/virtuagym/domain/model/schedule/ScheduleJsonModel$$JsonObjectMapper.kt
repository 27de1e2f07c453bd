/*
 * Reads and writes ScheduleJsonModel as a flat JSON object with the keys deleted, name, order and
 * schedule_id. parse walks the object's fields and hands each value to parseField, while serialize
 * writes the fields back in a fixed order.
 */
package velrato.android.virtuagym.domain.model.schedule

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ScheduleJsonModel$$JsonObjectMapper` : JsonMapper<ScheduleJsonModel>() {

    override fun parse(jp: JsonParser): ScheduleJsonModel? {
        val instance = ScheduleJsonModel()
        // A parser that has not yet been advanced has no current token, so it is moved onto the
        // first one.
        if (jp.getCurrentToken() == null) {
            jp.nextToken()
        }

        // Any value other than an object, such as an array or a scalar, is skipped and yields
        // null.
        if (jp.getCurrentToken() !== JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        } else {
            while (jp.nextToken() !== JsonToken.END_OBJECT) {
                val fieldName = jp.getCurrentName()
                jp.nextToken()
                this.parseField(instance, fieldName, jp)
                // Skips a nested object or array under an unknown key so the loop resumes at the
                // next field name.
                jp.skipChildren()
            }
            return instance
        }
    }

    override fun serialize(`object`: ScheduleJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        val deletedValue = `object`.deleted
        jsonGenerator.writeFieldName("deleted")
        jsonGenerator.writeNumber(deletedValue)
        val nameValue = `object`.name
        if (nameValue != null) {
            jsonGenerator.writeStringField("name", nameValue)
        }

        val orderValue = `object`.order
        jsonGenerator.writeFieldName("order")
        jsonGenerator.writeNumber(orderValue)
        val schedule_idValue = `object`.scheduleId
        jsonGenerator.writeFieldName("schedule_id")
        jsonGenerator.writeNumber(schedule_idValue)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    /**
     * Keys not listed here are ignored and leave the field at its default.
     */
    override fun parseField(instance: ScheduleJsonModel, fieldName: String, jp: JsonParser) {
        when (fieldName) {
            "deleted" -> instance.deleted = jp.getValueAsInt()
            "name" -> instance.name = jp.getValueAsString(null)
            "order" -> instance.order = jp.getValueAsInt()
            "schedule_id" -> instance.scheduleId = jp.getValueAsLong()
        }
    }
}
