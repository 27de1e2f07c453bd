package velrato.android.features.vod.presentation.screen.overview.model

import android.database.Cursor
import velrato.android.common.data.db.CursorHelper.Companion.getFloat
import velrato.android.common.data.db.CursorHelper.Companion.getInt
import velrato.android.common.data.db.CursorHelper.Companion.getLong
import velrato.android.common.data.db.CursorHelper.Companion.getStringOrNull

public class VideoWorkoutRetrieveInteractorGetClubVideoByIdClosure2x1(
    private val interactor: VideoWorkoutRetrieveInteractor,
) : (Cursor) -> VideoWorkoutDetailItem {
    override fun invoke(cursor: Cursor): VideoWorkoutDetailItem {
        with(interactor.clubVideoItemMapper) {
            // Field reads below come from the club mapper's receiver scope via with().
            val id = getActivityDefinitionId(cursor)
            val contentId = cursor.getLong("external_content_id")
            val imageUrl = getImageUrl(cursor)
            val isPro = isPro(cursor)
            // Name is required; a NULL name column throws here.
            val name = cursor.getStringOrNull("name")!!
            val subtitle = getSubtitle(cursor, pluralize = false)

            val duration = cursor.getInt("def_duration")
            val met = cursor.getFloat("met")
            val bodyweight = interactor.clubVideoItemMapper.userDetails.userWeight.value
            // Calories are derived from the user's current weight, the default duration and the
            // MET value, so the value follows the user's weight rather than being stored.
            val kcal = interactor.clubVideoItemMapper.activityCalorieCalculator.calculateCaloriesFromMet(bodyweight, duration, met)
            val categoryName = getCategoryName(cursor)
            val descriptionHtml = cursor.getStringOrNull("description").orEmpty()
            // The description is passed on as raw HTML, unconverted.
            val description = descriptionHtml
            // Club videos carry no video id here, so an empty string is passed.
            val videoId = ""
            val equipmentKeys = cursor.getStringOrNull("equipment").orEmpty()
            return VideoWorkoutDetailItem(
                id = id,
                contentId = contentId,
                imageUrl = imageUrl,
                isPro = isPro,
                name = name,
                subtitle = subtitle,
                kcal = kcal,
                categoryName = categoryName,
                description = description,
                videoId = videoId,
                equipmentKeys = equipmentKeys,
            )
        }
    }
}
