/*
 * Holds one navigation entry of the club app settings as LoganSquare binds it; each property's
 * default is what remains when its key is absent, null for text and zero or false otherwise.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class NavigationItemJsonModel : JsonModel {

    @JsonField(name = ["android_link"])
    var androidLink: String? = null

    /**
     * An int, not a boolean: the mapper stores the JSON number and reads true as 1.
     */
    @JsonField(name = ["deleted"])
    var deleted: Int = 0

    @JsonField(name = ["home_screen_label"])
    var homeScreenLabel: String? = null

    @JsonField(name = ["home_screen_order"])
    var homeScreenOrder: Int = 0

    @JsonField(name = ["home_screen_picture_android"])
    var homeScreenPictureAndroid: String? = null

    @JsonField(name = ["home_screen_picture_ios"])
    var homeScreenPictureIos: String? = null

    @JsonField(name = ["item_background_color"])
    var itemBackgroundColor: String? = null

    @JsonField(name = ["pro_only"])
    var proOnly: Int = 0

    @JsonField(name = ["ios_link"])
    var iosLink: String? = null

    @JsonField(name = ["web_link_authentication_method"])
    var webLinkAuthenticationMethod: String? = null

    /**
     * Stays 0 until a navigation_item_id is read.
     */
    @JsonField(name = ["navigation_item_id"])
    var navigationItemId: Long = 0

    @JsonField(name = ["home_screen_visible"])
    var homeScreenVisible: Boolean = false

}
