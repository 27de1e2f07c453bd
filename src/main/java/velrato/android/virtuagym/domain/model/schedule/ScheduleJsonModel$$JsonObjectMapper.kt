package velrato.android.virtuagym.domain.model.schedule

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * Maps ScheduleJsonModel to and from JSON; fields with unknown names are skipped in parseField.
 */
class `ScheduleJsonModel$$JsonObjectMapper` : JsonMapper<ScheduleJsonModel>() {

    override fun parse(jp: JsonParser): ScheduleJsonModel? {
        val instance = ScheduleJsonModel()
        // When no token is current yet, advance once so the first token can be checked.
        if (jp.f() == null) {
            jp.z()
        }

        // Input that does not start with an object is skipped as a whole and yields null rather
        // than an empty model.
        if (jp.f() !== JsonToken.START_OBJECT) {
            jp.A()
            return null
        } else {
            // Each pass reads a field name, steps to its value, fills the field, then skips any
            // nested value the field did not consume.
            while (jp.z() !== JsonToken.END_OBJECT) {
                val fieldName = jp.e()
                jp.z()
                this.parseField(instance, fieldName, jp)
                jp.A()
            }
            return instance
        }
    }

    /**
     * writeStartAndEnd is false when the caller has already opened the enclosing object.
     */
    override fun serialize(`object`: ScheduleJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }

        val deletedValue = `object`.deleted
        jsonGenerator.d("deleted")
        jsonGenerator.h(deletedValue)
        val nameValue = `object`.name
        // Name is left out of the output when null; the other fields are always written.
        if (nameValue != null) {
            jsonGenerator.p("name", nameValue)
        }

        val orderValue = `object`.order
        jsonGenerator.d("order")
        jsonGenerator.h(orderValue)
        val schedule_idValue = `object`.scheduleId
        jsonGenerator.d("schedule_id")
        jsonGenerator.j(schedule_idValue)
        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }

    override fun parseField(instance: ScheduleJsonModel, fieldName: String, jp: JsonParser) {
        when (fieldName) {
            "deleted" -> instance.deleted = jp.t()
            "name" -> instance.name = jp.x(null)
            "order" -> instance.order = jp.t()
            "schedule_id" -> instance.scheduleId = jp.v()
        }
    }
}
