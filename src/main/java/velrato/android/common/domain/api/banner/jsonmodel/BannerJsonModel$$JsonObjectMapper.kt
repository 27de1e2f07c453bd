/*
 * Maps BannerJsonModel to and from JSON with LoganSquare, using a Jackson streaming parser and
 * generator. parse creates an instance with default values, walks the current object key by key,
 * and hands each value to parseField. parseField copies recognised keys into the model's
 * properties and ignores all others. serialize writes the properties back under the same
 * snake_case keys and emits valid_from and valid_till only when they are set. Before parse is
 * called, the parser must sit on the object's START_OBJECT token or have no current token yet.
 */
package velrato.android.common.domain.api.banner.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare looks this mapper up by the "$$JsonObjectMapper" class name suffix
@Suppress("DEPRECATION")
class `BannerJsonModel$$JsonObjectMapper` : JsonMapper<BannerJsonModel>() {
    override fun parse(parser: JsonParser): BannerJsonModel? {
        val _instance = BannerJsonModel()
        // A parser that has not read anything has no current token, so one step moves it onto the
        // first token. A parser already positioned inside a larger document is left where it is.
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        // Anything that is not an object, including a JSON null, is skipped whole and produces
        // null instead of a model.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            // This steps from the field name onto its value, which becomes the current token that
            // parseField reads.
            parser.nextToken()
            parseField(_instance, fieldName, parser)
            // Unknown keys can leave the parser on the start of an array or object. This skips to
            // the end of that value, so the next nextToken lands on a field name or on END_OBJECT.
            parser.skipChildren()
        }
        return _instance
    }

    override fun parseField(instance: BannerJsonModel, fieldName: String?, parser: JsonParser) {
        if ("app_link" == fieldName) {
            // getValueAsString(null) returns null for a JSON null or a non-scalar value, in which
            // case the String property keeps its default.
            val s1 = parser.getValueAsString(null)
            if (s1 != null) instance.appLink = s1
        } else if ("app_link_data" == fieldName) {
            val s2 = parser.getValueAsString(null)
            if (s2 != null) instance.appLinkData = s2
        } else if ("club_id" == fieldName) {
            // getValueAsLong converts scalars where it can and returns 0 otherwise. So a JSON null
            // or an unparsable value stores 0 in this field and in the other numeric fields.
            instance.clubId = parser.getValueAsLong()
        } else if ("deleted" == fieldName) {
            instance.deleted = parser.getValueAsInt()
        } else if ("id" == fieldName) {
            instance.id = parser.getValueAsLong()
        } else if ("image" == fieldName) {
            val s3 = parser.getValueAsString(null)
            if (s3 != null) instance.image = s3
        } else if ("link" == fieldName) {
            val s4 = parser.getValueAsString(null)
            if (s4 != null) instance.link = s4
        } else if ("target" == fieldName) {
            instance.target = parser.getValueAsInt()
        } else if ("timestamp_created" == fieldName) {
            instance.timestampCreated = parser.getValueAsLong()
        } else if ("timestamp_edit" == fieldName) {
            instance.timestampEdit = parser.getValueAsLong()
        } else if ("title" == fieldName) {
            val s5 = parser.getValueAsString(null)
            if (s5 != null) instance.title = s5
        } else if ("valid_from" == fieldName) {
            // Checking for VALUE_NULL explicitly keeps a JSON null distinct from 0 for these
            // nullable fields. A missing key also leaves them null, which is the model's default.
            instance.validFrom = if (parser.getCurrentToken() == JsonToken.VALUE_NULL) null else parser.getValueAsLong()
        } else if ("valid_till" == fieldName) {
            instance.validTill = if (parser.getCurrentToken() == JsonToken.VALUE_NULL) null else parser.getValueAsLong()
        }
    }

    /**
     * Passing false for writeStartAndEnd lets a caller write these fields into an object that it
     * has already opened and will close itself.
     */
    override fun serialize(`object`: BannerJsonModel, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        val appLink = `object`.appLink
        // The string properties are never null, so these string keys are always written.
        generator.writeStringField("app_link", appLink)
        val appLinkData = `object`.appLinkData
        generator.writeStringField("app_link_data", appLinkData)
        generator.writeFieldName("club_id")
        generator.writeNumber(`object`.clubId)
        generator.writeFieldName("deleted")
        generator.writeNumber(`object`.deleted)
        generator.writeFieldName("id")
        generator.writeNumber(`object`.id)
        val image = `object`.image
        generator.writeStringField("image", image)
        val link = `object`.link
        generator.writeStringField("link", link)
        generator.writeFieldName("target")
        generator.writeNumber(`object`.target)
        generator.writeFieldName("timestamp_created")
        generator.writeNumber(`object`.timestampCreated)
        generator.writeFieldName("timestamp_edit")
        generator.writeNumber(`object`.timestampEdit)
        val title = `object`.title
        generator.writeStringField("title", title)
        val validFrom = `object`.validFrom
        // An unset bound is left out instead of being written as null. Either way, parsing the
        // output gives null again.
        if (validFrom != null) {
            generator.writeFieldName("valid_from")
            generator.writeNumber(validFrom.toLong())
        }
        val validTill = `object`.validTill
        if (validTill != null) {
            generator.writeFieldName("valid_till")
            generator.writeNumber(validTill.toLong())
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
