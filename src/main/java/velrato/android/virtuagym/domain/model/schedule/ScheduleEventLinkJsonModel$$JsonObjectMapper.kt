/*
 * Converts ScheduleEventLinkJsonModel to and from JSON for the external_link value of a schedule
 * event. parse and parseField follow the same token walk as the schedule event mapper: check for
 * an object, read each key, advance to its value, store it, then skip any nested value left
 * unread. serialize writes title and url and always writes is_visible_before_booking. It wraps
 * them in braces only when writeStartAndEnd is true.
 */
package velrato.android.virtuagym.domain.model.schedule

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `ScheduleEventLinkJsonModel$$JsonObjectMapper` : JsonMapper<ScheduleEventLinkJsonModel>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ScheduleEventLinkJsonModel? {
        val instance = ScheduleEventLinkJsonModel()

        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }

        // A non-object value returns null, which the schedule event mapper stores as no external
        // link.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()

            parseField(instance, fieldName, jsonParser)
            // Every known key here takes a scalar, so this only has an effect for unknown keys
            // holding an object or array.
            jsonParser.skipChildren()
        }

        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ScheduleEventLinkJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("title" == fieldName) {
            // A JSON null or non-string value leaves these non-null String properties at their
            // current values.
            jsonParser.getValueAsString(null)?.let { instance.title = it }
        } else if ("url" == fieldName) {
            jsonParser.getValueAsString(null)?.let { instance.url = it }
        } else if ("is_visible_before_booking" == fieldName) {
            // A JSON null gives false, and a missing key leaves the false default.
            instance.isVisibleBeforeBooking = jsonParser.getValueAsBoolean()
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ScheduleEventLinkJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // The schedule event mapper calls this with true, since it writes only the field name
        // before calling.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        val tmpTitle = `object`.title
        if (tmpTitle != null) {
            jsonGenerator.writeStringField("title", tmpTitle)
        }

        val tmpUrl = `object`.url
        if (tmpUrl != null) {
            jsonGenerator.writeStringField("url", tmpUrl)
        }

        val tmpIsVisibleBeforeBooking = `object`.isVisibleBeforeBooking
        jsonGenerator.writeFieldName("is_visible_before_booking")
        jsonGenerator.writeBoolean(tmpIsVisibleBeforeBooking)

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
