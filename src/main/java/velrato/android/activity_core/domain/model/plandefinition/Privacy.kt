/*
 * Privacy levels, each with the integer the mapper stores in privacy_setting and the string
 * resource for its label.
 */
package velrato.android.activity_core.domain.model.plandefinition

import velrato.android.virtuagym.pro.sportgooi.R

enum class Privacy(
        val technicalValue: Int,
        val nameResId: Int) {

    MYSELF(0, R.string.myself),
    STAFF(3, R.string.staff_members),
    EVERYONE_IN_CLUB(6, R.string.everyone_in_my_club),
    EVERYONE(9, R.string.everyone_of_virtuagym);

    companion object {
        /**
         * WORKOUT offers every level except EVERYONE.
         */
        @JvmField
        val WORKOUT = listOf(MYSELF, STAFF, EVERYONE_IN_CLUB)

        // Unknown technical values fall back to MYSELF
        fun fromTechnicalValue(technicalValue: Int): Privacy {
            return values().firstOrNull { it.technicalValue == technicalValue } ?: MYSELF
        }
    }

}
