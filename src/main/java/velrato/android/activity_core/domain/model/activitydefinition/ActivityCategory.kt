/*
 * Fixed catalogue of activity categories, each pairing a string id used in stored and JSON data
 * with a display string resource and a sort position.
 */
package velrato.android.activity_core.domain.model.activitydefinition

import velrato.android.virtuagym.pro.sportgooi.R

enum class ActivityCategory(
        val id: String,
        val nameResId: Int,
        val order: Int
) {
    CORE("core", R.string.activity_category_core, 0),
    MIND_BODY("mind_body", R.string.activity_category_mind_body, 1),
    YOGA("yoga", R.string.activity_category_yoga, 2),
    /**
     * The id string differs from the constant name, so lookups must go by id, not by name.
     */
    CARDIO("cardio_new", R.string.activity_category_cardio, 3),
    STRENGTH("strength", R.string.activity_category_strength, 4),
    HIIT("hiit", R.string.activity_category_hiit, 5),
    TARGET_ZONE("target_zone", R.string.activity_category_target_zone, 6),
    CYCLING("cycling", R.string.activity_category_cycling, 7),
    MARTIAL_ARTS("martial_arts", R.string.activity_category_martial_arts, 8),
    DANCE("dance", R.string.activity_category_dance, 9),
    STRETCHING("stretch", R.string.activity_category_stretching, 10),
    MOBILITY("mobility", R.string.activity_category_mobility, 11),
    OTHER("other", R.string.activity_category_other, 12);

    companion object {
        fun fromId(id: String?): ActivityCategory {
            ActivityCategory.values().forEach {
                if (it.id == id) {
                    return it
                }
            }
            // Null or unknown ids fall back to OTHER instead of throwing, unlike SetType.fromId,
            // so any category string still maps.
            return OTHER
        }
    }
}
