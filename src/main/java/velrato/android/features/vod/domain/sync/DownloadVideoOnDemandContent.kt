/*
 * Pulls the Video on Demand catalogue from the requester, derives the filter options the videos
 * carry, and stores both locally. download() first collects every difficulty, category, equipment
 * and instructor entry across all videos, then writes each kind into prefs under its own key as a
 * set of JSON strings, and only after that inserts the videos through InsertVideoOnDemandVideos.
 * If getVideos throws, nothing is stored. If the insert step fails, the prefs have already been
 * written.
 */
package velrato.android.features.vod.domain.sync

import com.squareup.moshi.Moshi
import velrato.android.common.VelratoAppBase
import velrato.android.features.vod.domain.api.VideoOnDemandRequester
import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.DifficultyJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel
import velrato.android.features.vod.domain.db.VideoOnDemandDataMapper
import velrato.android.features.vod.domain.db.operation.InsertVideoOnDemandVideos
import javax.inject.Inject

/**
 * Downloads and makes sure that the content for Video on Demand is in the db.
 */
class DownloadVideoOnDemandContent @Inject constructor() {

    @Inject
    lateinit var requester: VideoOnDemandRequester

    @Inject
    lateinit var dataMapper: VideoOnDemandDataMapper

    suspend fun download() {
        // first fetch all the videos
        val videoOnDemandVideoJsonModelList = requester.getVideos()

        // and make sure to fetch filters, which are attached to the videos
        val difficulties = ArrayList<DifficultyJsonModel>()
        val categories = ArrayList<CategoryJsonModel>()
        val equipment = ArrayList<EquipmentJsonModel>()
        val instructors = ArrayList<InstructorJsonModel>()

        // Each video adds exactly one difficulty but whole lists of categories, equipment and
        // instructors, so these lists hold duplicates across videos.
        with(videoOnDemandVideoJsonModelList) {
            forEach {
                difficulties.add(it.Difficulty)
                categories.addAll(it.Category)
                equipment.addAll(it.Equipment)
                instructors.addAll(it.Instructors)
            }
        }

        // persist filter options as json models
        val difficultyOptionsAdapter = Moshi.Builder().build().adapter(DifficultyJsonModel::class.java)
        // distinctBy keeps the first entry for each ID, and each kept entry is then encoded with
        // the Moshi adapter; for example, videos with difficulty IDs 2, 2 and 5 yield two JSON
        // strings.
        difficulties.distinctBy { it.ID }.map { difficultyOptionsAdapter.toJson(it) }.toSet().also {
            VelratoAppBase.prefs.putStringSet("video_on_demand.difficulty_options_json", it)
        }
        // The ID filter runs after distinctBy, so every occurrence of that category is left out of
        // the stored set, however many videos carry it.
        val categoryOptionsAdapter = Moshi.Builder().build().adapter(CategoryJsonModel::class.java)
        // category 158 is not offered as an option
        categories.distinctBy { it.ID }.filterNot { it.ID == 158 }.map { categoryOptionsAdapter.toJson(it) }.toSet().also {
            VelratoAppBase.prefs.putStringSet("video_on_demand.category_options_json", it)
        }
        val equipmentOptionsAdapter = Moshi.Builder().build().adapter(EquipmentJsonModel::class.java)
        equipment.distinctBy { it.ID }.map { equipmentOptionsAdapter.toJson(it) }.toSet().also {
            VelratoAppBase.prefs.putStringSet("video_on_demand.equipment_options_json", it)
        }
        val instructorOptionsAdapter = Moshi.Builder().build().adapter(InstructorJsonModel::class.java)
        instructors.distinctBy { it.ID }.map { instructorOptionsAdapter.toJson(it) }.toSet().also {
            VelratoAppBase.prefs.putStringSet("video_on_demand.instructor_options_json", it)
        }

        // and finally persist all the fetched videoOnDemandVideos
        InsertVideoOnDemandVideos(videoOnDemandVideoJsonModelList).execute()
    }
}
