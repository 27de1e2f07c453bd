/*
 * Builds the option lists for the video-on-demand filter bottom sheets from JSON strings stored as
 * string sets in the app's shared preferences. getOptions chooses a Moshi adapter by Type, parses
 * every stored string and turns it into an option item sorted by id. getEquipmentFilterOptions
 * puts a fixed "no equipment" entry first, then adds the parsed equipment, giving each a key from
 * equipmentKeys. resourceRetriever is field-injected, so it must be set before
 * getEquipmentFilterOptions runs.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import com.squareup.moshi.Moshi
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.DifficultyJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class VideoWorkoutVodFilterInteractor
@Inject constructor() {

    // Each key names the preferences string set that holds the JSON objects for that filter.
    enum class Type(val key: String) {
        CATEGORY("video_on_demand.category_options_json"),
        INSTRUCTOR("video_on_demand.instructor_options_json"),
        INTENSITY("video_on_demand.difficulty_options_json")
    }

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    // A missing or empty set yields an empty list, and every stored string must parse to a
    // non-null model or the !! throws.
    fun getOptions(type: Type): List<BottomSheetFilterOptionItem> {
        return when (type) {
            Type.CATEGORY -> {
                val adapter = Moshi.Builder().build().adapter(CategoryJsonModel::class.java)
                VelratoAppBase.prefs
                    .getStringSet(type.key, setOf())
                    .map {
                        val model = adapter.fromJson(it)!!
                        BottomSheetFilterOptionItem(model.ID.toLong(), model.Name)
                    }
                    .sortedBy { it.uniqueId }
                    // Category 174 goes first and 152 last, the rest stays ordered by id.
                    .sortedWith(compareBy({
                        // For example, ids 152, 10, 174, 30 sort to 174, 10, 30, 152 because the
                        // primary weights are -1 for 174, 0 for 10 and 30, and 1 for 152, and the
                        // id breaks ties.
                        when(it.uniqueId){
                            174L -> -1
                            152L -> 1
                            else -> 0
                        }
                    }, { it.uniqueId }))
            }
            Type.INSTRUCTOR -> {
                val adapter = Moshi.Builder().build().adapter(InstructorJsonModel::class.java)
                VelratoAppBase.prefs
                    .getStringSet(type.key, setOf())
                    .map {
                        val model = adapter.fromJson(it)!!
                        // The name falls back to FirstName when FullName is null.
                        BottomSheetFilterOptionItem(uniqueId = model.ID.toLong(), name = model.FullName ?: model.FirstName)
                    }
                    .sortedBy { it.uniqueId}
            }
            Type.INTENSITY -> {
                val adapter = Moshi.Builder().build().adapter(DifficultyJsonModel::class.java)
                VelratoAppBase.prefs
                    .getStringSet(type.key, setOf())
                    .map {
                        val model = adapter.fromJson(it)!!
                        BottomSheetFilterOptionItem(model.ID.toLong(), model.Name)
                    }
                    .sortedBy { it.uniqueId}
            }
        }
    }

    companion object {
        /**
         * Equipment option id to the key of its equipment filter item.
         */
        val equipmentKeys = mapOf(
            1 to "bosu",
            2 to "bicycle",
            3 to "dumbbells",
            4 to "exercise_mat",
            5 to "jump_rope",
            6 to "kettlebell",
            7 to "medicine_ball",
            8 to "resistance_band",
            9 to "exercise_ball",
            10 to "aerobic_step",
            11 to "suspension_trainer",
            12 to "yoga_mat",
            13 to "foam_roller",
            14 to "tennis_ball",
            15 to "barbell",
            16 to "weight_plate",
            17 to "boxing_gloves",
            18 to "sandbag",
            19 to "trampoline"
        )
    }

    fun getEquipmentFilterOptions(): List<FilterEquipmentItem> {

        // This entry stays at index 0, ahead of the sorted stored equipment.
        val list = mutableListOf(FilterEquipmentItem("without_equipment", resourceRetriever.getString(R.string.filter_option_equipment_none)))

        val adapter = Moshi.Builder().build().adapter(EquipmentJsonModel::class.java)
        VelratoAppBase.prefs
            .getStringSet("video_on_demand.equipment_options_json", setOf())
            .map { adapter.fromJson(it)!! }
            .sortedBy { it.ID }
            .forEach {
                // An id with no entry in equipmentKeys still gets a key, so no item is dropped: ID
                // 3 maps to "dumbbells", while ID 25 becomes "unknown_key_25".
                val key = equipmentKeys[it.ID] ?: "unknown_key_${it.ID}"
                list.add(FilterEquipmentItem(key, it.Name))
            }
        return list
    }

}
