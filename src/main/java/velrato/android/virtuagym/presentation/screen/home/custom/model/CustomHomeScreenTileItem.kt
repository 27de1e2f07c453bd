package velrato.android.virtuagym.presentation.screen.home.custom.model

import android.graphics.Color
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem

/**
 * Null label, icon URL and deeplink become empty strings, so views never see null text.
 */
class CustomHomeScreenTileItem(
        label: String? = null,
        iconUrl: String? = null,
        val backgroundHexColor: String? = null,
        deeplink: String? = null,
        val webAuthenticationMethod: String? = null,
        val isTextShadowEnabled: Boolean = false,
        val textAlignment: TextAlignment = TextAlignment.CENTER,
        val localIconResId: Int = 0
) : ListItem {

    enum class TextAlignment(val alignment: String) {
        LEFT("left"),
        RIGHT("right"),
        CENTER("center");

        companion object {}
    }

    val clubFeatures = ClubFeatures()

    val labelText: String = label ?: ""
    val iconUrlText: String = iconUrl ?: ""
    val deeplinkText: String = deeplink ?: ""

    var isVisible = true
    var isClickable = true

    // Names the tile adapter, the home screen fragment and the data combiner read these values
    // under.
    val title: String get() = labelText
    val label: String get() = labelText
    val link: String get() = deeplinkText
    val url: String get() = deeplinkText
    val iconUrl: String get() = iconUrlText
    val iconResId: Int get() = localIconResId
    val backgroundColor: String get() = backgroundHexColor ?: ""
    val name: String? get() = webAuthenticationMethod
    val hasTextBackground: Boolean get() = isTextShadowEnabled

    /**
     * Layout state set by the home screen: a left margin for tiles not in the first column, and
     * the border lines drawn below and right of the tile.
     */
    var hasMargin = false
    var showBottomBorder = true
    var showRightBorder = true

    override fun getViewType(): Int {
        // A fixed view type near the top of the Int range, so it stays apart from the other list
        // item types.
        return Int.MAX_VALUE - 1
    }

    override fun getStableId(): Long {
        // Every tile reports the same stable id, 0.
        return 0
    }

    /**
     * A missing border setting yields "#" alone, and parseColor then returns its fallback of 0.
     * Clubs without a custom home screen always get white.
     */
    fun getBorderColor(): Int {
        if (clubFeatures.isCustomHomescreenEnabled()) {
            return UIExtensionsUtils.parseColor("#" +
                    VelratoAppBase.prefs.getString("primary_club.homescreen_tile_border_color", ""), 0)
        } else {
            return Color.WHITE
        }
    }
}
