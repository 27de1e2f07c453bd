/*
 * Turns a cursor row for a club video into a VideoWorkoutListItem. toListItem reads the ids, name
 * and pro flag with helpers such as getActivityDefinitionId and getName, then builds the thumbnail
 * URL and subtitle with the methods below. The content type is always CLUB_VIDEO. Subtitle text
 * and category names are resolved through resourceRetriever, and image URLs through the injected
 * imageLoader.
 */
package velrato.android.features.vod.domain.model

import android.database.Cursor

import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityItemMapper
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class VideoWorkoutClubItemMapper @Inject constructor() : ActivityItemMapper() {

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var calorieCalculator: ActivityCalorieCalculator

    fun toListItem(cursor: Cursor, showCategory: Boolean): VideoWorkoutListItem {
        val contentId: Long = getActivityDefinitionId(cursor)
        val externalContentId: Long = CursorHelper.getLong(cursor, "external_content_id")
        val thumbUrl: String = getImageUrl(cursor)
        val isPro: Boolean = isPro(cursor)
        val title: String = getName(cursor)
        val subTitle: String = getSubtitle(cursor, showCategory)
        val contentType: VideoWorkoutContentType = VideoWorkoutContentType.CLUB_VIDEO

        return VideoWorkoutListItem(contentId, externalContentId, thumbUrl, isPro, title, subTitle, contentType)
    }

    fun getSubtitle(cursor: Cursor, showCategory: Boolean): String {
        // Dividing def_duration by 60 truncates, so 150 gives 2 and 59 gives 0.
        val durationInMinutes = CursorHelper.getLong(cursor, "def_duration") / 60L
        val duration = "" + resourceRetriever.getFormattedStringWithLong(R.string.duration_minute_short, durationInMinutes)

        val difficulty = Difficulty.fromInt(CursorHelper.getInt(cursor, "difficulty"))
        val difficultyName = resourceRetriever.getString(difficulty.titleResId)

        var subtitle = duration
        // Parts are joined with a space, a bullet and a space. An empty difficulty title or
        // category name is left out, so no stray bullet appears.
        if (difficultyName.isNotEmpty()) {
            subtitle = "$subtitle \u2022 $difficultyName"
        }
        if (showCategory) {
            val categoryType = getCategoryName(cursor)
            if (categoryType.isNotEmpty()) {
                subtitle = "$subtitle \u2022 $categoryType"
            }
        }

        return subtitle
    }

    fun getImageUrl(cursor: Cursor): String {
        // The still column is handed to the image loader, which builds a thumbnail URL at the
        // 1280x720 quality path.
        return imageLoader.getThumbUrl(CursorHelper.getString(cursor, "still"), ImageQualityPath.IMAGE_1280_720)
    }

    fun getCategoryName(cursor: Cursor): String {
        // The category column is read as a string and mapped through ActivityCategory.fromId to
        // the resource of its display name.
        return resourceRetriever.getString(ActivityCategory.fromId(CursorHelper.getString(cursor, "category")).nameResId)
    }
}
