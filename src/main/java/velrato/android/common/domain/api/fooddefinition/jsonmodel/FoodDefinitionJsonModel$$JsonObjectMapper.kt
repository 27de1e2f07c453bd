/*
 * Converts FoodDefinitionJsonModel to and from JSON with Jackson's streaming API. parse checks
 * that the input is an object and, for each field, moves to its value and calls parseField, which
 * matches the JSON name and sets the matching property; names it does not know are ignored.
 * serialize writes the properties back in a fixed order. Nested meal and portion entries go
 * through the FoodMealJsonModel and FoodPortionJsonModel mappers kept in the companion, and
 * nutrition values are handled as floats.
 */
package velrato.android.common.domain.api.fooddefinition.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.domain.api.foodmeal.jsonmodel.FoodMealJsonModel
import velrato.android.common.domain.api.foodportion.jsonmodel.FoodPortionJsonModel

class `FoodDefinitionJsonModel$$JsonObjectMapper` : JsonMapper<FoodDefinitionJsonModel>() {

    override fun parse(jp: JsonParser): FoodDefinitionJsonModel? {
        val instance = FoodDefinitionJsonModel()
        // Moves to the first token when the parser has not been advanced yet, so the object check
        // below sees real input.
        if (jp.currentToken == null){
            jp.nextToken()
        }
        if (jp.currentToken != JsonToken.START_OBJECT) {
            // Non-object input is skipped and null is returned, so callers receive no model rather
            // than a half-filled one.
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // For object or array values that parseField did not consume, such as an unrecognized
            // nested field, this skips to their end; for scalars it does nothing.
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(objectInstance: FoodDefinitionJsonModel, fieldName: String, jp: JsonParser) {
        // booleanValue needs a true or false token, so a JSON null here fails the parse instead of
        // giving false.
        if ("allowed_to_add_or_edit" == fieldName) {
            objectInstance.allowedToAddOrEdit = jp.booleanValue
        } else if ("barcodes" == fieldName) {
            // A non-array value, such as null, leaves barcodes as the default empty list.
            if (jp.currentToken != JsonToken.START_ARRAY) {
                return
            }
            val collection_barcodes = arrayListOf<String?>()
            while (jp.nextToken() != JsonToken.END_ARRAY) {
                // getValueAsString(null) returns null for JSON null and the text of numbers, so
                // [123, null] becomes ["123", null].
                collection_barcodes.add(jp.getValueAsString(null))
            }
            objectInstance.barcodes = collection_barcodes
        } else if ("brand" == fieldName) {
            objectInstance.brand = jp.getValueAsString(null)
        } else if ("club_id" == fieldName) {
            // intValue needs a numeric token; unlike db_id and group_code, a JSON null here fails
            // the parse.
            objectInstance.clubId = jp.intValue
        } else if ("db_id" == fieldName) {
            // JSON null is kept as null rather than read as a number: "db_id": null leaves dbId
            // null, "db_id": 7 sets it to 7.
            objectInstance.dbId = if (jp.currentToken != JsonToken.VALUE_NULL) jp.intValue else null
        } else if ("deleted" == fieldName) {
            objectInstance.deleted = jp.intValue
        } else if ("description" == fieldName) {
            objectInstance.description = jp.getValueAsString(null)
        } else if ("group_code" == fieldName) {
            objectInstance.groupCode = if (jp.currentToken != JsonToken.VALUE_NULL) jp.intValue else null
        } else if ("id" == fieldName) {
            // The JSON name "id" is stored in foodId.
            objectInstance.foodId = jp.getValueAsString(null)
        } else if ("image" == fieldName) {
            objectInstance.image = jp.getValueAsString(null)
        } else if ("meal_products" == fieldName) {
            // A non-object "meal_products" leaves the default empty map.
            if (jp.currentToken != JsonToken.START_OBJECT) {
                return
            }
            val map_meal_products = hashMapOf<String, FoodMealJsonModel?>()
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                // On a FIELD_NAME token, text is the key; the nextToken call that follows moves to
                // that key's value.
                val key = jp.text
                jp.nextToken()
                // Null entries are stored as null values, so the key stays in the map.
                if (jp.currentToken == JsonToken.VALUE_NULL) {
                    map_meal_products.put(key, null)
                    continue
                }
                map_meal_products.put(key, VELRATO_ANDROID_COMMON_DOMAIN_API_FOODMEAL_JSONMODEL_FOODMEALJSONMODEL__JSONOBJECTMAPPER.parse(jp))
            }
            objectInstance.mealProducts = map_meal_products
        } else if ("name" == fieldName) {
            objectInstance.name = jp.getValueAsString(null)
        } else if ("nutrition_values" == fieldName) {
            if (jp.currentToken != JsonToken.START_OBJECT) {
                return
            }
            val map_nutrition_values = hashMapOf<String, Float?>()
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                val key = jp.text
                jp.nextToken()
                if (jp.currentToken == JsonToken.VALUE_NULL) {
                    map_nutrition_values.put(key, null)
                    continue
                }
                // floatValue takes any numeric token, so 12 becomes 12.0f and wider values are
                // narrowed to float.
                map_nutrition_values.put(key, jp.floatValue)
            }
            objectInstance.nutritionValues = map_nutrition_values
        } else if ("portions" == fieldName) {
            if (jp.currentToken != JsonToken.START_OBJECT) {
                return
            }
            val map_portions = hashMapOf<String, FoodPortionJsonModel?>()
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                val key = jp.text
                jp.nextToken()
                if (jp.currentToken == JsonToken.VALUE_NULL) {
                    map_portions.put(key, null)
                    continue
                }
                map_portions.put(key, VELRATO_ANDROID_COMMON_DOMAIN_API_FOODPORTION_JSONMODEL_FOODPORTIONJSONMODEL__JSONOBJECTMAPPER.parse(jp))
            }
            objectInstance.portions = map_portions
        } else if ("searchfield" == fieldName) {
            // The JSON name is all lowercase ("searchfield") while the property is searchField.
            objectInstance.searchField = jp.getValueAsString(null)
        } else if ("timestamp_edit" == fieldName) {
            objectInstance.timestampEdit = jp.intValue
        } else if ("type" == fieldName) {
            objectInstance.type = jp.intValue
        } else if ("url_id" == fieldName) {
            objectInstance.urlId = jp.getValueAsString(null)
        } else if ("user_id_owner" == fieldName) {
            objectInstance.userIdOwner = jp.intValue
        } else if ("is_verified" == fieldName) {
            objectInstance.isVerified = jp.booleanValue
        }
    }

    /**
     * Nullable strings and ints are left out when null, while the boolean and int fields, barcodes
     * and all three maps are always written, even as [] or {}.
     */
    override fun serialize(objectInstance: FoodDefinitionJsonModel, jgen: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jgen.writeStartObject()
        }
        val z_allowedToAddOrEdit = objectInstance.allowedToAddOrEdit
        jgen.writeFieldName("allowed_to_add_or_edit")
        jgen.writeBoolean(z_allowedToAddOrEdit)
        val lapArray = objectInstance.barcodes
        jgen.writeFieldName("barcodes")
        jgen.writeStartArray()
        for (lapArrayElement in lapArray) {
            // Null barcode entries are dropped on write, so ["a", null] comes back as ["a"].
            if (lapArrayElement != null) {
                jgen.writeString(lapArrayElement)
            }
        }
        jgen.writeEndArray()
        val v_brand = objectInstance.brand
        if (v_brand != null) {
            jgen.writeStringField("brand", v_brand)
        }
        val i_clubId = objectInstance.clubId
        jgen.writeFieldName("club_id")
        jgen.writeNumber(i_clubId)
        val i_dbId = objectInstance.dbId
        if (i_dbId != null) {
            jgen.writeFieldName("db_id")
            jgen.writeNumber(i_dbId)
        }
        val i_deleted = objectInstance.deleted
        jgen.writeFieldName("deleted")
        jgen.writeNumber(i_deleted)
        val v_description = objectInstance.description
        if (v_description != null) {
            jgen.writeStringField("description", v_description)
        }
        val i_groupCode = objectInstance.groupCode
        if (i_groupCode != null) {
            jgen.writeFieldName("group_code")
            jgen.writeNumber(i_groupCode)
        }
        val v_foodId = objectInstance.foodId
        // id, name and url_id are written without a null check, so an empty value still appears,
        // for example "name": "".
        jgen.writeStringField("id", v_foodId)
        val v_image = objectInstance.image
        if (v_image != null) {
            jgen.writeStringField("image", v_image)
        }
        val map_mealProducts = objectInstance.mealProducts
        jgen.writeFieldName("meal_products")
        jgen.writeStartObject()
        for (entry in map_mealProducts.entries) {
            jgen.writeFieldName(entry.key)
            if (entry.value != null) {
                // A non-null entry becomes a nested object written by the meal mapper; a null
                // entry is written as JSON null under its key.
                VELRATO_ANDROID_COMMON_DOMAIN_API_FOODMEAL_JSONMODEL_FOODMEALJSONMODEL__JSONOBJECTMAPPER.serialize(entry.value, jgen, true)
            } else {
                jgen.writeNull()
            }
        }
        jgen.writeEndObject()
        val v_name = objectInstance.name
        jgen.writeStringField("name", v_name)
        val map_nutritionValues = objectInstance.nutritionValues
        jgen.writeFieldName("nutrition_values")
        jgen.writeStartObject()
        for (entry in map_nutritionValues.entries) {
            jgen.writeFieldName(entry.key)
            if (entry.value != null) {
                // entry.value is read again here, so it is cast to Float after the null check
                // above.
                jgen.writeNumber(entry.value as Float)
            } else {
                jgen.writeNull()
            }
        }
        jgen.writeEndObject()
        val map_portions = objectInstance.portions
        jgen.writeFieldName("portions")
        jgen.writeStartObject()
        for (entry in map_portions.entries) {
            jgen.writeFieldName(entry.key)
            if (entry.value != null) {
                VELRATO_ANDROID_COMMON_DOMAIN_API_FOODPORTION_JSONMODEL_FOODPORTIONJSONMODEL__JSONOBJECTMAPPER.serialize(entry.value, jgen, true)
            } else {
                jgen.writeNull()
            }
        }
        jgen.writeEndObject()
        val v_searchField = objectInstance.searchField
        if (v_searchField != null) {
            jgen.writeStringField("searchfield", v_searchField)
        }
        val i_timestampEdit = objectInstance.timestampEdit
        jgen.writeFieldName("timestamp_edit")
        jgen.writeNumber(i_timestampEdit)
        val i_type = objectInstance.type
        jgen.writeFieldName("type")
        jgen.writeNumber(i_type)
        val v_urlId = objectInstance.urlId
        jgen.writeStringField("url_id", v_urlId)
        val i_userIdOwner = objectInstance.userIdOwner
        jgen.writeFieldName("user_id_owner")
        jgen.writeNumber(i_userIdOwner)
        val z_isVerified = objectInstance.isVerified
        jgen.writeFieldName("is_verified")
        jgen.writeBoolean(z_isVerified)
        // The closing brace is written only when this call opened the object; with false, the
        // caller owns both braces.
        if (writeStartAndEnd) {
            jgen.writeEndObject()
        }
    }

    companion object {
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_FOODMEAL_JSONMODEL_FOODMEALJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(FoodMealJsonModel::class.java)
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_FOODPORTION_JSONMODEL_FOODPORTIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(FoodPortionJsonModel::class.java)
    }
}
