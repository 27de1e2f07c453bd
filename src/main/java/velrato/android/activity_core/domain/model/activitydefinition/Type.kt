package velrato.android.activity_core.domain.model.activitydefinition

/**
 * The kind of an activity definition, stored as "activitytype": 0 is a duration based (cardio)
 * activity, 1 a set based (strength) activity.
 */
enum class Type(val id: Int) {
    CARDIO(0),
    STRENGTH(1);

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
