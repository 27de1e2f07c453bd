/*
 * Holds one activity definition and derives display values from its constructor fields. Each pair
 * of gender-specific media fields (video file, YouTube id, thumb, still) resolves through
 * selectByGender against avatarType, and most derived values are lazy, so they are computed once
 * on first read and cached. Rest-after-set lookups pair hasRestAfterSet with getRestAfterSet, so
 * the check must come before the read. equals and hashCode cover every constructor field,
 * including the reassignable instructions list, while derived values are left out.
 */
package velrato.android.activity_core.domain.model.activitydefinition

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.avatartype.AvatarType
import velrato.android.common.domain.model.difficulty.Difficulty
import java.io.Serializable

/**
 * The constructor parameters are the whole state. Every other property below is computed from them
 * and is not compared, hashed or printed.
 */
class ActivityDefinition(
    val remoteId: Long,
    val name: String,
    val description: String?,
    val urlId: String,
    val isAddable: Boolean,
    val searchField: String,
    val type: Type,
    val contentType: Int?,
    val difficulty: Difficulty,
    val equipment: String?,
    val equipmentKeys: List<String>?,
    val primaryMuscleGroups: String?,
    val primaryMuscleGroupKeys: List<String>?,
    val secondaryMuscleGroups: String?,
    val secondaryMuscleGroupKeys: List<String>?,
    val duration: Duration,
    val maleVideoFileName: String?,
    val femaleVideoFileName: String?,
    val maleStillFileName: String?,
    val femaleStillFileName: String?,
    val maleThumbId: String?,
    val femaleThumbId: String?,
    val order: Int,
    val gpsTrackable: Boolean,
    val met: Float,
    val clubId: Long?,
    val isProOnly: Boolean,
    val usesWeights: Boolean,
    val readOnly: Boolean,
    val isClass: Boolean,
    val hasDistance: Boolean,
    val has3dAnimation: Boolean,
    val avatarRotation: Float?,
    val avatarScale: Float?,
    val isYogaActivity: Boolean,
    val isStandingAnimation: Boolean,
    val setType: SetType,
    val repsInSets: List<Int>?,
    val secondsInSets: List<Int>?,
    val restAfterSets: List<Int>?,
    /* This period of rest will be performed after the exercise has ended. */
    val restPeriodAfterExercise: Int,
    val maleYoutubeId: String?,
    val femaleYoutubeId: String?,
    val avatarType: AvatarType,
    var instructions: List<ActivityInstruction>,
    val externalVideoId: String?,
    val category: ActivityCategory?,
    val deleted: Boolean
) : Serializable {

    // Removes every character except ASCII letters, digits and space, then collapses runs of
    // spaces into one. For example "Push-up (wide)  arms" first becomes "Pushup wide  arms", then
    // "Pushup wide arms". Accented letters are dropped too, so "Côte" gives "Cte". A single
    // leading or trailing space can remain.
    val nameSafe by lazy {
        name.replace(Regex("[^A-Za-z0-9 ]"), "").replace(Regex(" +"), " ")
    }

    // Only a positive total counts, so a total of zero seconds gives false.
    val hasDuration by lazy {
        duration.totalSeconds > 0
    }

    // Evaluated eagerly in the constructor from the immutable avatarType, so it stays fixed for
    // the object's lifetime. Any avatar type other than FEMALE counts as not female.
    val isFemale = avatarType == AvatarType.FEMALE

    // These three values and stillId each resolve their male/female pair once through
    // selectByGender and keep the result.
    val videoFileName by lazy {
        selectByGender(femaleVideoFileName, maleVideoFileName)
    }

    val youtubeId by lazy {
        selectByGender(femaleYoutubeId, maleYoutubeId)
    }

    val thumbId by lazy {
        selectByGender(femaleThumbId, maleThumbId)
    }

    /* Falls back to the default activity image when no still is set. */
    val stillId: String by lazy {
        val selectByGender = selectByGender(femaleStillFileName, maleStillFileName)
        if (selectByGender.isNullOrEmpty()) "/images/default-act-image.jpg" else selectByGender
    }

    /**
     * Definitions that play an external provider's video bring their own audio, so the activity
     * player does not speak or beep over them.
     */
    fun isSilent(): Boolean = !externalVideoId.isNullOrEmpty()

    // Since && binds tighter than ||, this returns forMale when forFemale is null or empty, or
    // when the avatar is not female and forMale is non-empty. Otherwise it returns forFemale.
    // Example: male avatar with male "" and female "f.mp4" gives "f.mp4". Female avatar with
    // female null gives forMale, which may itself be null or empty. If either argument is
    // non-empty, the result is non-empty.
    fun selectByGender(forFemale: String?, forMale: String?): String? {
        return if (forFemale.isNullOrEmpty() || !isFemale && !forMale.isNullOrEmpty()) forMale else forFemale
    }

    // Checks only the upper bound. With restAfterSets [30, 60], index 1 gives true and index 2
    // gives false. A null or empty list always gives false.
    fun hasRestAfterSet(forSetIndex: Int): Boolean {
        return !restAfterSets.isNullOrEmpty() && forSetIndex < restAfterSets.size
    }

    // Does no checking of its own. A null list throws through !!, and an index past the end throws
    // IndexOutOfBoundsException, so call hasRestAfterSet first.
    fun getRestAfterSet(forSetIndex: Int) : Int {
        return restAfterSets!![forSetIndex]
    }

    // Zero means no rest follows the exercise, and so does any negative value.
    val hasRestPeriodAfterExercise: Boolean by lazy {
        restPeriodAfterExercise > 0
    }

    // Either gender's id counts, whatever the avatar type. Because selectByGender falls back to
    // the other gender, youtubeId is non-empty whenever this is true. The same holds for
    // videoFileName and hasVirtuagymVideo below.
    private val hasYoutubeVideo: Boolean by lazy {
        !maleYoutubeId.isNullOrEmpty() || !femaleYoutubeId.isNullOrEmpty()
    }

    private val hasVirtuagymVideo: Boolean by lazy {
        !maleVideoFileName.isNullOrEmpty() || !femaleVideoFileName.isNullOrEmpty()
    }

    private val hasVideo: Boolean by lazy { hasVirtuagymVideo || hasYoutubeVideo }

    // Cached at first read, so assigning a new list to instructions afterwards does not change
    // this value.
    val hasInstructions: Boolean by lazy { instructions.isNotEmpty() }

    private val isTypeCardio: Boolean by lazy { type == Type.CARDIO }

    private val isTypeStrength: Boolean by lazy { type == Type.STRENGTH }

    // Computed eagerly during construction, which forces hasVideo and isTypeCardio at that point.
    // It must stay declared after those lazy properties, because initializers run in declaration
    // order and their delegates would not exist yet.
    val isCardioWithoutVideo: Boolean = isTypeCardio && !hasVideo

    // Checks in a fixed order: own video file, then YouTube id, then a club id. A definition with
    // both a video file and a YouTube id reports "virtuagym_video". A null, zero or negative
    // clubId falls through to "virtuagym_static". externalVideoId plays no part here.
    fun getMediaSource(): String {
        return if (hasVirtuagymVideo()) {
            "virtuagym_video"
        } else if (hasYoutubeVideo()) {
            "custom_video"
        } else if ((clubId ?: 0L) > 0L) {
            "custom_static"
        } else {
            "virtuagym_static"
        }
    }

    // These functions expose the private cached flags. Kotlin allows a property and a function to
    // share a name, so hasVideo() reads the lazy hasVideo.
    fun hasVideo() = hasVideo

    fun hasVirtuagymVideo() = hasVirtuagymVideo

    fun hasYoutubeVideo() = hasYoutubeVideo

    fun isCardio() = isTypeCardio

    fun isStrength() = isTypeStrength

    // Compares every constructor parameter and none of the derived values. The class is final by
    // default, so the `is` check amounts to an exact-class check.
    override fun equals(other: Any?): Boolean {
        // Same-instance shortcut, which skips the field-by-field comparison below.
        if (this === other) return true
        if (other !is ActivityDefinition) return false

        if (remoteId != other.remoteId) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (urlId != other.urlId) return false
        if (isAddable != other.isAddable) return false
        if (searchField != other.searchField) return false
        if (type != other.type) return false
        if (contentType != other.contentType) return false
        if (difficulty != other.difficulty) return false
        if (equipment != other.equipment) return false
        if (equipmentKeys != other.equipmentKeys) return false
        if (primaryMuscleGroups != other.primaryMuscleGroups) return false
        if (primaryMuscleGroupKeys != other.primaryMuscleGroupKeys) return false
        if (secondaryMuscleGroups != other.secondaryMuscleGroups) return false
        if (secondaryMuscleGroupKeys != other.secondaryMuscleGroupKeys) return false
        if (duration != other.duration) return false
        if (maleVideoFileName != other.maleVideoFileName) return false
        if (femaleVideoFileName != other.femaleVideoFileName) return false
        if (maleStillFileName != other.maleStillFileName) return false
        if (femaleStillFileName != other.femaleStillFileName) return false
        if (maleThumbId != other.maleThumbId) return false
        if (femaleThumbId != other.femaleThumbId) return false
        if (order != other.order) return false
        if (gpsTrackable != other.gpsTrackable) return false
        if (met != other.met) return false
        if (clubId != other.clubId) return false
        if (isProOnly != other.isProOnly) return false
        if (usesWeights != other.usesWeights) return false
        if (readOnly != other.readOnly) return false
        if (isClass != other.isClass) return false
        if (hasDistance != other.hasDistance) return false
        if (has3dAnimation != other.has3dAnimation) return false
        if (avatarRotation != other.avatarRotation) return false
        if (avatarScale != other.avatarScale) return false
        if (isYogaActivity != other.isYogaActivity) return false
        if (isStandingAnimation != other.isStandingAnimation) return false
        if (setType != other.setType) return false
        if (repsInSets != other.repsInSets) return false
        if (secondsInSets != other.secondsInSets) return false
        if (restAfterSets != other.restAfterSets) return false
        if (restPeriodAfterExercise != other.restPeriodAfterExercise) return false
        if (maleYoutubeId != other.maleYoutubeId) return false
        if (femaleYoutubeId != other.femaleYoutubeId) return false
        if (avatarType != other.avatarType) return false
        if (instructions != other.instructions) return false
        if (externalVideoId != other.externalVideoId) return false
        if (category != other.category) return false
        if (deleted != other.deleted) return false

        return true
    }

    // Must combine the same fields that equals compares, so that equal objects hash alike. Each
    // step multiplies by 31 and adds the next field, with null as 0 and booleans as 1 or 0. Int
    // overflow wraps silently, which is harmless here.
    override fun hashCode(): Int {
        var result = remoteId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + urlId.hashCode()
        result = 31 * result + (if (isAddable) 1 else 0)
        result = 31 * result + searchField.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + difficulty.hashCode()
        result = 31 * result + (equipment?.hashCode() ?: 0)
        result = 31 * result + (equipmentKeys?.hashCode() ?: 0)
        result = 31 * result + (primaryMuscleGroups?.hashCode() ?: 0)
        result = 31 * result + (primaryMuscleGroupKeys?.hashCode() ?: 0)
        result = 31 * result + (secondaryMuscleGroups?.hashCode() ?: 0)
        result = 31 * result + (secondaryMuscleGroupKeys?.hashCode() ?: 0)
        result = 31 * result + duration.hashCode()
        result = 31 * result + (maleVideoFileName?.hashCode() ?: 0)
        result = 31 * result + (femaleVideoFileName?.hashCode() ?: 0)
        result = 31 * result + (maleStillFileName?.hashCode() ?: 0)
        result = 31 * result + (femaleStillFileName?.hashCode() ?: 0)
        result = 31 * result + (maleThumbId?.hashCode() ?: 0)
        result = 31 * result + (femaleThumbId?.hashCode() ?: 0)
        result = 31 * result + order
        result = 31 * result + (if (gpsTrackable) 1 else 0)
        result = 31 * result + met.hashCode()
        result = 31 * result + (clubId?.hashCode() ?: 0)
        result = 31 * result + (if (isProOnly) 1 else 0)
        result = 31 * result + (if (usesWeights) 1 else 0)
        result = 31 * result + (if (readOnly) 1 else 0)
        result = 31 * result + (if (isClass) 1 else 0)
        result = 31 * result + (if (hasDistance) 1 else 0)
        result = 31 * result + (if (has3dAnimation) 1 else 0)
        result = 31 * result + (avatarRotation?.hashCode() ?: 0)
        result = 31 * result + (avatarScale?.hashCode() ?: 0)
        result = 31 * result + (if (isYogaActivity) 1 else 0)
        result = 31 * result + (if (isStandingAnimation) 1 else 0)
        result = 31 * result + setType.hashCode()
        result = 31 * result + (repsInSets?.hashCode() ?: 0)
        result = 31 * result + (secondsInSets?.hashCode() ?: 0)
        result = 31 * result + (restAfterSets?.hashCode() ?: 0)
        result = 31 * result + restPeriodAfterExercise
        result = 31 * result + (maleYoutubeId?.hashCode() ?: 0)
        result = 31 * result + (femaleYoutubeId?.hashCode() ?: 0)
        result = 31 * result + avatarType.hashCode()
        result = 31 * result + instructions.hashCode()
        result = 31 * result + (externalVideoId?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (if (deleted) 1 else 0)
        return result
    }

    // Prints every constructor field in declaration order, including the full instructions list,
    // so the output can be long.
    override fun toString(): String {
        return "ActivityDefinition(remoteId=$remoteId, name=$name, description=$description, urlId=$urlId, isAddable=$isAddable, searchField=$searchField, type=$type, contentType=$contentType, difficulty=$difficulty, equipment=$equipment, equipmentKeys=$equipmentKeys, primaryMuscleGroups=$primaryMuscleGroups, primaryMuscleGroupKeys=$primaryMuscleGroupKeys, secondaryMuscleGroups=$secondaryMuscleGroups, secondaryMuscleGroupKeys=$secondaryMuscleGroupKeys, duration=$duration, maleVideoFileName=$maleVideoFileName, femaleVideoFileName=$femaleVideoFileName, maleStillFileName=$maleStillFileName, femaleStillFileName=$femaleStillFileName, maleThumbId=$maleThumbId, femaleThumbId=$femaleThumbId, order=$order, gpsTrackable=$gpsTrackable, met=$met, clubId=$clubId, isProOnly=$isProOnly, usesWeights=$usesWeights, readOnly=$readOnly, isClass=$isClass, hasDistance=$hasDistance, has3dAnimation=$has3dAnimation, avatarRotation=$avatarRotation, avatarScale=$avatarScale, isYogaActivity=$isYogaActivity, isStandingAnimation=$isStandingAnimation, setType=$setType, repsInSets=$repsInSets, secondsInSets=$secondsInSets, restAfterSets=$restAfterSets, restPeriodAfterExercise=$restPeriodAfterExercise, maleYoutubeId=$maleYoutubeId, femaleYoutubeId=$femaleYoutubeId, avatarType=$avatarType, instructions=$instructions, externalVideoId=$externalVideoId, category=$category, deleted=$deleted)"
    }

    companion object {
        /**
         * Held in the companion object rather than per instance, so it sits outside equals,
         * hashCode and serialization. Because it is a var over a mutable array, any caller can
         * replace it or change its elements, and the change is seen process-wide.
         */
        var presetSizes = intArrayOf(12, 10, 8)
    }
}
