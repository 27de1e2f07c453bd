/*
 * Holds a club's custom home screen look. Nullable fields may be absent, while the alignment, item
 * shape, items per row and the two flags always have a value.
 */
package velrato.android.common.domain.model.club.customhomescreensettings

class CustomHomeScreenSettings(
    val clubId: Long,
    val backgroundColor: String?,
    val itemsPerRow: Int,
    val horizontalTextAlignment: String,
    val isTextShadowEnabled: Boolean,
    val homeScreenItemsShape: String,
    val headerBackgroundType: String?,
    val useBackgroundImage: Boolean,
    val backgroundImage: String?,
    val backgroundOverlayColor: String?,
    val backgroundOverlayOpacity: Float?,
    val tileBorderColor: String?
)
