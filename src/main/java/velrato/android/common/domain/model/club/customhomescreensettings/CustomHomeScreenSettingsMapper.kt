/*
 * Converts custom home screen settings between three forms: the JSON model from the API, a
 * database Cursor row, and ContentValues for writing that row. fromCursor and toContentValues use
 * the same column names, including shape for homeScreenItemsShape, so a column rename must be made
 * in both. JSON field names differ from the model's in places; for example,
 * homescreenTileBorderColor becomes tileBorderColor.
 */
package velrato.android.common.domain.model.club.customhomescreensettings

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.clubsettings.jsonmodel.CustomHomeScreenSettingsJsonModel
import javax.inject.Inject

class CustomHomeScreenSettingsMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<CustomHomeScreenSettings>, Mapper.ContentValuesMapper<CustomHomeScreenSettings> {

    /**
     * The club id comes from the caller rather than from the JSON model. The two non-null-asserted
     * fields throw NullPointerException when the JSON left them null, and ClubAppSettingsMapper
     * does not catch that, so one such model fails the whole settings mapping.
     */
    fun fromJsonModel(jsonModel: CustomHomeScreenSettingsJsonModel, clubId: Long): CustomHomeScreenSettings {
        return CustomHomeScreenSettings(
            clubId,
            jsonModel.backgroundColor,
            jsonModel.itemsPerRow,
            jsonModel.horizontalTextAlignment!!,
            jsonModel.textShadowEnabled,
            jsonModel.homescreenItemsShape!!,
            jsonModel.headerBackgroundType,
            jsonModel.useBackgroundImage,
            jsonModel.backgroundImage,
            jsonModel.backgroundOverlayColor,
            jsonModel.backgroundOverlayOpacity,
            jsonModel.homescreenTileBorderColor
        )
    }

    /**
     * Reads the row the cursor is currently on. The alignment and shape columns are asserted
     * non-null, so a row where CursorHelper returns null for either throws NullPointerException.
     */
    override fun fromCursor(cursor: Cursor): CustomHomeScreenSettings {
        return CustomHomeScreenSettings(
            CursorHelper.getLong(cursor, "club_id"),
            CursorHelper.getString(cursor, "background_color"),
            CursorHelper.getInt(cursor, "items_per_row"),
            CursorHelper.getString(cursor, "horizontal_text_alignment")!!,
            CursorHelper.getBoolean(cursor, "text_shadow_enabled"),
            CursorHelper.getString(cursor, "shape")!!,
            CursorHelper.getString(cursor, "header_background_type"),
            CursorHelper.getBoolean(cursor, "use_background_image"),
            CursorHelper.getString(cursor, "background_image"),
            CursorHelper.getString(cursor, "background_overlay_color"),
            CursorHelper.getFloat(cursor, "background_overlay_opacity"),
            CursorHelper.getString(cursor, "tile_border_color")
        )
    }

    override fun toContentValues(settings: CustomHomeScreenSettings): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("club_id", settings.clubId)
        contentValues.put("background_color", settings.backgroundColor)
        contentValues.put("items_per_row", settings.itemsPerRow)
        contentValues.put("horizontal_text_alignment", settings.horizontalTextAlignment)
        // Booleans are stored as the integers 1 and 0; for example, an enabled text shadow is
        // written as 1.
        contentValues.put("text_shadow_enabled", if (settings.isTextShadowEnabled) 1 else 0)
        contentValues.put("shape", settings.homeScreenItemsShape)
        contentValues.put("header_background_type", settings.headerBackgroundType)
        contentValues.put("use_background_image", if (settings.useBackgroundImage) 1 else 0)
        contentValues.put("background_image", settings.backgroundImage)
        contentValues.put("background_overlay_color", settings.backgroundOverlayColor)
        // A null opacity, like the null strings above, is put as an explicit null value rather
        // than left out of the ContentValues.
        contentValues.put("background_overlay_opacity", settings.backgroundOverlayOpacity)
        contentValues.put("tile_border_color", settings.tileBorderColor)
        return contentValues
    }
}
