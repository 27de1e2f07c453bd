/*
 * Converts ClubV0JsonModel to and from JSON for LoganSquare, using a streaming Jackson JsonParser
 * and JsonGenerator. parse moves through one JSON object key by key and passes each value to
 * parseField. parseField matches the key and stores the value on the instance. Nested objects and
 * list elements are handed to the mappers for their own types, which the companion object holds.
 * serialize writes the same keys back: it leaves out null references but always writes the
 * non-nullable numbers and booleans. parse must start with the parser on, or just before, the
 * START_OBJECT token, and parseField expects the parser to sit on the value token of its key.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import app.json.ArrayFieldWriter

/**
 * Holds no state of its own, so one instance can serve any number of parse and serialize calls.
 * All nested work goes through the shared mappers in the companion object.
 */
class `ClubV0JsonModel$$JsonObjectMapper` : JsonMapper<ClubV0JsonModel>() {
    companion object {
        /**
         * Each nested mapper is looked up once, when the class loads, and then shared by every
         * parse and serialize call. Both directions use the same mapper for a given key, so the
         * nested format is the same whether it is read or written.
         */
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_COACHMEMBERSHIPJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CoachMembershipJsonModel::class.java)
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBFEATUREJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubFeatureJsonModel::class.java)
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBOPENINGPERIODJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubOpeningPeriodJsonModel::class.java)
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSUBSCRIBEDCONTENTJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubSubscribedContentJsonModel::class.java)
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBLOCATIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubLocationJsonModel::class.java)
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubServiceJsonModel::class.java)
    }

    /**
     * Returns a new ClubV0JsonModel for each call. Keys missing from the JSON keep whatever value
     * the no-argument constructor gave them. Input that is not an object returns null instead of
     * throwing.
     */
    public override fun parse(jp: JsonParser): ClubV0JsonModel? {
        val instance = ClubV0JsonModel()
        // A fresh parser has no current token, so it must move forward once. For example, on a
        // parser over "{...}" the current token starts as null and nextToken puts it on
        // START_OBJECT.
        if (jp.getCurrentToken() == null) {
            jp.nextToken()
        }
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            // When the current token is START_ARRAY, this skips to the matching END_ARRAY, so the
            // caller finds the whole rejected value used up. On a scalar token it does nothing.
            jp.skipChildren()
            return null
        }
        // Each pass starts on a FIELD_NAME token, reads the key, and then moves one token forward.
        // This leaves the parser on the value, which is the position parseField expects.
        while (jp.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Suppose parseField did not know the key and the value is an object or array. This
            // skips its contents, so the next nextToken lands on the following key and not inside
            // the unknown value. If parseField already read a container, the parser sits on that
            // container's end token, and this call does nothing.
            jp.skipChildren()
        }
        return instance
    }

    /**
     * Keys it does not know fall through every branch and leave the instance unchanged. The
     * instance!! calls throw if instance is null, but only when the key matches one of the
     * branches.
     */
    public override fun parseField(instance: ClubV0JsonModel?, fieldName: String?, jp: JsonParser) {
        if ("accent_color".equals(fieldName)) {
            // getValueAsString(null) stores null for a JSON null, so an explicit null clears the
            // field. A number value is stored as its text, for example 12 becomes "12".
            instance!!.accent_color = jp.getValueAsString(null)
        } else if ("affiliate_shop_link".equals(fieldName)) {
            instance!!.affiliate_shop_link = jp.getValueAsString(null)
        } else if ("android_application_id".equals(fieldName)) {
            // Here a JSON null leaves the field at its current value instead of setting it to
            // null. The same guard is used for country_code, domain, formatted_address,
            // ios_app_id, lang, name, street_name and url_id.
            jp.getValueAsString(null)?.let { instance!!.android_application_id = it }
        } else if ("background".equals(fieldName)) {
            instance!!.background = jp.getValueAsString(null)
        } else if ("city".equals(fieldName)) {
            instance!!.city = jp.getValueAsString(null)
        } else if ("classes_link".equals(fieldName)) {
            instance!!.classes_link = jp.getValueAsString(null)
        } else if ("club_info_cover_image".equals(fieldName)) {
            instance!!.club_info_cover_image = jp.getValueAsString(null)
        } else if ("club_info_link".equals(fieldName)) {
            instance!!.club_info_link = jp.getValueAsString(null)
        } else if ("coach_app_membership".equals(fieldName)) {
            // The nested mapper is called with the parser on the value token. A null result leaves
            // coach_app_membership as it was.
            VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_COACHMEMBERSHIPJSONMODEL__JSONOBJECTMAPPER.parse(jp)?.let { instance!!.coach_app_membership = it }
        } else if ("color".equals(fieldName)) {
            instance!!.color = jp.getValueAsString(null)
        } else if ("country_code".equals(fieldName)) {
            jp.getValueAsString(null)?.let { instance!!.country_code = it }
        } else if ("currency_sign".equals(fieldName)) {
            instance!!.currency_sign = jp.getValueAsString(null)
        } else if ("description".equals(fieldName)) {
            instance!!.description = jp.getValueAsString(null)
        } else if ("domain".equals(fieldName)) {
            jp.getValueAsString(null)?.let { instance!!.domain = it }
        } else if ("email".equals(fieldName)) {
            instance!!.email = jp.getValueAsString(null)
        } else if ("enabled_devices".equals(fieldName)) {
            // The loop adds one entry for each element up to END_ARRAY. A JSON null element is
            // added as a null entry, which serialize later skips.
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection= ArrayList<String>()
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    val collectionElement = jp.getValueAsString(null)
                    collection.add(collectionElement)
                }
                instance!!.enabled_devices = collection
            } else {
                // A value that is not an array, including JSON null, becomes an empty list and not
                // null.
                instance!!.enabled_devices = ArrayList()
            }
        } else if ("fb_page".equals(fieldName)) {
            instance!!.fb_page = jp.getValueAsString(null)
        } else if ("features".equals(fieldName)) {
            // Unlike the list keys, features is read as a single nested object through its own
            // mapper. A null result keeps the existing value.
            VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBFEATUREJSONMODEL__JSONOBJECTMAPPER.parse(jp)?.let { instance!!.features = it }
        } else if ("formatted_address".equals(fieldName)) {
            jp.getValueAsString(null)?.let { instance!!.formatted_address = it }
        } else if ("is_freemium_coaching".equals(fieldName)) {
            // The JSON key is is_freemium_coaching, but the field is freemium_coaching, and
            // serialize writes the same key back. JSON true and false map directly, and a JSON
            // null gives false.
            instance!!.freemium_coaching = jp.getValueAsBoolean()
        } else if ("gps_location".equals(fieldName)) {
            VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBLOCATIONJSONMODEL__JSONOBJECTMAPPER.parse(jp)?.let { instance!!.gps_location = it }
        } else if ("gradient_dark".equals(fieldName)) {
            instance!!.gradient_dark = jp.getValueAsString(null)
        } else if ("gradient_light".equals(fieldName)) {
            instance!!.gradient_light = jp.getValueAsString(null)
        } else if ("id".equals(fieldName)) {
            // getValueAsInt gives 0 for a JSON null. A numeric string also converts, so "42" is
            // stored as 42.
            instance!!.id = jp.getValueAsInt()
        } else if ("ios_app_id".equals(fieldName)) {
            jp.getValueAsString(null)?.let { instance!!.ios_app_id = it }
        } else if ("lang".equals(fieldName)) {
            jp.getValueAsString(null)?.let { instance!!.lang = it }
        } else if ("logo".equals(fieldName)) {
            instance!!.logo = jp.getValueAsString(null)
        } else if ("name".equals(fieldName)) {
            jp.getValueAsString(null)?.let { instance!!.name = it }
        } else if ("is_nonfitness".equals(fieldName)) {
            // The JSON key is_nonfitness maps to the field nonfitness. It follows the same boolean
            // conversion as is_freemium_coaching.
            instance!!.nonfitness = jp.getValueAsBoolean()
        } else if ("opening_notes".equals(fieldName)) {
            instance!!.opening_notes = jp.getValueAsString(null)
        } else if ("opening_periods".equals(fieldName)) {
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection= ArrayList<ClubOpeningPeriodJsonModel>()
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    // Each element is handed to the opening period mapper with the parser on that
                    // element's first token. Whatever the mapper returns is added to the list,
                    // including null.
                    val collectionElement = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBOPENINGPERIODJSONMODEL__JSONOBJECTMAPPER.parse(jp)
                    collection.add(collectionElement)
                }
                instance!!.opening_periods = collection
            } else {
                instance!!.opening_periods = ArrayList()
            }
        } else if ("phone".equals(fieldName)) {
            instance!!.phone = jp.getValueAsString(null)
        } else if ("portal_group_id".equals(fieldName)) {
            // Like id, a JSON null or a value that cannot be converted here stores 0.
            instance!!.portal_group_id = jp.getValueAsInt()
        } else if ("print_logo".equals(fieldName)) {
            instance!!.print_logo = jp.getValueAsString(null)
        } else if ("pro_link".equals(fieldName)) {
            instance!!.pro_link = jp.getValueAsString(null)
        } else if ("services".equals(fieldName)) {
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection= ArrayList<ClubServiceJsonModel>()
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    // Follows the same element-by-element pattern as opening_periods, using the
                    // service mapper. A non-array value likewise gives an empty list.
                    val collectionElement = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER.parse(jp)
                    collection.add(collectionElement)
                }
                instance!!.services = collection
            } else {
                instance!!.services = ArrayList()
            }
        } else if ("street_name".equals(fieldName)) {
            jp.getValueAsString(null)?.let { instance!!.street_name = it }
        } else if ("subscribed_content".equals(fieldName)) {
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection= ArrayList<ClubSubscribedContentJsonModel>()
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    // Each subscribed content element goes through its own mapper, and whatever
                    // comes back is added to the list unchanged.
                    val collectionElement = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSUBSCRIBEDCONTENTJSONMODEL__JSONOBJECTMAPPER.parse(jp)
                    collection.add(collectionElement)
                }
                instance!!.subscribed_content = collection
            } else {
                instance!!.subscribed_content = ArrayList()
            }
        } else if ("superclub_id".equals(fieldName)) {
            // The null check keeps a JSON null as null, because getValueAsLong would turn it into
            // 0. For example, null stays null and 7 becomes 7L.
            instance!!.superclub_id = if (jp.getCurrentToken() === JsonToken.VALUE_NULL) null else jp.getValueAsLong()
        } else if ("timestamp_edit".equals(fieldName)) {
            // timestamp_edit has no null check, so a JSON null stores 0.
            instance!!.timestamp_edit = jp.getValueAsLong()
        } else if ("url_id".equals(fieldName)) {
            jp.getValueAsString(null)?.let { instance!!.url_id = it }
        } else if ("website".equals(fieldName)) {
            instance!!.website = jp.getValueAsString(null)
        } else if ("zipcode".equals(fieldName)) {
            instance!!.zipcode = jp.getValueAsString(null)
        }
    }

    /**
     * With writeStartAndEnd set to false, only the fields are written. This lets a caller add them
     * to an object it has already opened and will close itself.
     */
    public override fun serialize(instance: ClubV0JsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        
        // Null strings are left out entirely and not written as JSON null. Reading the output back
        // therefore leaves those fields at their constructor defaults.
        if (instance!!.accent_color != null) {
            jsonGenerator.writeStringField("accent_color", instance!!.accent_color)
        }
        
        if (instance!!.affiliate_shop_link != null) {
            jsonGenerator.writeStringField("affiliate_shop_link", instance!!.affiliate_shop_link)
        }
        
        if (instance!!.android_application_id != null) {
            jsonGenerator.writeStringField("android_application_id", instance!!.android_application_id)
        }
        
        if (instance!!.background != null) {
            jsonGenerator.writeStringField("background", instance!!.background)
        }
        
        if (instance!!.city != null) {
            jsonGenerator.writeStringField("city", instance!!.city)
        }
        
        if (instance!!.classes_link != null) {
            jsonGenerator.writeStringField("classes_link", instance!!.classes_link)
        }
        
        if (instance!!.club_info_cover_image != null) {
            jsonGenerator.writeStringField("club_info_cover_image", instance!!.club_info_cover_image)
        }
        
        if (instance!!.club_info_link != null) {
            jsonGenerator.writeStringField("club_info_link", instance!!.club_info_link)
        }
        
        if (instance!!.coach_app_membership != null) {
            // The field name must be written before the nested mapper runs. That mapper gets true
            // so that it writes its own braces around the value.
            jsonGenerator.writeFieldName("coach_app_membership")
            VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_COACHMEMBERSHIPJSONMODEL__JSONOBJECTMAPPER.serialize(instance!!.coach_app_membership, jsonGenerator, true)
        }
        
        if (instance!!.color != null) {
            jsonGenerator.writeStringField("color", instance!!.color)
        }
        
        if (instance!!.country_code != null) {
            jsonGenerator.writeStringField("country_code", instance!!.country_code)
        }
        
        if (instance!!.currency_sign != null) {
            jsonGenerator.writeStringField("currency_sign", instance!!.currency_sign)
        }
        
        if (instance!!.description != null) {
            jsonGenerator.writeStringField("description", instance!!.description)
        }
        
        if (instance!!.domain != null) {
            jsonGenerator.writeStringField("domain", instance!!.domain)
        }
        
        if (instance!!.email != null) {
            jsonGenerator.writeStringField("email", instance!!.email)
        }
        
        // The list is read into a local value once, so the same reference is checked for null and
        // then iterated. A null list leaves out the enabled_devices key completely.
        val lslist = instance!!.enabled_devices
        if (lslist != null) {
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "enabled_devices", lslist)
            
            while (iterator.hasNext()) {
                // Null entries are skipped, so a list of "a", null, "b" is written as ["a","b"].
                val lslistElement = iterator.next() as String?
                if (lslistElement != null) {
                    jsonGenerator.writeString(lslistElement)
                }
            }
            
            // Closes the array that the loop above filled. It must come after the last element and
            // before the next field name.
            jsonGenerator.writeEndArray()
        }
        
        if (instance!!.fb_page != null) {
            jsonGenerator.writeStringField("fb_page", instance!!.fb_page)
        }
        
        if (instance!!.features != null) {
            jsonGenerator.writeFieldName("features")
            VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBFEATUREJSONMODEL__JSONOBJECTMAPPER.serialize(instance!!.features, jsonGenerator, true)
        }
        
        if (instance!!.formatted_address != null) {
            jsonGenerator.writeStringField("formatted_address", instance!!.formatted_address)
        }
        
        // The two booleans, id, portal_group_id and timestamp_edit have no null check. They are
        // always written, even when they are false or 0.
        jsonGenerator.writeFieldName("is_freemium_coaching")
        jsonGenerator.writeBoolean(instance!!.freemium_coaching)
        
        if (instance!!.gps_location != null) {
            jsonGenerator.writeFieldName("gps_location")
            VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBLOCATIONJSONMODEL__JSONOBJECTMAPPER.serialize(instance!!.gps_location, jsonGenerator, true)
        }
        
        if (instance!!.gradient_dark != null) {
            jsonGenerator.writeStringField("gradient_dark", instance!!.gradient_dark)
        }
        
        if (instance!!.gradient_light != null) {
            jsonGenerator.writeStringField("gradient_light", instance!!.gradient_light)
        }
        
        jsonGenerator.writeFieldName("id")
        jsonGenerator.writeNumber(instance!!.id)
        
        if (instance!!.ios_app_id != null) {
            jsonGenerator.writeStringField("ios_app_id", instance!!.ios_app_id)
        }
        
        if (instance!!.lang != null) {
            jsonGenerator.writeStringField("lang", instance!!.lang)
        }
        
        if (instance!!.logo != null) {
            jsonGenerator.writeStringField("logo", instance!!.logo)
        }
        
        if (instance!!.name != null) {
            jsonGenerator.writeStringField("name", instance!!.name)
        }
        
        jsonGenerator.writeFieldName("is_nonfitness")
        jsonGenerator.writeBoolean(instance!!.nonfitness)
        
        if (instance!!.opening_notes != null) {
            jsonGenerator.writeStringField("opening_notes", instance!!.opening_notes)
        }
        
        val lslist2 = instance!!.opening_periods
        if (lslist2 != null) {
            val iterator2 = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "opening_periods", lslist2)
            
            while (iterator2.hasNext()) {
                // Null opening periods are skipped. Every other element is written as a complete
                // nested object by its mapper.
                val lslistElement2 = iterator2.next() as ClubOpeningPeriodJsonModel?
                if (lslistElement2 != null) {
                    VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBOPENINGPERIODJSONMODEL__JSONOBJECTMAPPER.serialize(lslistElement2, jsonGenerator, true)
                }
            }
            
            jsonGenerator.writeEndArray()
        }
        
        if (instance!!.phone != null) {
            jsonGenerator.writeStringField("phone", instance!!.phone)
        }
        
        jsonGenerator.writeFieldName("portal_group_id")
        jsonGenerator.writeNumber(instance!!.portal_group_id)
        
        if (instance!!.print_logo != null) {
            jsonGenerator.writeStringField("print_logo", instance!!.print_logo)
        }
        
        if (instance!!.pro_link != null) {
            jsonGenerator.writeStringField("pro_link", instance!!.pro_link)
        }
        
        val lslist3 = instance!!.services
        if (lslist3 != null) {
            val iterator3 = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "services", lslist3)
            
            while (iterator3.hasNext()) {
                // Services follow the same pattern: null elements are dropped and each remaining
                // element gets its own braces.
                val lslistElement3 = iterator3.next() as ClubServiceJsonModel?
                if (lslistElement3 != null) {
                    VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER.serialize(lslistElement3, jsonGenerator, true)
                }
            }
            
            jsonGenerator.writeEndArray()
        }
        
        if (instance!!.street_name != null) {
            jsonGenerator.writeStringField("street_name", instance!!.street_name)
        }
        
        val lslist4 = instance!!.subscribed_content
        if (lslist4 != null) {
            val iterator4 = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "subscribed_content", lslist4)
            
            while (iterator4.hasNext()) {
                // Subscribed content entries are written one by one in list order, and null
                // entries are left out.
                val lslistElement4 = iterator4.next() as ClubSubscribedContentJsonModel?
                if (lslistElement4 != null) {
                    VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSUBSCRIBEDCONTENTJSONMODEL__JSONOBJECTMAPPER.serialize(lslistElement4, jsonGenerator, true)
                }
            }
            
            jsonGenerator.writeEndArray()
        }
        
        if (instance!!.superclub_id != null) {
            // The explicit cast is needed because Kotlin cannot smart-cast a mutable property of
            // another object after a null check. The key is written only when a value is present,
            // which matches how parse keeps null.
            val field = instance!!.superclub_id as Long
            jsonGenerator.writeFieldName("superclub_id")
            jsonGenerator.writeNumber(field)
        }
        
        jsonGenerator.writeFieldName("timestamp_edit")
        // Written as a JSON number with no null check, so a value of 0 still appears in the
        // output.
        jsonGenerator.writeNumber(instance!!.timestamp_edit)
        
        if (instance!!.url_id != null) {
            jsonGenerator.writeStringField("url_id", instance!!.url_id)
        }
        
        if (instance!!.website != null) {
            jsonGenerator.writeStringField("website", instance!!.website)
        }
        
        if (instance!!.zipcode != null) {
            jsonGenerator.writeStringField("zipcode", instance!!.zipcode)
        }
        
        // Closes the object only if this call opened it, so the braces always come in pairs.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
