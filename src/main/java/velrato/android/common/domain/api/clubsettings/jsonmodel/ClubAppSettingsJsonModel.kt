/*
 * Holds one club's app settings as LoganSquare binds them; the home-screen settings and navigation
 * list start as an empty instance and an empty list, so absent keys still leave both non-null.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class ClubAppSettingsJsonModel : JsonModel {

    @JsonField(name = ["club_id"])
    var clubId: Long = 0L

    @JsonField(name = ["custom_homescreen_settings"])
    var customHomeScreenSettings: CustomHomeScreenSettingsJsonModel = CustomHomeScreenSettingsJsonModel()

    @JsonField(name = ["navigation_items"])
    var navigationItems: List<NavigationItemJsonModel> = listOf()
}
