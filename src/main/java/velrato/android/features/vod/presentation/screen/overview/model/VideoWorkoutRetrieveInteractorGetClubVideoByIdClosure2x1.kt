/*
 * Maps one activitydef cursor row to a VideoWorkoutDetailItem through the interactor's
 * clubVideoItemMapper. Identity, image, pro flag, subtitle and category come from mapper helpers,
 * and name, description and equipment are read as raw columns. Calories combine the user's stored
 * weight with the row's met and def_duration.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.common.data.db.CursorHelper
import android.database.Cursor
import velrato.android.common.data.db.CursorHelper.Companion.getFloat
import velrato.android.common.data.db.CursorHelper.Companion.getInt
import velrato.android.common.data.db.CursorHelper.Companion.getLong

public class VideoWorkoutRetrieveInteractorGetClubVideoByIdClosure2x1(
    private val interactor: VideoWorkoutRetrieveInteractor,
) : (Cursor) -> VideoWorkoutDetailItem {
    override fun invoke(cursor: Cursor): VideoWorkoutDetailItem {
        with(interactor.clubVideoItemMapper) {
            val id = getActivityDefinitionId(cursor)
            val contentId = CursorHelper.getLong(cursor, "external_content_id")
            val imageUrl = getImageUrl(cursor)
            val isPro = isPro(cursor)
            // Throws if the name column is null.
            val name = CursorHelper.getString(cursor, "name")!!
            val subtitle = getSubtitle(cursor, showCategory = false)

            val duration = CursorHelper.getInt(cursor, "def_duration")
            val met = CursorHelper.getFloat(cursor, "met")
            val bodyweight = interactor.clubVideoItemMapper.userDetails.userWeight.value
            // Uses the current user's weight from the mapper's user details, not a value from the
            // row.
            val kcal = interactor.clubVideoItemMapper.calorieCalculator.calculateCaloriesFromMet(bodyweight, duration, met)
            val categoryName = getCategoryName(cursor)
            val descriptionHtml = CursorHelper.getString(cursor, "description").orEmpty()
            // The description is passed on as stored, HTML included, and a NULL column becomes an
            // empty string.
            val description = descriptionHtml
            // Club videos are played by their external content id.
            val videoId = contentId
            // The raw equipment column text becomes the equipment text, and NULL becomes an empty
            // string.
            val equipmentKeys = CursorHelper.getString(cursor, "equipment").orEmpty()
            return VideoWorkoutDetailItem(
                activityDefinitionRemoteId = id,
                videoId = videoId,
                thumbUrl = imageUrl,
                isProOnly = isPro,
                name = name,
                subtitle = subtitle,
                calories = kcal,
                categoryText = categoryName,
                description = description,
                // Club videos have no instructor.
                instructorText = "",
                equipmentText = equipmentKeys,
            )
        }
    }
}
