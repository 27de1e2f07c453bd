/*
 * Turns the current row of a video_on_demand_video cursor into a VideoWorkoutDetailItem. Plain
 * fields come straight from columns, and the detail and category texts come from the interactor's
 * vodItemMapper. Instructor and equipment names are resolved the same way: option lists kept as
 * JSON strings in the app preferences are parsed and sorted, then matched against the row's
 * comma-separated id column.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import android.database.Cursor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.CursorHelper
import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapperGetEquipmentTextInlinedGetJsonModelsForKeyClosure
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapperGetEquipmentTextInlinedMapIdsToTextClosure
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapperGetInstructorTextInlinedGetJsonModelsForKeyClosure
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapperGetInstructorTextInlinedMapIdsToTextClosure

class VodVideoCursorMapper(private val interactor: velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor) : (Cursor) -> VideoWorkoutDetailItem {

    override fun invoke(cursor: Cursor): VideoWorkoutDetailItem {
        val mapper = interactor.vodItemMapper

        val remoteId = CursorHelper.getLong(cursor, "remote_id")
        // thumb_url and name are forced non-null, so a row where either column is null throws
        // NullPointerException and the mapping fails. A null description becomes an empty string
        // instead.
        val imagePreview = CursorHelper.getString(cursor, "thumb_url")!!
        // isProOnly is read from the mapper, not from the row, so every row mapped while that
        // value is unchanged gets the same flag.
        val isProOnly = mapper.isProOnly.value
        val title = CursorHelper.getString(cursor, "name")!!
        val category = mapper.getDetailText(
            cursor,
            false
        )
        val kcal = CursorHelper.getInt(cursor, "calories")
        val equipmentCategory = mapper.getCategoryText(cursor)
        val description = CursorHelper.getString(cursor, "description") ?: ""

        // Options are stored as a set of JSON strings; entries that fail to parse are skipped.
        val instructorAdapter: JsonAdapter<InstructorJsonModel> =
            Moshi.Builder().build().adapter(InstructorJsonModel::class.java)
        // The preference defaults to an empty set, which leaves no options to match and the names
        // empty. The options are re-read and re-parsed on every call, which means once per row.
        val instructors = VelratoAppBase.prefs.getStringSet(
            "video_on_demand.instructor_options_json",
            setOf<String>()
        ).mapNotNull<String, IdentifiableJsonModel> {
            instructorAdapter.fromJson(it)
        }.sortedWith(VideoWorkoutVodItemMapperGetInstructorTextInlinedGetJsonModelsForKeyClosure())

        val instructorIds = CursorHelper.getString(cursor, "instructor_ids")

        // A null or empty id column gives an empty text. For example, "2,5" parses to [2, 5], and
        // the options with ID 2 and 5 are kept in the comparator's order, not the column's. Ids
        // without an option are dropped, and the texts are joined with ", ".
        val userInstructorNames = when {
            !instructorIds.isNullOrEmpty() -> {
                // toInt does not trim, so an entry like " 5" or a trailing comma throws
                // NumberFormatException and aborts the mapping.
                val ids = instructorIds.split(",").map { it.toInt() }
                instructors.filter { instructor ->
                    ids.contains(instructor.ID)
                }.joinToString(", ", transform = VideoWorkoutVodItemMapperGetInstructorTextInlinedMapIdsToTextClosure())
            }
            else -> ""
        }

        val equipmentAdapter: JsonAdapter<EquipmentJsonModel> =
            Moshi.Builder().build().adapter(EquipmentJsonModel::class.java)
        val equipments = VelratoAppBase.prefs.getStringSet(
            "video_on_demand.equipment_options_json",
            setOf<String>()
        ).mapNotNull<String, IdentifiableJsonModel> {
            equipmentAdapter.fromJson(it)
        }.sortedWith(VideoWorkoutVodItemMapperGetEquipmentTextInlinedGetJsonModelsForKeyClosure())

        val equipmentIds = CursorHelper.getString(cursor, "equipment_ids")

        // Follows the same rules as the instructor names, applied to equipment_ids and the
        // equipment options.
        val userEquipmentNames = when {
            !equipmentIds.isNullOrEmpty() -> {
                val ids = equipmentIds.split(",").map { it.toInt() }
                equipments.filter { equipment ->
                    ids.contains(equipment.ID)
                }.joinToString(", ", transform = VideoWorkoutVodItemMapperGetEquipmentTextInlinedMapIdsToTextClosure())
            }
            else -> ""
        }

        // The first argument is the same constant for every row.
        return VideoWorkoutDetailItem(
            281509L,
            remoteId,
            imagePreview,
            isProOnly,
            title,
            category,
            kcal,
            equipmentCategory,
            description,
            userInstructorNames,
            userEquipmentNames
        )
    }
}
