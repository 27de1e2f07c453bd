package velrato.android.common.data.unit

import kotlin.math.max
import kotlin.math.min

class Height(value: Int, val unit: HeightUnit) {

    companion object {
        const val MIN_CM = 30 // 1' = 30.5cm
        const val MAX_CM = 250
        const val MIN_INCH = 48 // 4' = 120cm
        const val MAX_INCH = 95 // 7' 11" = 241cm
    }

    /**
     * Out-of-range input is clamped, not rejected: 20 cm becomes 30, 100 inch becomes 95.
     */
    var value: Int = when (unit) {
        HeightUnit.CM -> min(max(value, MIN_CM), MAX_CM)
        HeightUnit.INCH -> min(max(value, MIN_INCH), MAX_INCH)
    }

    /**
     * Compares the clamped value, so two heights built from different out-of-range inputs can be
     * equal; hashCode uses the same fields.
     */
    override fun equals(obj: Any?): Boolean {
        var isEqual = false
        if (obj is Height) {
            isEqual = this.value == obj.value && this.unit == obj.unit
        }
        return isEqual
    }

    override fun hashCode(): Int = 31 * value + unit.hashCode()

    /**
     * The height in inches, e.g. 178 cm is about 70.08 inches.
     */
    fun toInches(): Float = when (unit) {
        HeightUnit.CM -> value / 2.54f
        HeightUnit.INCH -> value.toFloat()
    }
}
