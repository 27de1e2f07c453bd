/*
 * Builds one ClubSwitcherItem from the current row of a club cursor, reading the columns that the
 * retrieve interactor's query selects. The club's stored opening hours are reduced to a single
 * string for today.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model

import android.database.Cursor
import android.text.TextUtils
import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.club.ClubOpeningPeriodHandler
import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel
import velrato.android.logging.Logger
import java.io.IOException
import javax.inject.Inject

/**
 * Returns Any to satisfy CursorMapper<Any>, so callers get untyped items and must cast them back
 * to ClubSwitcherItem.
 */
class ClubSwitcherItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<Any> {

    override fun fromCursor(cursor: Cursor): Any {
        val clubId = CursorHelper.getLong(cursor, "id")
        // Prefers print_logo and falls back to logo only when print_logo is null or empty. The
        // fallback may itself be null, which ClubSwitcherItem turns into "".
        val logoUrl = (CursorHelper.getString(cursor, "print_logo") ?: "").ifEmpty { CursorHelper.getString(cursor, "logo") }
        // The gradient start colour is passed on as the logo background colour.
        val gradientStart = CursorHelper.getInt(cursor, "gradient_start")
        val clubName = CursorHelper.getString(cursor, "name")
        val clubAddress = CursorHelper.getString(cursor, "formatted_address")
        val superClubId = CursorHelper.getLong(cursor, "superclub_id")
        // Null or empty hours give "" without any parsing.
        val openingHoursToday = CursorHelper.getString(cursor, "hours").let {
            if (!TextUtils.isEmpty(it)) {
                try {
                    // Parses hours as a JSON list of opening periods, and ClubOpeningPeriodHandler
                    // picks today's entry.
                    val openingHours = LoganSquare.parseList(it, ClubOpeningPeriodJsonModel::class.java)
                    ClubOpeningPeriodHandler(openingHours).getTodayOpeningHours()
                } catch (e: IOException) {
                    // A parse IOException is logged and the row still maps, with "" as today's
                    // hours.
                    Logger.recordThrowable(e)
                    ""
                }
            } else {
                ""
            }
        }

        return ClubSwitcherItem(clubId, logoUrl, gradientStart, clubName, clubAddress, openingHoursToday, superClubId)
    }
}
