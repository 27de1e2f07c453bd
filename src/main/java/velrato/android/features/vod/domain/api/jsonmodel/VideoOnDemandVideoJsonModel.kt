/*
 * Describes one on-demand video as Moshi reads it, with nested models for difficulty, images,
 * instructors and the other lists.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

/**
 * Duration, Calories and Description take their defaults only when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class VideoOnDemandVideoJsonModel(
    val ID: Int,
    val Name: String,
    val Duration: Int? = 0,
    val Difficulty: DifficultyJsonModel,
    val Calories: Int? = 0,
    val Description: String? = "",
    val Images: ImagesJsonModel,
    val Focus: List<FocusJsonModel>,
    val Category: List<CategoryJsonModel>,
    val Equipment: List<EquipmentJsonModel>,
    val Instructors: List<InstructorJsonModel>,
)
