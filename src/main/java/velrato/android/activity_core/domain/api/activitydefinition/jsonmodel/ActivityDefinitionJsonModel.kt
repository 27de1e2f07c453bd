/*
 * Holds one activity definition as a mutable object whose properties mirror the keys of a JSON
 * object. It is filled by the parse method of ActivityDefinitionJsonModel$$JsonObjectMapper and
 * written by that mapper's serialize. Each camel-case property pairs with a snake_case key, for
 * example restPeriod with rest_period, and keeps its initial value when the key is missing from
 * the input.
 */
package velrato.android.activity_core.domain.api.activitydefinition.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class ActivityDefinitionJsonModel : JsonModel {
    /**
     * Nullable lists stay null unless the JSON value is an array, and integer lists can hold null
     * entries read from the input.
     */
    @JsonField var timeReps: List<Int>? = null
    @JsonField var restSets: List<Int>? = null
    @JsonField var timeBased = false
    @JsonField var restPeriod = 0
    @JsonField var restAfterExercise = 0
    @JsonField var youtubeId: String? = null
    @JsonField var youtubeIdFemale: String? = null
    @JsonField var externalContentId: String? = null
    @JsonField var category: String? = null
    @JsonField var deleted = 0
    @JsonField var description: String? = null
    /**
     * urlId, searchfield and name start as empty strings and are always serialized, so even an
     * unset model writes these three keys.
     */
    @JsonField var urlId: String = ""
    @JsonField var addable = 0
    @JsonField var searchfield: String = ""
    @JsonField var type = 0
    @JsonField var contentType = 0
    @JsonField var difficulty = 0
    @JsonField var equipment: String? = null
    @JsonField var equipmentKeys: List<String>? = null
    @JsonField var primaryMuscleGroups: String? = null
    @JsonField var id: Long = 0
    @JsonField var primaryMuscleGroupsKeys: List<String>? = null
    @JsonField var name: String = ""
    @JsonField var secondaryMuscleGroups: String? = null
    @JsonField var secondaryMuscleGroupsKeys: List<String>? = null
    @JsonField var duration: Long = 0
    @JsonField var video: String? = null
    @JsonField var videoFemale: String? = null
    @JsonField var img: String? = null
    @JsonField var imgFemale: String? = null
    @JsonField var thumb: String? = null
    @JsonField var thumbFemale: String? = null
    @JsonField(name = arrayOf("order")) var order: Int = 0
    @JsonField var gpsTrackable: Int = 0
    @JsonField var met: Float = 0.toFloat()
    /**
     * Nullable, unlike the other Long properties, so a missing or null club_id stays distinct from
     * 0 and the key is left out when serializing.
     */
    @JsonField var clubId: Long? = null
    @JsonField var pro: Int = 0
    @JsonField var usesWeights: Int = 0
    @JsonField var instructions: List<String>? = null
    @JsonField var readOnly: Int = 0
    /**
     * The key is given explicitly as is_class, and the mapper reads and writes this property under
     * that key.
     */
    @JsonField(name = arrayOf("is_class")) var isClass: Int = 0
    @JsonField var hasDistance: Int = 0
    @JsonField var availableOnKiosk: Int = 0
    @JsonField var kioskRotation: Float = 0.toFloat()
    @JsonField var avatarScale: Float = 0.toFloat()
    @JsonField var yogaExercise: Int = 0
    @JsonField var standingAnimation: Int = 0
    /**
     * Declared as MutableList while the other integer lists are List; the mapper casts its parsed
     * list to this type.
     */
    @JsonField var reps: MutableList<Int>? = null
}
