/*
 * Maps club feature rows between a Cursor and ContentValues, keeping the option in the name
 * column. A stored name that matches no ClubFeatureOption is logged and surfaces as
 * InvalidCursorException.
 */
package velrato.android.common.domain.model.club.feature

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.logging.Logger
import javax.inject.Inject

class ClubFeatureMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<ClubFeature> {

    override fun fromCursor(cursor: Cursor): ClubFeature {
        try {
            // Lookup is by enum name. A name of "HABITS" yields HABITS, while the key
            // "enable_habits" yields null and reaches the throw below. A null name fails the !!
            // with NullPointerException, which the catch does not handle.
            val featureOption = ClubFeatureOption.fromString(CursorHelper.getString(cursor, "name")!!)
            featureOption?.let {
                return ClubFeature(
                    featureOption,
                    CursorHelper.getLong(cursor, "club_id"),
                    CursorHelper.getBoolean(cursor, "enabled")
                )
            } ?: throw ClubFeatureOption.UnknownClubFeatureOption()
        } catch (e: ClubFeatureOption.UnknownClubFeatureOption) {
            Logger.recordThrowable(e)
            throw InvalidCursorException(e)
        }
    }

    /**
     * The feature row as fromCursor reads it back: the option is stored by its enum name.
     */
    fun map(clubFeature: ClubFeature): ContentValues {
        val values = ContentValues()
        values.put("club_id", clubFeature.clubId)
        values.put("name", clubFeature.featureOption.name)
        values.put("enabled", clubFeature.isEnabled)
        return values
    }

    /**
     * Being inner, each list is created through a mapper instance. The Int clubId is widened to
     * Long for every added feature.
     */
    inner class ClubFeatureList(val clubId: Int) : ArrayList<ClubFeature>() {

        fun addFeature(option: ClubFeatureOption, isEnabled: Boolean) = add(ClubFeature(option, clubId.toLong(), isEnabled))
    }
}
