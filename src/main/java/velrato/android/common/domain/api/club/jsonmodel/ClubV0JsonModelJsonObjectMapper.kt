package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import jsonutil.ArrayFieldWriter

/**
 * Maps ClubV0JsonModel to and from JSON with LoganSquare's streaming JsonMapper contract; parse
 * and serialize use the same snake_case keys.
 */
class `ClubV0JsonModel$$JsonObjectMapper` : JsonMapper<ClubV0JsonModel>() {
    companion object {
        /**
         * Nested mappers are looked up once per class load and reused for every parse and
         * serialize call.
         */
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_COACHMEMBERSHIPJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CoachMembershipJsonModel::class.java)
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBFEATUREJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubFeatureJsonModel::class.java)
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBOPENINGPERIODJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubOpeningPeriodJsonModel::class.java)
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSUBSCRIBEDCONTENTJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubSubscribedContentJsonModel::class.java)
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBLOCATIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubLocationJsonModel::class.java)
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubServiceJsonModel::class.java)
    }

    public override fun parse(jp: JsonParser): ClubV0JsonModel? {
        val instance = ClubV0JsonModel()
        // A fresh parser has no current token yet, so it is advanced once; when called for a
        // nested value the parser already sits on the value's first token.
        if (jp.getCurrentToken() == null) {
            jp.nextToken()
        }
        // Anything other than an object, including a JSON null or a scalar, yields null instead of
        // an instance, and skipChildren leaves the parser past that value.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        // Each loop iteration reads one field name, advances to its value and hands both to
        // parseField; the loop ends at the END_OBJECT that matches the opening START_OBJECT.
        while (jp.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jp.getCurrentName()
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // After parseField returns, skipChildren consumes any object or array value the field
            // did not read, such as an unknown key with nested content, so the next nextToken
            // lands on the following field name.
            jp.skipChildren()
        }
        return instance
    }

    /**
     * Keys not listed here are ignored, leaving the instance's default value for that property;
     * instance must be non-null for any matching key.
     */
    public override fun parseField(instance: ClubV0JsonModel?, fieldName: String?, jp: JsonParser) {
        if ("accent_color".equals(fieldName)) {
            instance!!.setAccent_color(jp.getValueAsString(null))
        } else if ("affiliate_shop_link".equals(fieldName)) {
            instance!!.setAffiliate_shop_link(jp.getValueAsString(null))
        } else if ("android_application_id".equals(fieldName)) {
            instance!!.setAndroid_application_id(jp.getValueAsString(null))
        } else if ("background".equals(fieldName)) {
            instance!!.setBackground(jp.getValueAsString(null))
        } else if ("city".equals(fieldName)) {
            instance!!.setCity(jp.getValueAsString(null))
        } else if ("classes_link".equals(fieldName)) {
            instance!!.setClasses_link(jp.getValueAsString(null))
        } else if ("club_info_cover_image".equals(fieldName)) {
            instance!!.setClub_info_cover_image(jp.getValueAsString(null))
        } else if ("club_info_link".equals(fieldName)) {
            instance!!.setClub_info_link(jp.getValueAsString(null))
        } else if ("coach_app_membership".equals(fieldName)) {
            instance!!.setCoach_app_membership(VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_COACHMEMBERSHIPJSONMODEL__JSONOBJECTMAPPER.parse(jp))
        } else if ("color".equals(fieldName)) {
            instance!!.setColor(jp.getValueAsString(null))
        } else if ("country_code".equals(fieldName)) {
            instance!!.setCountry_code(jp.getValueAsString(null))
        } else if ("currency_sign".equals(fieldName)) {
            instance!!.setCurrency_sign(jp.getValueAsString(null))
        } else if ("description".equals(fieldName)) {
            instance!!.setDescription(jp.getValueAsString(null))
        } else if ("domain".equals(fieldName)) {
            instance!!.setDomain(jp.getValueAsString(null))
        } else if ("email".equals(fieldName)) {
            instance!!.setEmail(jp.getValueAsString(null))
        } else if ("enabled_devices".equals(fieldName)) {
            // A non-array value, including a JSON null, clears the list to null rather than
            // leaving the previous value, so an empty array and a missing list stay
            // distinguishable.
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection= ArrayList<String>()
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    // A null element inside the array is added as null; the serializer later drops
                    // such elements, so a round trip can shorten the list.
                    val collectionElement = jp.getValueAsString(null)
                    collection.add(collectionElement)
                }
                instance!!.setEnabled_devices(collection)
            } else {
                instance!!.setEnabled_devices(null)
            }
        } else if ("fb_page".equals(fieldName)) {
            instance!!.setFb_page(jp.getValueAsString(null))
        } else if ("features".equals(fieldName)) {
            instance!!.setFeatures(VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBFEATUREJSONMODEL__JSONOBJECTMAPPER.parse(jp))
        } else if ("formatted_address".equals(fieldName)) {
            instance!!.setFormatted_address(jp.getValueAsString(null))
        } else if ("is_freemium_coaching".equals(fieldName)) {
            // getValueAsBoolean yields false for null or non-boolean tokens, so a missing flag and
            // an explicit false look the same after parsing.
            instance!!.setFreemium_coaching(jp.getValueAsBoolean())
        } else if ("gps_location".equals(fieldName)) {
            instance!!.setGps_location(VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBLOCATIONJSONMODEL__JSONOBJECTMAPPER.parse(jp))
        } else if ("gradient_dark".equals(fieldName)) {
            instance!!.setGradient_dark(jp.getValueAsString(null))
        } else if ("gradient_light".equals(fieldName)) {
            instance!!.setGradient_light(jp.getValueAsString(null))
        } else if ("id".equals(fieldName)) {
            // getValueAsInt yields 0 for null or non-numeric values, so id 0 may mean the value
            // was absent or unreadable.
            instance!!.setId(jp.getValueAsInt())
        } else if ("ios_app_id".equals(fieldName)) {
            instance!!.setIos_app_id(jp.getValueAsString(null))
        } else if ("lang".equals(fieldName)) {
            instance!!.setLang(jp.getValueAsString(null))
        } else if ("logo".equals(fieldName)) {
            instance!!.setLogo(jp.getValueAsString(null))
        } else if ("name".equals(fieldName)) {
            instance!!.setName(jp.getValueAsString(null))
        } else if ("is_nonfitness".equals(fieldName)) {
            instance!!.setNonfitness(jp.getValueAsBoolean())
        } else if ("opening_notes".equals(fieldName)) {
            instance!!.setOpening_notes(jp.getValueAsString(null))
        } else if ("opening_periods".equals(fieldName)) {
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection= ArrayList<ClubOpeningPeriodJsonModel>()
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    // Each element is parsed by the nested mapper, which returns null for a
                    // non-object element; that null is kept in the list.
                    val collectionElement = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBOPENINGPERIODJSONMODEL__JSONOBJECTMAPPER.parse(jp)
                    collection.add(collectionElement)
                }
                instance!!.setOpening_periods(collection)
            } else {
                instance!!.setOpening_periods(null)
            }
        } else if ("phone".equals(fieldName)) {
            instance!!.setPhone(jp.getValueAsString(null))
        } else if ("portal_group_id".equals(fieldName)) {
            instance!!.setPortal_group_id(jp.getValueAsInt())
        } else if ("print_logo".equals(fieldName)) {
            instance!!.setPrint_logo(jp.getValueAsString(null))
        } else if ("pro_link".equals(fieldName)) {
            instance!!.setPro_link(jp.getValueAsString(null))
        } else if ("services".equals(fieldName)) {
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection= ArrayList<ClubServiceJsonModel>()
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    val collectionElement = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER.parse(jp)
                    collection.add(collectionElement)
                }
                instance!!.setServices(collection)
            } else {
                instance!!.setServices(null)
            }
        } else if ("street_name".equals(fieldName)) {
            instance!!.setStreet_name(jp.getValueAsString(null))
        } else if ("subscribed_content".equals(fieldName)) {
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection= ArrayList<ClubSubscribedContentJsonModel>()
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    val collectionElement = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSUBSCRIBEDCONTENTJSONMODEL__JSONOBJECTMAPPER.parse(jp)
                    collection.add(collectionElement)
                }
                instance!!.setSubscribed_content(collection)
            } else {
                instance!!.setSubscribed_content(null)
            }
        } else if ("superclub_id".equals(fieldName)) {
            // A JSON null is stored as null rather than passed to getValueAsLong, which would turn
            // it into 0; this keeps "no superclub" distinct from id 0.
            instance!!.setSuperclub_id(if (jp.getCurrentToken() === JsonToken.VALUE_NULL) null else jp.getValueAsLong())
        } else if ("timestamp_edit".equals(fieldName)) {
            // Read as a long, not an int, so large epoch values are not truncated; a null value
            // becomes 0.
            instance!!.setTimestamp_edit(jp.getValueAsLong())
        } else if ("url_id".equals(fieldName)) {
            instance!!.setUrl_id(jp.getValueAsString(null))
        } else if ("website".equals(fieldName)) {
            instance!!.setWebsite(jp.getValueAsString(null))
        } else if ("zipcode".equals(fieldName)) {
            instance!!.setZipcode(jp.getValueAsString(null))
        }
    }

    /**
     * writeStartAndEnd is false when the caller has already opened the object, for example to add
     * its own fields around these.
     */
    public override fun serialize(instance: ClubV0JsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        
        // Null reference fields are omitted rather than written as JSON null, so parse will later
        // leave them at the model's defaults.
        if (instance!!.getAccent_color() != null) {
            jsonGenerator.writeStringField("accent_color", instance!!.getAccent_color())
        }
        
        if (instance!!.getAffiliate_shop_link() != null) {
            jsonGenerator.writeStringField("affiliate_shop_link", instance!!.getAffiliate_shop_link())
        }
        
        if (instance!!.getAndroid_application_id() != null) {
            jsonGenerator.writeStringField("android_application_id", instance!!.getAndroid_application_id())
        }
        
        if (instance!!.getBackground() != null) {
            jsonGenerator.writeStringField("background", instance!!.getBackground())
        }
        
        if (instance!!.getCity() != null) {
            jsonGenerator.writeStringField("city", instance!!.getCity())
        }
        
        if (instance!!.getClasses_link() != null) {
            jsonGenerator.writeStringField("classes_link", instance!!.getClasses_link())
        }
        
        if (instance!!.getClub_info_cover_image() != null) {
            jsonGenerator.writeStringField("club_info_cover_image", instance!!.getClub_info_cover_image())
        }
        
        if (instance!!.getClub_info_link() != null) {
            jsonGenerator.writeStringField("club_info_link", instance!!.getClub_info_link())
        }
        
        if (instance!!.getCoach_app_membership() != null) {
            jsonGenerator.writeFieldName("coach_app_membership")
            // Passing true makes the nested mapper write its own braces after the field name
            // written just above.
            VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_COACHMEMBERSHIPJSONMODEL__JSONOBJECTMAPPER.serialize(instance!!.getCoach_app_membership(), jsonGenerator, true)
        }
        
        if (instance!!.getColor() != null) {
            jsonGenerator.writeStringField("color", instance!!.getColor())
        }
        
        if (instance!!.getCountry_code() != null) {
            jsonGenerator.writeStringField("country_code", instance!!.getCountry_code())
        }
        
        if (instance!!.getCurrency_sign() != null) {
            jsonGenerator.writeStringField("currency_sign", instance!!.getCurrency_sign())
        }
        
        if (instance!!.getDescription() != null) {
            jsonGenerator.writeStringField("description", instance!!.getDescription())
        }
        
        if (instance!!.getDomain() != null) {
            jsonGenerator.writeStringField("domain", instance!!.getDomain())
        }
        
        if (instance!!.getEmail() != null) {
            jsonGenerator.writeStringField("email", instance!!.getEmail())
        }
        
        val lslist = instance!!.getEnabled_devices()
        if (lslist != null) {
            // startArrayField writes the field name and the opening bracket and returns an
            // iterator; writeEndArray below must close it on every path.
            val iterator = ArrayFieldWriter.startArrayField(jsonGenerator, "enabled_devices", lslist)
            
            while (iterator.hasNext()) {
                val lslistElement = iterator.next() as String?
                if (lslistElement != null) {
                    jsonGenerator.writeString(lslistElement)
                }
            }
            
            jsonGenerator.writeEndArray()
        }
        
        if (instance!!.getFb_page() != null) {
            jsonGenerator.writeStringField("fb_page", instance!!.getFb_page())
        }
        
        if (instance!!.getFeatures() != null) {
            jsonGenerator.writeFieldName("features")
            VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBFEATUREJSONMODEL__JSONOBJECTMAPPER.serialize(instance!!.getFeatures(), jsonGenerator, true)
        }
        
        if (instance!!.getFormatted_address() != null) {
            jsonGenerator.writeStringField("formatted_address", instance!!.getFormatted_address())
        }
        
        // Primitive flags and numbers are always written, even at their default value, because
        // they cannot be null.
        jsonGenerator.writeFieldName("is_freemium_coaching")
        jsonGenerator.writeBoolean(instance!!.getFreemium_coaching())
        
        if (instance!!.getGps_location() != null) {
            jsonGenerator.writeFieldName("gps_location")
            VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBLOCATIONJSONMODEL__JSONOBJECTMAPPER.serialize(instance!!.getGps_location(), jsonGenerator, true)
        }
        
        if (instance!!.getGradient_dark() != null) {
            jsonGenerator.writeStringField("gradient_dark", instance!!.getGradient_dark())
        }
        
        if (instance!!.getGradient_light() != null) {
            jsonGenerator.writeStringField("gradient_light", instance!!.getGradient_light())
        }
        
        jsonGenerator.writeFieldName("id")
        jsonGenerator.writeNumber(instance!!.getId())
        
        if (instance!!.getIos_app_id() != null) {
            jsonGenerator.writeStringField("ios_app_id", instance!!.getIos_app_id())
        }
        
        if (instance!!.getLang() != null) {
            jsonGenerator.writeStringField("lang", instance!!.getLang())
        }
        
        if (instance!!.getLogo() != null) {
            jsonGenerator.writeStringField("logo", instance!!.getLogo())
        }
        
        if (instance!!.getName() != null) {
            jsonGenerator.writeStringField("name", instance!!.getName())
        }
        
        jsonGenerator.writeFieldName("is_nonfitness")
        jsonGenerator.writeBoolean(instance!!.getNonfitness())
        
        if (instance!!.getOpening_notes() != null) {
            jsonGenerator.writeStringField("opening_notes", instance!!.getOpening_notes())
        }
        
        val lslist2 = instance!!.getOpening_periods()
        if (lslist2 != null) {
            val iterator2 = ArrayFieldWriter.startArrayField(jsonGenerator, "opening_periods", lslist2)
            
            while (iterator2.hasNext()) {
                val lslistElement2 = iterator2.next() as ClubOpeningPeriodJsonModel?
                if (lslistElement2 != null) {
                    VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBOPENINGPERIODJSONMODEL__JSONOBJECTMAPPER.serialize(lslistElement2, jsonGenerator, true)
                }
            }
            
            jsonGenerator.writeEndArray()
        }
        
        if (instance!!.getPhone() != null) {
            jsonGenerator.writeStringField("phone", instance!!.getPhone())
        }
        
        jsonGenerator.writeFieldName("portal_group_id")
        jsonGenerator.writeNumber(instance!!.getPortal_group_id())
        
        if (instance!!.getPrint_logo() != null) {
            jsonGenerator.writeStringField("print_logo", instance!!.getPrint_logo())
        }
        
        if (instance!!.getPro_link() != null) {
            jsonGenerator.writeStringField("pro_link", instance!!.getPro_link())
        }
        
        val lslist3 = instance!!.getServices()
        if (lslist3 != null) {
            val iterator3 = ArrayFieldWriter.startArrayField(jsonGenerator, "services", lslist3)
            
            while (iterator3.hasNext()) {
                val lslistElement3 = iterator3.next() as ClubServiceJsonModel?
                if (lslistElement3 != null) {
                    VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER.serialize(lslistElement3, jsonGenerator, true)
                }
            }
            
            jsonGenerator.writeEndArray()
        }
        
        if (instance!!.getStreet_name() != null) {
            jsonGenerator.writeStringField("street_name", instance!!.getStreet_name())
        }
        
        val lslist4 = instance!!.getSubscribed_content()
        if (lslist4 != null) {
            val iterator4 = ArrayFieldWriter.startArrayField(jsonGenerator, "subscribed_content", lslist4)
            
            while (iterator4.hasNext()) {
                val lslistElement4 = iterator4.next() as ClubSubscribedContentJsonModel?
                if (lslistElement4 != null) {
                    VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSUBSCRIBEDCONTENTJSONMODEL__JSONOBJECTMAPPER.serialize(lslistElement4, jsonGenerator, true)
                }
            }
            
            jsonGenerator.writeEndArray()
        }
        
        if (instance!!.getSuperclub_id() != null) {
            // The getter is read a second time after the null check, so the value is assumed not
            // to change between the two calls.
            val field = instance!!.getSuperclub_id() as Long
            jsonGenerator.writeFieldName("superclub_id")
            jsonGenerator.writeNumber(field)
        }
        
        jsonGenerator.writeFieldName("timestamp_edit")
        jsonGenerator.writeNumber(instance!!.getTimestamp_edit())
        
        if (instance!!.getUrl_id() != null) {
            jsonGenerator.writeStringField("url_id", instance!!.getUrl_id())
        }
        
        if (instance!!.getWebsite() != null) {
            jsonGenerator.writeStringField("website", instance!!.getWebsite())
        }
        
        if (instance!!.getZipcode() != null) {
            jsonGenerator.writeStringField("zipcode", instance!!.getZipcode())
        }
        
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
