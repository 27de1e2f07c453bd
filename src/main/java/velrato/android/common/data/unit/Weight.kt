/*
 * An open, serializable weight whose value only this class and its subclasses can change, through
 * the protected setter, while other code only reads it. format passes the value to formatNumber.
 */
package velrato.android.common.data.unit

import androidx.annotation.FloatRange
import velrato.android.common.extensions.formatNumber
import java.io.Serializable

open class Weight : Serializable {
    @FloatRange(from = 0.0)
    open var value: Float = 0.toFloat()
        protected set
    open val unit: WeightUnit

    constructor(@FloatRange(from = 0.0) value: Float, unit: WeightUnit) {
        this.value = value
        this.unit = unit
    }

    fun format(): String {
        return formatNumber(value)
    }

    /**
     * Equal when value and unit match exactly; floats are compared directly, so 70.0 and 70.0001
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        var isEqual = false
        if (other is Weight) {
            isEqual = this.value == other.value && this.unit == other.unit
        }
        return isEqual
    }
}
