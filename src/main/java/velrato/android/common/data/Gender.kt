/*
 * Ties each gender to label and icon resources and a one-letter initial, and parses initials back.
 */
package velrato.android.common.data

import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Locale

enum class Gender constructor(
        val nameResId: Int,
        val initial: String,
        val drawableResId: Int
) {
    MALE(R.string.male, "m", R.drawable.ic_gender_male),
    FEMALE(R.string.female, "f", R.drawable.ic_gender_female);

    companion object {
        fun fromInitial(initial: String?): Gender? {
            return when {
                initial.isNullOrEmpty() -> null
                // Case is ignored; any other non-empty initial, such as "x", gives MALE.
                FEMALE.initial == initial?.toLowerCase(Locale.ENGLISH) -> FEMALE
                else -> MALE
            }
        }
    }
}
