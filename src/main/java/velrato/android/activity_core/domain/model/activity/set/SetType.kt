/*
 * Distinguishes sets counted in repetitions from sets measured in seconds, each with a numeric id
 * and a unit suffix.
 */
package velrato.android.activity_core.domain.model.activity.set

enum class SetType constructor(val id: Int, val unit: String) {
    REPS(0, "x"),
    SECONDS(1, "s");

    /**
     * Looks up the set type with the given id.
     */
    companion object {
        fun fromId(id: Int): SetType {
            for (type in SetType.values()) {
                if (type.id == id) {
                    return type
                }
            }
            // Unmatched ids throw rather than falling back to a default.
            throw IllegalArgumentException("Unknown set type for id : $id")
        }
    }

}
