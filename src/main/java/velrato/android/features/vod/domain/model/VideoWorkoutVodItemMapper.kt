/*
 * Converts video-on-demand data both ways: getValuesForInsert turns an API video model into
 * ContentValues for the video table, and toListItem reads a cursor row back into a list item with
 * a detail line. Difficulty and category names are looked up in option lists kept as JSON strings
 * in the app prefs. Each list is parsed lazily once per mapper and sorted by ID. The injected
 * fields must be set before any lazy value or method is read, since isProOnly and getDetailText
 * use them.
 */
package velrato.android.features.vod.domain.model

import android.content.ContentValues
import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel
import velrato.android.features.vod.domain.db.VideoOnDemandVideoTable
import java.util.Locale
import android.database.Cursor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.DifficultyJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.virtuagym.pro.sportgooi.R
import text.TextJoiner
import javax.inject.Inject

class VideoWorkoutVodItemMapper @Inject constructor() : Mapper() {

    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Computed once per mapper. It is true for a logged-out non-pro user, or for a logged-in user
     * whose club has not enabled the feature for non-pro users. A logged-out pro user gets false.
     */
    internal val isProOnly = lazy { (!userDetails.isLoggedIn && !userDetails.isPro) || (userDetails.isLoggedIn && !clubFeatures.isFitnessOnDemandForNonProUsersEnabled()) }
    /**
     * Each stored string is parsed with Moshi and null results are dropped. A missing key gives an
     * empty list, so getDetailText then shows no difficulty.
     */
    private val difficultyJsonModels = lazy {
        Moshi.Builder().build().adapter(DifficultyJsonModel::class.java)
            .let { jsonAdapter: JsonAdapter<DifficultyJsonModel> ->
                VelratoAppBase.prefs.getStringSet("video_on_demand.difficulty_options_json", emptySet())
                    .mapNotNull { jsonAdapter.fromJson(it) }
                    .sortedBy { it.ID }
            }
    }

    /**
     * Sorting by ID fixes the order of names in getCategoryText, whatever order the IDs have in
     * the row.
     */
    private val categoryJsonModels = lazy {
        Moshi.Builder().build().adapter(CategoryJsonModel::class.java)
            .let { jsonAdapter: JsonAdapter<CategoryJsonModel> ->
                VelratoAppBase.prefs.getStringSet("video_on_demand.category_options_json", emptySet())
                    .mapNotNull { jsonAdapter.fromJson(it) }
                    .sortedBy { it.ID }
            }
    }


    /**
     * Throws a NullPointerException when the row's thumb_url or name is null.
     */
    fun toListItem(cursor: Cursor, showCategoriesInFocusList: Boolean) =
        VideoWorkoutListItem(
            281509L,
            CursorHelper.getLong(cursor, "remote_id"),
            CursorHelper.getString(cursor, "thumb_url")!!,
            isProOnly.value,
            CursorHelper.getString(cursor, "name")!!,
            getDetailText(cursor, showCategoriesInFocusList),
            VideoWorkoutContentType.VOD_VIDEO
        )

    /**
     * Splits the comma list of IDs and keeps the categories whose ID appears. For example, "3,1"
     * with stored categories 1 Yoga and 3 Core gives "Yoga, Core". Unknown IDs are skipped, a null
     * or empty column gives "", and a non-numeric part throws NumberFormatException.
     */
    fun getCategoryText(cursor: Cursor): String {
        val categories = categoryJsonModels.value

        val categoryIds = CursorHelper.getString(cursor, "category_ids")

        return categoryIds
            ?.takeIf(String::isNotEmpty)
            ?.let {
                it.split(",")
                    .map(String::toInt)
                    .let { listIds ->
                        categories
                            .filter { category: IdentifiableJsonModel ->
                                listIds.contains(category.ID)
                            }
                            .joinToString(", ") { id -> id.Name }
                    }
            } ?: ""
    }

    /**
     * Starts with the duration, then adds the difficulty name and, if asked, the category names,
     * each after a bullet and only when not empty. Duration is stored in seconds and cut to whole
     * minutes, so 150 gives 2.
     */
    fun getDetailText(cursor: Cursor, showCategoriesInFocusList: Boolean): String {
        var text = "" + resourceRetriever.getFormattedStringWithLong(
            R.string.duration_minute_short,
            CursorHelper.getLong(
                cursor,
                "duration"
            ) / 60
        )

        val difficultyText = CursorHelper.getInt(cursor, "difficulty_id").let { difficultyId ->
            difficultyJsonModels.value
                .find { difficulty ->
                    difficulty.ID == difficultyId
                }?.Name ?: ""
        }

        if (difficultyText.isNotEmpty()) {
            text = TextJoiner.concat(text, " \u2022 ", difficultyText)
        }

        if (showCategoriesInFocusList) {
            val categoryText = getCategoryText(cursor)
            if (categoryText.isNotEmpty()) {
                text = TextJoiner.concat(text, " \u2022 ", categoryText)
            }
        }

        return text
    }

    /**
     * Gives the IDs in ascending order joined by commas, so IDs 5 and 2 give "2,5". An empty list
     * gives "".
     */
    fun toStringIds(list: List<IdentifiableJsonModel>): String {
        return list
            .sortedBy { entity -> entity.ID }
            .joinToString(",") { entity -> "${entity.ID}" }
    }

    /**
     * Row values for one video from the API: id lists are stored with toStringIds, and the search
     * field joins the name, the instructors and the categories, lowercased, so a search matches on
     * any of them.
     */
    fun getValuesForInsert(model: VideoOnDemandVideoJsonModel): ContentValues {
        val values = ContentValues()
        values.put(VideoOnDemandVideoTable.REMOTE_ID, model.ID)
        values.put(VideoOnDemandVideoTable.NAME, model.Name)
        // Missing duration or calories are stored as 0.
        values.put(VideoOnDemandVideoTable.DURATION, model.Duration ?: 0)
        values.put(VideoOnDemandVideoTable.CALORIES, model.Calories ?: 0)
        values.put(VideoOnDemandVideoTable.DESCRIPTION, model.Description)
        values.put(VideoOnDemandVideoTable.THUMB_URL, model.Images.Thumb)
        // Each instructor counts by FullName, or by FirstName when FullName is null or empty.
        val searchParts = listOf(model.Name) +
                model.Instructors.map { it.FullName?.takeIf { name -> name.isNotEmpty() } ?: it.FirstName } +
                model.Category.map { it.Name }
        // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
        values.put(VideoOnDemandVideoTable.SEARCH_FIELD, searchParts.joinToString(" ").lowercase(Locale.ROOT))
        values.put(VideoOnDemandVideoTable.DIFFICULTY_ID, model.Difficulty.ID)
        values.put(VideoOnDemandVideoTable.EQUIPMENT_IDS, toStringIds(model.Equipment))
        values.put(VideoOnDemandVideoTable.CATEGORY_IDS, toStringIds(model.Category))
        values.put(VideoOnDemandVideoTable.INSTRUCTOR_IDS, toStringIds(model.Instructors))
        return values
    }

    companion object
}
