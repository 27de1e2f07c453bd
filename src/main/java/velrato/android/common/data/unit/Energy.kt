/*
 * A serializable energy amount with value equality: two instances are equal when value and unit
 * match, and hashCode combines the same two fields, so instances work as map keys.
 */
package velrato.android.common.data.unit

import java.io.Serializable

class Energy(val value: Int, val unit: EnergyUnit) : Serializable {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is Energy) return false

        return value == obj.value && unit == obj.unit
    }

    override fun hashCode(): Int {
        var result = value
        result = 31 * result + unit.hashCode()
        return result
    }

    override fun toString(): String {
        return "Energy(value=$value, unit=$unit)"
    }
}
