/*
 * Converts CustomHomeScreenSettingsJsonModel to and from JSON through Jackson's streaming API.
 * parse accepts only an object and hands each value to parseField, which matches the key and
 * converts the token to the property's type; keys it does not match are skipped. serialize writes
 * the same keys back, leaving out null text and opacity values while always writing the count and
 * both flags.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `CustomHomeScreenSettingsJsonModel$$JsonObjectMapper` : JsonMapper<CustomHomeScreenSettingsJsonModel>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): CustomHomeScreenSettingsJsonModel? {
        val instance = CustomHomeScreenSettingsJsonModel()
        // Only a parser that has read no token yet is advanced; a nested call from another mapper
        // arrives already on this value.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A JSON null or a scalar gives null and no instance, leaving the fallback to the caller.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips the rest of an object or array value that parseField did not consume; after a
            // string or number it does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(CustomHomeScreenSettingsJsonModel: CustomHomeScreenSettingsJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("background_color" == fieldName) {
            // getValueAsString(null) yields null for JSON null and for object or array values and
            // text for other scalars, so a number 255 becomes "255"; the same holds for each text
            // property below.
            CustomHomeScreenSettingsJsonModel.backgroundColor = jsonParser.getValueAsString(null)
        } else if ("background_image" == fieldName) {
            CustomHomeScreenSettingsJsonModel.backgroundImage = jsonParser.getValueAsString(null)
        } else if ("background_overlay_color" == fieldName) {
            CustomHomeScreenSettingsJsonModel.backgroundOverlayColor = jsonParser.getValueAsString(null)
        } else if ("background_overlay_opacity" == fieldName) {
            // JSON null keeps the opacity null; a number such as 0.5 becomes 0.5f, while a quoted
            // "0.5" makes floatValue throw because the token is not numeric.
            CustomHomeScreenSettingsJsonModel.backgroundOverlayOpacity = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.floatValue else null
        } else if ("header_background_type" == fieldName) {
            CustomHomeScreenSettingsJsonModel.headerBackgroundType = jsonParser.getValueAsString(null)
        } else if ("homescreen_items_shape" == fieldName) {
            CustomHomeScreenSettingsJsonModel.homescreenItemsShape = jsonParser.getValueAsString(null)
        } else if ("homescreen_tile_border_color" == fieldName) {
            CustomHomeScreenSettingsJsonModel.homescreenTileBorderColor = jsonParser.getValueAsString(null)
        } else if ("horizontal_text_alignment" == fieldName) {
            CustomHomeScreenSettingsJsonModel.horizontalTextAlignment = jsonParser.getValueAsString(null)
        } else if ("items_per_row" == fieldName) {
            // valueAsInt is lenient: "3" gives 3, true gives 1, and null or an unparsable string
            // gives 0.
            CustomHomeScreenSettingsJsonModel.itemsPerRow = jsonParser.valueAsInt
        } else if ("text_shadow_enabled" == fieldName) {
            // valueAsBoolean gives true for true, a nonzero integer or the string "true", and
            // false for null and anything else.
            CustomHomeScreenSettingsJsonModel.textShadowEnabled = jsonParser.valueAsBoolean
        } else if ("use_background_image" == fieldName) {
            CustomHomeScreenSettingsJsonModel.useBackgroundImage = jsonParser.valueAsBoolean
        }
    }

    @Throws(IOException::class)
    override fun serialize(CustomHomeScreenSettingsJsonModel: CustomHomeScreenSettingsJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With writeStartAndEnd false, the fields go into an object the caller has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null strings are left out, not written as JSON null; a later parse leaves a missing key
        // unset, so they read back as null.
        if (CustomHomeScreenSettingsJsonModel.backgroundColor != null) {
            jsonGenerator.writeStringField("background_color", CustomHomeScreenSettingsJsonModel.backgroundColor!!)
        }
        if (CustomHomeScreenSettingsJsonModel.backgroundImage != null) {
            jsonGenerator.writeStringField("background_image", CustomHomeScreenSettingsJsonModel.backgroundImage!!)
        }
        if (CustomHomeScreenSettingsJsonModel.backgroundOverlayColor != null) {
            jsonGenerator.writeStringField("background_overlay_color", CustomHomeScreenSettingsJsonModel.backgroundOverlayColor!!)
        }
        if (CustomHomeScreenSettingsJsonModel.backgroundOverlayOpacity != null) {
            val tmpValue = CustomHomeScreenSettingsJsonModel.backgroundOverlayOpacity as Float
            jsonGenerator.writeFieldName("background_overlay_opacity")
            jsonGenerator.writeNumber(tmpValue)
        }
        if (CustomHomeScreenSettingsJsonModel.headerBackgroundType != null) {
            jsonGenerator.writeStringField("header_background_type", CustomHomeScreenSettingsJsonModel.headerBackgroundType!!)
        }
        if (CustomHomeScreenSettingsJsonModel.homescreenItemsShape != null) {
            jsonGenerator.writeStringField("homescreen_items_shape", CustomHomeScreenSettingsJsonModel.homescreenItemsShape!!)
        }
        if (CustomHomeScreenSettingsJsonModel.homescreenTileBorderColor != null) {
            jsonGenerator.writeStringField("homescreen_tile_border_color", CustomHomeScreenSettingsJsonModel.homescreenTileBorderColor!!)
        }
        if (CustomHomeScreenSettingsJsonModel.horizontalTextAlignment != null) {
            jsonGenerator.writeStringField("horizontal_text_alignment", CustomHomeScreenSettingsJsonModel.horizontalTextAlignment!!)
        }
        // itemsPerRow and both flags are primitives and always written, so an untouched instance
        // still emits items_per_row 0 and two false flags.
        val itemsPerRow = CustomHomeScreenSettingsJsonModel.itemsPerRow
        jsonGenerator.writeFieldName("items_per_row")
        jsonGenerator.writeNumber(itemsPerRow)
        val textShadowEnabled = CustomHomeScreenSettingsJsonModel.textShadowEnabled
        jsonGenerator.writeFieldName("text_shadow_enabled")
        jsonGenerator.writeBoolean(textShadowEnabled)
        val useBackgroundImage = CustomHomeScreenSettingsJsonModel.useBackgroundImage
        jsonGenerator.writeFieldName("use_background_image")
        jsonGenerator.writeBoolean(useBackgroundImage)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
