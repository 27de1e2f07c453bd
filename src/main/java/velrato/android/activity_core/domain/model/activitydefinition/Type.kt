package velrato.android.activity_core.domain.model.activitydefinition

import velrato.android.virtuagym.pro.sportgooi.R

/**
 * The kind of an activity definition, stored as "activitytype": 0 is a duration based (cardio)
 * activity, 1 a set based (strength) activity.
 */
enum class Type(val id: Int) {
    CARDIO(0),
    STRENGTH(1);

    /**
     * The label of the kind, the same as its activity category.
     */
    val titleResId: Int
        get() = when (this) {
            CARDIO -> R.string.activity_category_cardio
            STRENGTH -> R.string.activity_category_strength
        }

    class UnknownActivityDefinitionType(id: Int) : Exception("Unknown activity definition type for id : $id")

    companion object {
        @JvmStatic
        @Throws(UnknownActivityDefinitionType::class)
        fun fromId(id: Int): Type {
            for (type in values()) {
                if (type.id == id) {
                    return type
                }
            }
            throw UnknownActivityDefinitionType(id)
        }
    }
}
