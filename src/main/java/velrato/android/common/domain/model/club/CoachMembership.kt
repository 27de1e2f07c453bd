/*
 * Holds a coach membership's raw type name and client limit, and derives its tier and platform
 * from substrings of that name.
 */
package velrato.android.common.domain.model.club

class CoachMembership constructor(val typeName: String, val maxClients: Int) {

    /**
     * Checked in the order silver, gold, diamond; a name matching none of these, such as "free",
     * is FREE.
     */
    val type: Type
        get() {
            if (typeName.contains("_v1_silver")) {
                return Type.SILVER
            } else if (typeName.contains("_v1_gold")) {
                return Type.GOLD
            } else if (typeName.contains("_v1_diamond")) {
                return Type.DIAMOND
            } else {
                return Type.FREE
            }
        }

    enum class Type(val maxClients: Int, val androidTechnicalName: String, val simpleName: String) {
        FREE(3, "free", "free"),
        SILVER(10, "virtuagym.subscription.android_coach_membership_v1_silver", "silver"),
        GOLD(20, "virtuagym.subscription.android_coach_membership_v1_gold", "gold"),
        DIAMOND(50, "virtuagym.subscription.android_coach_membership_v1_diamond", "diamond");

        companion object
    }

    /**
     * True when "ios_" appears anywhere in the name.
     */
    fun isIosMembership(): Boolean {
        return typeName.contains("ios_")
    }
}
