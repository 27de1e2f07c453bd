/*
 * Reads and writes a club's app settings JSON with Jackson's streaming parser and generator. parse
 * walks the top-level object and hands each value to parseField, which sets clubId itself and
 * passes the nested home-screen object and each navigation entry to the mappers of those types.
 * serialize writes the same three keys through the same two mappers, which LoganSquare resolves
 * once per class and every call shares.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException
import app.json.ArrayFieldWriter

class `ClubAppSettingsJsonModel$$JsonObjectMapper` : JsonMapper<ClubAppSettingsJsonModel>() {

    companion object {
        private val CUSTOMHOMESCREENSETTINGSJSONMODEL_MAPPER = LoganSquare.mapperFor(CustomHomeScreenSettingsJsonModel::class.java)
        private val NAVIGATIONITEMJSONMODEL_MAPPER = LoganSquare.mapperFor(NavigationItemJsonModel::class.java)
    }

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ClubAppSettingsJsonModel? {
        val instance = ClubAppSettingsJsonModel()
        // A parser that has read nothing yet is advanced once; one passed in mid-stream already
        // sits on this value and is not moved.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any value other than an object, such as null or a number, yields null; skipChildren
        // steps over an array so the caller's position stays aligned.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass lands on a field name and moves to its value for parseField; skipChildren then
        // skips an object or array value that parseField ignored, e.g. an unknown "theme": {...},
        // so the next nextToken reaches the next name.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(ClubAppSettingsJsonModel: ClubAppSettingsJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("club_id" == fieldName) {
            ClubAppSettingsJsonModel.clubId = jsonParser.valueAsLong
        } else if ("custom_homescreen_settings" == fieldName) {
            // The nested mapper returns null for a non-object value such as JSON null, so the
            // field falls back to an empty settings instance instead.
            ClubAppSettingsJsonModel.customHomeScreenSettings = CUSTOMHOMESCREENSETTINGSJSONMODEL_MAPPER.parse(jsonParser) ?: CustomHomeScreenSettingsJsonModel()
        } else if ("navigation_items" == fieldName) {
            // Only a real array is read element by element; null or any other value gives an empty
            // list, as does a missing key through the default.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<NavigationItemJsonModel>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    val `object` = NAVIGATIONITEMJSONMODEL_MAPPER.parse(jsonParser)
                    collection.add(`object`)
                }
                ClubAppSettingsJsonModel.navigationItems = collection
            } else {
                ClubAppSettingsJsonModel.navigationItems = listOf()
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(ClubAppSettingsJsonModel: ClubAppSettingsJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // club_id is always written, as 0 when it was never set.
        val tmpValue = ClubAppSettingsJsonModel.clubId
        jsonGenerator.writeFieldName("club_id")
        jsonGenerator.writeNumber(tmpValue)
        if (ClubAppSettingsJsonModel.customHomeScreenSettings != null) {
            jsonGenerator.writeFieldName("custom_homescreen_settings")
            CUSTOMHOMESCREENSETTINGSJSONMODEL_MAPPER.serialize(ClubAppSettingsJsonModel.customHomeScreenSettings, jsonGenerator, true)
        }
        val navigationItems = ClubAppSettingsJsonModel.navigationItems
        if (navigationItems != null) {
            var _tmp: NavigationItemJsonModel?
            val arrayWriter = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "navigation_items", navigationItems)
            // Null entries are skipped, so a list [a, null, b] is written as two objects.
            while (arrayWriter.hasNext()) {
                _tmp = arrayWriter.next() as NavigationItemJsonModel?
                if (_tmp != null) {
                    NAVIGATIONITEMJSONMODEL_MAPPER.serialize(_tmp, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
