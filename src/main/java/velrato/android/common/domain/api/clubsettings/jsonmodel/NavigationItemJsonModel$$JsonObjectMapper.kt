/*
 * Converts NavigationItemJsonModel to and from JSON with Jackson's streaming API. parse accepts
 * only an object, routes each key through parseField and ignores keys it does not match. serialize
 * emits the same keys in the order parseField tests them, dropping null strings and always writing
 * the numeric and boolean ones.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `NavigationItemJsonModel$$JsonObjectMapper` : JsonMapper<NavigationItemJsonModel>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): NavigationItemJsonModel? {
        val instance = NavigationItemJsonModel()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A non-object value, such as a string or null, is answered with null and no instance.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            // Moves from the key to its value, so parseField always starts on the value token.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // An object or array value that parseField ignored, such as an unknown nested block,
            // is skipped here so the next key is read cleanly.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(NavigationItemJsonModel: NavigationItemJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("android_link" == fieldName) {
            // As with every text key here, JSON null gives null and a scalar such as 7 gives "7".
            NavigationItemJsonModel.androidLink = jsonParser.getValueAsString(null)
        } else if ("deleted" == fieldName) {
            // deleted and pro_only are kept as ints: valueAsInt maps true to 1, false and null to
            // 0, and a string like "1" to 1.
            NavigationItemJsonModel.deleted = jsonParser.valueAsInt
        } else if ("home_screen_label" == fieldName) {
            NavigationItemJsonModel.homeScreenLabel = jsonParser.getValueAsString(null)
        } else if ("home_screen_order" == fieldName) {
            NavigationItemJsonModel.homeScreenOrder = jsonParser.valueAsInt
        } else if ("home_screen_picture_android" == fieldName) {
            NavigationItemJsonModel.homeScreenPictureAndroid = jsonParser.getValueAsString(null)
        } else if ("home_screen_picture_ios" == fieldName) {
            NavigationItemJsonModel.homeScreenPictureIos = jsonParser.getValueAsString(null)
        } else if ("home_screen_visible" == fieldName) {
            // valueAsBoolean reads 1 or "true" as true, and null or 0 as false.
            NavigationItemJsonModel.homeScreenVisible = jsonParser.valueAsBoolean
        } else if ("ios_link" == fieldName) {
            NavigationItemJsonModel.iosLink = jsonParser.getValueAsString(null)
        } else if ("item_background_color" == fieldName) {
            NavigationItemJsonModel.itemBackgroundColor = jsonParser.getValueAsString(null)
        } else if ("navigation_item_id" == fieldName) {
            // valueAsLong gives 0 for null or for text that is not a number, so such an item reads
            // back with id 0.
            NavigationItemJsonModel.navigationItemId = jsonParser.valueAsLong
        } else if ("pro_only" == fieldName) {
            NavigationItemJsonModel.proOnly = jsonParser.valueAsInt
        } else if ("web_link_authentication_method" == fieldName) {
            NavigationItemJsonModel.webLinkAuthenticationMethod = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(NavigationItemJsonModel: NavigationItemJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // Passing false writes only the fields, for a caller that has already opened the object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null strings are omitted; a later parse leaves them at their null default, so they
        // survive a round trip.
        if (NavigationItemJsonModel.androidLink != null) {
            jsonGenerator.writeStringField("android_link", NavigationItemJsonModel.androidLink!!)
        }
        // Primitive fields are always written, so deleted 0, home_screen_order 0 and pro_only 0
        // appear even when never set.
        val deleted = NavigationItemJsonModel.deleted
        jsonGenerator.writeFieldName("deleted")
        jsonGenerator.writeNumber(deleted)
        if (NavigationItemJsonModel.homeScreenLabel != null) {
            jsonGenerator.writeStringField("home_screen_label", NavigationItemJsonModel.homeScreenLabel!!)
        }
        val homeScreenOrder = NavigationItemJsonModel.homeScreenOrder
        jsonGenerator.writeFieldName("home_screen_order")
        jsonGenerator.writeNumber(homeScreenOrder)
        if (NavigationItemJsonModel.homeScreenPictureAndroid != null) {
            jsonGenerator.writeStringField("home_screen_picture_android", NavigationItemJsonModel.homeScreenPictureAndroid!!)
        }
        if (NavigationItemJsonModel.homeScreenPictureIos != null) {
            jsonGenerator.writeStringField("home_screen_picture_ios", NavigationItemJsonModel.homeScreenPictureIos!!)
        }
        val homeScreenVisible = NavigationItemJsonModel.homeScreenVisible
        jsonGenerator.writeFieldName("home_screen_visible")
        jsonGenerator.writeBoolean(homeScreenVisible)
        if (NavigationItemJsonModel.iosLink != null) {
            jsonGenerator.writeStringField("ios_link", NavigationItemJsonModel.iosLink!!)
        }
        if (NavigationItemJsonModel.itemBackgroundColor != null) {
            jsonGenerator.writeStringField("item_background_color", NavigationItemJsonModel.itemBackgroundColor!!)
        }
        // navigation_item_id is written as a long; 0 is emitted for an item that never received
        // one.
        val navigationItemId = NavigationItemJsonModel.navigationItemId
        jsonGenerator.writeFieldName("navigation_item_id")
        jsonGenerator.writeNumber(navigationItemId)
        val proOnly = NavigationItemJsonModel.proOnly
        jsonGenerator.writeFieldName("pro_only")
        jsonGenerator.writeNumber(proOnly)
        if (NavigationItemJsonModel.webLinkAuthenticationMethod != null) {
            jsonGenerator.writeStringField("web_link_authentication_method", NavigationItemJsonModel.webLinkAuthenticationMethod!!)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
