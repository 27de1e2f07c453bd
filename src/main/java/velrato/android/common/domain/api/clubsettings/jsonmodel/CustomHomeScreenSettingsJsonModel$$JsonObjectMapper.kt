package velrato.android.common.domain.api.clubsettings.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

/**
 * Reads and writes CustomHomeScreenSettingsJsonModel; field names are matched exactly and case
 * sensitively.
 */
class `CustomHomeScreenSettingsJsonModel$$JsonObjectMapper` : JsonMapper<CustomHomeScreenSettingsJsonModel>() {

    /**
     * Returns null when the input is not an object; the ClubAppSettings mapper swaps that null for
     * a default instance.
     */
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): CustomHomeScreenSettingsJsonModel? {
        val instance = CustomHomeScreenSettingsJsonModel()
        if (jsonParser.f() == null) {
            jsonParser.z()
        }
        if (jsonParser.f() != JsonToken.START_OBJECT) {
            jsonParser.A()
            return null
        }
        // Each field is read in turn; unmatched names leave the defaults in place.
        while (jsonParser.z() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.e()
            jsonParser.z()
            parseField(instance, fieldName, jsonParser)
            jsonParser.A()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(CustomHomeScreenSettingsJsonModel: CustomHomeScreenSettingsJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("background_color" == fieldName) {
            CustomHomeScreenSettingsJsonModel.backgroundColor = jsonParser.x(null)
        } else if ("background_image" == fieldName) {
            CustomHomeScreenSettingsJsonModel.backgroundImage = jsonParser.x(null)
        } else if ("background_overlay_color" == fieldName) {
            CustomHomeScreenSettingsJsonModel.backgroundOverlayColor = jsonParser.x(null)
        } else if ("background_overlay_opacity" == fieldName) {
            // An explicit JSON null keeps the opacity null rather than reading it as a number.
            CustomHomeScreenSettingsJsonModel.backgroundOverlayOpacity = if (jsonParser.f() != JsonToken.VALUE_NULL) jsonParser.r() else null
        } else if ("header_background_type" == fieldName) {
            CustomHomeScreenSettingsJsonModel.headerBackgroundType = jsonParser.x(null)
        } else if ("homescreen_items_shape" == fieldName) {
            CustomHomeScreenSettingsJsonModel.homescreenItemsShape = jsonParser.x(null)
        } else if ("homescreen_tile_border_color" == fieldName) {
            CustomHomeScreenSettingsJsonModel.homescreenTileBorderColor = jsonParser.x(null)
        } else if ("horizontal_text_alignment" == fieldName) {
            CustomHomeScreenSettingsJsonModel.horizontalTextAlignment = jsonParser.x(null)
        } else if ("items_per_row" == fieldName) {
            CustomHomeScreenSettingsJsonModel.itemsPerRow = jsonParser.t()
        } else if ("text_shadow_enabled" == fieldName) {
            CustomHomeScreenSettingsJsonModel.textShadowEnabled = jsonParser.p()
        } else if ("use_background_image" == fieldName) {
            CustomHomeScreenSettingsJsonModel.useBackgroundImage = jsonParser.p()
        }
    }

    /**
     * String fields and opacity are written only when non-null; primitive fields always appear,
     * even at their defaults.
     */
    @Throws(IOException::class)
    override fun serialize(CustomHomeScreenSettingsJsonModel: CustomHomeScreenSettingsJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }
        if (CustomHomeScreenSettingsJsonModel.backgroundColor != null) {
            jsonGenerator.p("background_color", CustomHomeScreenSettingsJsonModel.backgroundColor!!)
        }
        if (CustomHomeScreenSettingsJsonModel.backgroundImage != null) {
            jsonGenerator.p("background_image", CustomHomeScreenSettingsJsonModel.backgroundImage!!)
        }
        if (CustomHomeScreenSettingsJsonModel.backgroundOverlayColor != null) {
            jsonGenerator.p("background_overlay_color", CustomHomeScreenSettingsJsonModel.backgroundOverlayColor!!)
        }
        if (CustomHomeScreenSettingsJsonModel.backgroundOverlayOpacity != null) {
            // Cast is safe here because the null check above just passed.
            val tmpValue = CustomHomeScreenSettingsJsonModel.backgroundOverlayOpacity as Float
            jsonGenerator.d("background_overlay_opacity")
            jsonGenerator.g(tmpValue)
        }
        if (CustomHomeScreenSettingsJsonModel.headerBackgroundType != null) {
            jsonGenerator.p("header_background_type", CustomHomeScreenSettingsJsonModel.headerBackgroundType!!)
        }
        if (CustomHomeScreenSettingsJsonModel.homescreenItemsShape != null) {
            jsonGenerator.p("homescreen_items_shape", CustomHomeScreenSettingsJsonModel.homescreenItemsShape!!)
        }
        if (CustomHomeScreenSettingsJsonModel.homescreenTileBorderColor != null) {
            jsonGenerator.p("homescreen_tile_border_color", CustomHomeScreenSettingsJsonModel.homescreenTileBorderColor!!)
        }
        if (CustomHomeScreenSettingsJsonModel.horizontalTextAlignment != null) {
            jsonGenerator.p("horizontal_text_alignment", CustomHomeScreenSettingsJsonModel.horizontalTextAlignment!!)
        }
        // items_per_row is always emitted, so an unset value goes out as 0.
        val itemsPerRow = CustomHomeScreenSettingsJsonModel.itemsPerRow
        jsonGenerator.d("items_per_row")
        jsonGenerator.h(itemsPerRow)
        val textShadowEnabled = CustomHomeScreenSettingsJsonModel.textShadowEnabled
        jsonGenerator.d("text_shadow_enabled")
        jsonGenerator.a(textShadowEnabled)
        // Booleans are always written, so false cannot be told apart from an unset value.
        val useBackgroundImage = CustomHomeScreenSettingsJsonModel.useBackgroundImage
        jsonGenerator.d("use_background_image")
        jsonGenerator.a(useBackgroundImage)
        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }
}
