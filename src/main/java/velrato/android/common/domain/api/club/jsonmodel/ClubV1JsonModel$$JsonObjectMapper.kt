/*
 * Converts ClubV1JsonModel to and from JSON under the LoganSquare mapper contract, using Jackson
 * streaming tokens. parse checks that the parser is on an object and walks its keys. For each key
 * it moves onto the value and passes it to parseField, which sets the matching property; nested
 * location, opening period and service values go to the child mappers held in the companion
 * object. serialize writes string and object properties only when they are non-null, but always
 * writes club_id, portal_group_id and timestamp_edit, with all keys in alphabetical order. Both
 * directions work on the parser or generator the caller passes, which must already be positioned
 * at this object.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import app.json.ArrayFieldWriter

class `ClubV1JsonModel$$JsonObjectMapper` : JsonMapper<ClubV1JsonModel>() {

    /**
     * The three child mappers are looked up once, when this class is loaded, and every parse and
     * serialize call shares them.
     */
    companion object {
        private val openingPeriodMapper = LoganSquare.mapperFor(ClubOpeningPeriodJsonModel::class.java)
        private val locationMapper = LoganSquare.mapperFor(ClubLocationJsonModel::class.java)
        private val serviceMapper = LoganSquare.mapperFor(ClubServiceJsonModel::class.java)
    }

    /**
     * Returns null instead of throwing when the current value is not an object, for example a JSON
     * null or a string where the club should be; that value is skipped first.
     */
    override fun parse(jp: JsonParser): ClubV1JsonModel? {
        val instance = ClubV1JsonModel()
        // A fresh parser has no current token yet, so it is advanced once. A parent mapper calls
        // in with the parser already on START_OBJECT, and then this step is skipped.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken != JsonToken.START_OBJECT) {
            // On a scalar, skipChildren does nothing; on an array it moves to the matching
            // END_ARRAY, so the caller's stream stays aligned.
            jp.skipChildren()
            return null
        }
        // Each pass starts on a FIELD_NAME token. currentName reads the key, and the nextToken
        // below moves onto that key's value.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // skipChildren passes over any object or array that parseField left unread, such as
            // the value of an unknown key. The next pass then lands on the next FIELD_NAME or on
            // END_OBJECT. When a nested mapper has already read an object, the parser sits on its
            // END_OBJECT and this call does nothing.
            jp.skipChildren()
        }
        return instance
    }

    /**
     * Unknown keys fall through the when and are ignored. A JSON null stores null into the
     * nullable properties and leaves the non-null ones at their defaults.
     */
    override fun parseField(obj: ClubV1JsonModel, fieldName: String?, jp: JsonParser) {
        // The Int and Long fields use Jackson coercion: a string value "12" yields 12, and a null
        // or non-numeric value yields 0 rather than an error.
        when {
            "accent_color" == fieldName -> obj.accent_color = jp.getValueAsString(null)
            "android_application_id" == fieldName -> jp.getValueAsString(null)?.let { obj.android_application_id = it }
            "background" == fieldName -> obj.background = jp.getValueAsString(null)
            "city" == fieldName -> obj.city = jp.getValueAsString(null)
            "club_id" == fieldName -> obj.club_id = jp.valueAsInt
            "club_info_cover_image" == fieldName -> obj.club_info_cover_image = jp.getValueAsString(null)
            "club_info_link" == fieldName -> obj.club_info_link = jp.getValueAsString(null)
            "color" == fieldName -> obj.color = jp.getValueAsString(null)
            "country_code" == fieldName -> jp.getValueAsString(null)?.let { obj.country_code = it }
            "description" == fieldName -> obj.description = jp.getValueAsString(null)
            "domain" == fieldName -> jp.getValueAsString(null)?.let { obj.domain = it }
            "email" == fieldName -> obj.email = jp.getValueAsString(null)
            "fb_page" == fieldName -> obj.fb_page = jp.getValueAsString(null)
            "formatted_address" == fieldName -> jp.getValueAsString(null)?.let { obj.formatted_address = it }
            "gps_location" == fieldName -> obj.gps_location = locationMapper.parse(jp)
            "gradient_dark" == fieldName -> obj.gradient_dark = jp.getValueAsString(null)
            "gradient_light" == fieldName -> obj.gradient_light = jp.getValueAsString(null)
            "ios_app_id" == fieldName -> jp.getValueAsString(null)?.let { obj.ios_app_id = it }
            "lang" == fieldName -> jp.getValueAsString(null)?.let { obj.lang = it }
            "logo" == fieldName -> obj.logo = jp.getValueAsString(null)
            "name" == fieldName -> jp.getValueAsString(null)?.let { obj.name = it }
            "opening_notes" == fieldName -> obj.opening_notes = jp.getValueAsString(null)
            "opening_periods" == fieldName -> {
                // Any value that is not an array, such as null or a single object, sets the list
                // to null, and skipChildren in parse then skips an object. An empty array "[]"
                // gives an empty list, not null.
                if (jp.currentToken == JsonToken.START_ARRAY) {
                    val collection = ArrayList<ClubOpeningPeriodJsonModel>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        // Each pass advances to the next element's first token before handing it
                        // to the child mapper; reaching END_ARRAY ends the loop.
                        collection.add(openingPeriodMapper.parse(jp))
                    }
                    obj.opening_periods = collection
                } else {
                    obj.opening_periods = null
                }
            }
            "phone" == fieldName -> obj.phone = jp.getValueAsString(null)
            "portal_group_id" == fieldName -> obj.portal_group_id = jp.valueAsInt
            "print_logo" == fieldName -> obj.print_logo = jp.getValueAsString(null)
            "pro_link" == fieldName -> obj.pro_link = jp.getValueAsString(null)
            "services" == fieldName -> {
                // Follows the same rule as opening_periods: only an array gives a list, and any
                // other value stores null.
                if (jp.currentToken == JsonToken.START_ARRAY) {
                    val collection = ArrayList<ClubServiceJsonModel>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        collection.add(serviceMapper.parse(jp))
                    }
                    obj.services = collection
                } else {
                    obj.services = null
                }
            }
            "street_name" == fieldName -> jp.getValueAsString(null)?.let { obj.street_name = it }
            "timestamp_edit" == fieldName -> obj.timestamp_edit = jp.valueAsLong
            "url_id" == fieldName -> jp.getValueAsString(null)?.let { obj.url_id = it }
            "website" == fieldName -> obj.website = jp.getValueAsString(null)
            "zipcode" == fieldName -> obj.zipcode = jp.getValueAsString(null)
        }
    }

    /**
     * Passing false for writeStartAndEnd lets a caller that has already opened an object add these
     * fields into it without nested braces.
     */
    override fun serialize(obj: ClubV1JsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (obj.accent_color != null) {
            jsonGenerator.writeStringField("accent_color", obj.accent_color)
        }
        if (obj.android_application_id != null) {
            jsonGenerator.writeStringField("android_application_id", obj.android_application_id)
        }
        if (obj.background != null) {
            jsonGenerator.writeStringField("background", obj.background)
        }
        if (obj.city != null) {
            jsonGenerator.writeStringField("city", obj.city)
        }
        // club_id is a non-null Int, so it is always written; an unset model yields "club_id":0.
        jsonGenerator.writeFieldName("club_id")
        jsonGenerator.writeNumber(obj.club_id)
        if (obj.club_info_cover_image != null) {
            jsonGenerator.writeStringField("club_info_cover_image", obj.club_info_cover_image)
        }
        if (obj.club_info_link != null) {
            jsonGenerator.writeStringField("club_info_link", obj.club_info_link)
        }
        if (obj.color != null) {
            jsonGenerator.writeStringField("color", obj.color)
        }
        if (obj.country_code != null) {
            jsonGenerator.writeStringField("country_code", obj.country_code)
        }
        if (obj.description != null) {
            jsonGenerator.writeStringField("description", obj.description)
        }
        if (obj.domain != null) {
            jsonGenerator.writeStringField("domain", obj.domain)
        }
        if (obj.email != null) {
            jsonGenerator.writeStringField("email", obj.email)
        }
        if (obj.fb_page != null) {
            jsonGenerator.writeStringField("fb_page", obj.fb_page)
        }
        if (obj.formatted_address != null) {
            jsonGenerator.writeStringField("formatted_address", obj.formatted_address)
        }
        if (obj.gps_location != null) {
            jsonGenerator.writeFieldName("gps_location")
            // Passing true makes the location mapper wrap its fields in its own braces after the
            // field name.
            locationMapper.serialize(obj.gps_location, jsonGenerator, true)
        }
        if (obj.gradient_dark != null) {
            jsonGenerator.writeStringField("gradient_dark", obj.gradient_dark)
        }
        if (obj.gradient_light != null) {
            jsonGenerator.writeStringField("gradient_light", obj.gradient_light)
        }
        if (obj.ios_app_id != null) {
            jsonGenerator.writeStringField("ios_app_id", obj.ios_app_id)
        }
        if (obj.lang != null) {
            jsonGenerator.writeStringField("lang", obj.lang)
        }
        if (obj.logo != null) {
            jsonGenerator.writeStringField("logo", obj.logo)
        }
        if (obj.name != null) {
            jsonGenerator.writeStringField("name", obj.name)
        }
        if (obj.opening_notes != null) {
            jsonGenerator.writeStringField("opening_notes", obj.opening_notes)
        }
        // The property is copied into a local so the null check can smart-cast it, since a mutable
        // property cannot be smart-cast.
        val opening_periods = obj.opening_periods
        if (opening_periods != null) {
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "opening_periods", opening_periods)
            while (iterator.hasNext()) {
                val nextModel = iterator.next() as ClubOpeningPeriodJsonModel?
                if (nextModel != null) {
                    openingPeriodMapper.serialize(nextModel, jsonGenerator, true)
                }
            }
            // Closes the opening_periods array after its last element.
            jsonGenerator.writeEndArray()
        }
        if (obj.phone != null) {
            jsonGenerator.writeStringField("phone", obj.phone)
        }
        // portal_group_id is written unconditionally, as 0 when unset.
        jsonGenerator.writeFieldName("portal_group_id")
        jsonGenerator.writeNumber(obj.portal_group_id)
        if (obj.print_logo != null) {
            jsonGenerator.writeStringField("print_logo", obj.print_logo)
        }
        if (obj.pro_link != null) {
            jsonGenerator.writeStringField("pro_link", obj.pro_link)
        }
        val services = obj.services
        if (services != null) {
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "services", services)
            while (iterator.hasNext()) {
                val nextModel = iterator.next() as ClubServiceJsonModel?
                if (nextModel != null) {
                    serviceMapper.serialize(nextModel, jsonGenerator, true)
                }
            }
            // Closes the services array after its last element.
            jsonGenerator.writeEndArray()
        }
        if (obj.street_name != null) {
            jsonGenerator.writeStringField("street_name", obj.street_name)
        }
        jsonGenerator.writeFieldName("timestamp_edit")
        // timestamp_edit is always written, as 0 when never set.
        jsonGenerator.writeNumber(obj.timestamp_edit)
        if (obj.url_id != null) {
            jsonGenerator.writeStringField("url_id", obj.url_id)
        }
        if (obj.website != null) {
            jsonGenerator.writeStringField("website", obj.website)
        }
        if (obj.zipcode != null) {
            jsonGenerator.writeStringField("zipcode", obj.zipcode)
        }
        // Matches the writeStartObject at the top, so braces are written for both or neither.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
