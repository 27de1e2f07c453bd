/*
 * A Weight tied to a user id whose value passes through roundToDecimals(1) and clamp(20f, 799.9f)
 * both at construction and on every assignment. The value and unit are kept in their own backing
 * fields, which the overridden value and unit read.
 */
package velrato.android.common.domain.model.user

import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.extensions.clamp
import velrato.android.common.extensions.roundToDecimals

class UserWeight(val userId: Long, value: Float, unit: WeightUnit): Weight(value, unit) {
    val unit2: WeightUnit = unit
    var value2 = (value.roundToDecimals(1)).clamp(20f, 799.9f)

    companion object {
    }

    override val unit: WeightUnit
        get() = unit2

    override var value: Float
        get() = value2
        set(value) {
            value2 = (value.roundToDecimals(1)).clamp(20f, 799.9f)
        }

    /**
     * Only another UserWeight can be equal; a plain Weight with the same value and unit is not.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is UserWeight -> userId == other.userId && value2 == other.value2 && unit2 == other.unit2
            else -> false
        }
    }
}
