/*
 * Holds a club app's home-screen look as LoganSquare binds it from custom_homescreen_settings; a
 * property whose key is absent keeps its default.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class CustomHomeScreenSettingsJsonModel : JsonModel {

    /**
     * Primitive properties default to false or 0 and are always written back out.
     */
    @JsonField(name = ["use_background_image"])
    var useBackgroundImage: Boolean = false

    /**
     * Text properties stay null when absent or JSON null, and null ones are left out when written.
     */
    @JsonField(name = ["background_color"])
    var backgroundColor: String? = null

    @JsonField(name = ["background_image"])
    var backgroundImage: String? = null

    @JsonField(name = ["background_overlay_color"])
    var backgroundOverlayColor: String? = null

    /**
     * Nullable so that a missing or null opacity stays distinct from 0.
     */
    @JsonField(name = ["background_overlay_opacity"])
    var backgroundOverlayOpacity: Float? = null

    @JsonField(name = ["horizontal_text_alignment"])
    var horizontalTextAlignment: String? = null

    @JsonField(name = ["text_shadow_enabled"])
    var textShadowEnabled: Boolean = false

    @JsonField(name = ["homescreen_items_shape"])
    var homescreenItemsShape: String? = null

    @JsonField(name = ["homescreen_tile_border_color"])
    var homescreenTileBorderColor: String? = null

    @JsonField(name = ["items_per_row"])
    var itemsPerRow: Int = 0

    @JsonField(name = ["header_background_type"])
    var headerBackgroundType: String? = null
}
