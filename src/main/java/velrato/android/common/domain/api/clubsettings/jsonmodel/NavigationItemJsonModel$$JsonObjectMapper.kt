package velrato.android.common.domain.api.clubsettings.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

/**
 * Reads and writes NavigationItemJsonModel, one instance per array element of navigation_items.
 */
class `NavigationItemJsonModel$$JsonObjectMapper` : JsonMapper<NavigationItemJsonModel>() {

    /**
     * Returns null for a non-object element; the caller still adds that null to its list.
     */
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): NavigationItemJsonModel? {
        val instance = NavigationItemJsonModel()
        if (jsonParser.f() == null) {
            jsonParser.z()
        }
        if (jsonParser.f() != JsonToken.START_OBJECT) {
            jsonParser.A()
            return null
        }
        // Fields may come in any order; each is matched by name and unknown ones are ignored.
        while (jsonParser.z() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.e()
            jsonParser.z()
            parseField(instance, fieldName, jsonParser)
            jsonParser.A()
        }
        return instance
    }

    /**
     * Missing numeric fields stay 0 and missing strings stay null.
     */
    @Throws(IOException::class)
    override fun parseField(NavigationItemJsonModel: NavigationItemJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("android_link" == fieldName) {
            NavigationItemJsonModel.androidLink = jsonParser.x(null)
        } else if ("deleted" == fieldName) {
            NavigationItemJsonModel.deleted = jsonParser.t()
        } else if ("home_screen_label" == fieldName) {
            NavigationItemJsonModel.homeScreenLabel = jsonParser.x(null)
        } else if ("home_screen_order" == fieldName) {
            NavigationItemJsonModel.homeScreenOrder = jsonParser.t()
        } else if ("home_screen_picture_android" == fieldName) {
            NavigationItemJsonModel.homeScreenPictureAndroid = jsonParser.x(null)
        } else if ("home_screen_picture_ios" == fieldName) {
            NavigationItemJsonModel.homeScreenPictureIos = jsonParser.x(null)
        } else if ("home_screen_visible" == fieldName) {
            NavigationItemJsonModel.homeScreenVisible = jsonParser.p()
        } else if ("ios_link" == fieldName) {
            NavigationItemJsonModel.iosLink = jsonParser.x(null)
        } else if ("item_background_color" == fieldName) {
            NavigationItemJsonModel.itemBackgroundColor = jsonParser.x(null)
        } else if ("navigation_item_id" == fieldName) {
            NavigationItemJsonModel.navigationItemId = jsonParser.v()
        } else if ("pro_only" == fieldName) {
            NavigationItemJsonModel.proOnly = jsonParser.t()
        } else if ("web_link_authentication_method" == fieldName) {
            NavigationItemJsonModel.webLinkAuthenticationMethod = jsonParser.x(null)
        }
    }

    /**
     * Output keys are written in alphabetical order, matching the order in parseField.
     */
    @Throws(IOException::class)
    override fun serialize(NavigationItemJsonModel: NavigationItemJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }
        if (NavigationItemJsonModel.androidLink != null) {
            jsonGenerator.p("android_link", NavigationItemJsonModel.androidLink!!)
        }
        // Integer and boolean fields are always written, even when they still hold their defaults.
        val deleted = NavigationItemJsonModel.deleted
        jsonGenerator.d("deleted")
        jsonGenerator.h(deleted)
        if (NavigationItemJsonModel.homeScreenLabel != null) {
            jsonGenerator.p("home_screen_label", NavigationItemJsonModel.homeScreenLabel!!)
        }
        val homeScreenOrder = NavigationItemJsonModel.homeScreenOrder
        jsonGenerator.d("home_screen_order")
        jsonGenerator.h(homeScreenOrder)
        if (NavigationItemJsonModel.homeScreenPictureAndroid != null) {
            jsonGenerator.p("home_screen_picture_android", NavigationItemJsonModel.homeScreenPictureAndroid!!)
        }
        if (NavigationItemJsonModel.homeScreenPictureIos != null) {
            jsonGenerator.p("home_screen_picture_ios", NavigationItemJsonModel.homeScreenPictureIos!!)
        }
        val homeScreenVisible = NavigationItemJsonModel.homeScreenVisible
        jsonGenerator.d("home_screen_visible")
        jsonGenerator.a(homeScreenVisible)
        if (NavigationItemJsonModel.iosLink != null) {
            jsonGenerator.p("ios_link", NavigationItemJsonModel.iosLink!!)
        }
        if (NavigationItemJsonModel.itemBackgroundColor != null) {
            jsonGenerator.p("item_background_color", NavigationItemJsonModel.itemBackgroundColor!!)
        }
        // navigation_item_id is written as a long so large ids keep their full value.
        val navigationItemId = NavigationItemJsonModel.navigationItemId
        jsonGenerator.d("navigation_item_id")
        jsonGenerator.j(navigationItemId)
        val proOnly = NavigationItemJsonModel.proOnly
        jsonGenerator.d("pro_only")
        jsonGenerator.h(proOnly)
        if (NavigationItemJsonModel.webLinkAuthenticationMethod != null) {
            jsonGenerator.p("web_link_authentication_method", NavigationItemJsonModel.webLinkAuthenticationMethod!!)
        }
        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }
}
