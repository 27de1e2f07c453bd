/*
 * Turns one cursor row of home screen tile data into a CustomHomeScreenTileItem. It combines the
 * row's label, picture, color and link columns with two club-wide display settings read from
 * shared preferences. The injected imageLoader must be set before fromCursor runs, because it
 * builds the thumbnail URL from the picture column.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import android.database.Cursor
import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import javax.inject.Inject

class CustomHomeScreenItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<CustomHomeScreenTileItem> {

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun fromCursor(cursor: Cursor): CustomHomeScreenTileItem {
        val label = CursorHelper.getString(cursor, "home_screen_label")
        val imageUrl = imageLoader.getThumbUrl(CursorHelper.getString(cursor,
                "home_screen_picture"), ImageQualityPath.CLUB_IMAGE_300_120)
        var itemBackgroundColor = CursorHelper.getString(cursor, "item_background_color")
        // Stored colors have no leading hash, so one is added. A null or empty value falls back to
        // fully transparent: "ff0000" becomes "#ff0000", and "" becomes "#00000000".
        itemBackgroundColor = if (!TextUtils.isEmpty(itemBackgroundColor)) "#$itemBackgroundColor" else "#00000000"
        val appLink = CursorHelper.getString(cursor, "app_link")
        val webAuthenticationMethod = CursorHelper.getString(cursor, "web_link_authentication_method")
        // Shadow and alignment come from preferences, not from the row, so every tile mapped under
        // the same settings gets the same values.
        val isTextShadowEnabled = VelratoAppBase.prefs.getBoolean("primary_club.text_shadow_enabled", true)

        val textAlignmentSetting = VelratoAppBase.prefs.getString("primary_club.horizontal_text_alignment", "center")
        // A stored value that matches no entry's alignment string, such as "justify", falls back
        // to CENTER.
        val textAlignment = CustomHomeScreenTileItem.TextAlignment.values().find { it.alignment == textAlignmentSetting } ?:
                CustomHomeScreenTileItem.TextAlignment.CENTER

        return CustomHomeScreenTileItem(label, imageUrl, itemBackgroundColor, appLink, webAuthenticationMethod, isTextShadowEnabled, textAlignment)
    }

}
