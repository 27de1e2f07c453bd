/*
 * A serializable goal with value-style equality, hashing and string form over id, technical value,
 * name and enabled flag.
 */
package velrato.android.common.domain.model.goal

import java.io.Serializable

class Goal(
        val id: Long,
        val technicalValue: String,
        val name: String,
        val enabled: Boolean = true,
        /**
         * True for a goal the club defined itself, false for the app's default goals.
         */
        val isCustom: Boolean = false
) : Serializable {

    /**
     * isCustom takes no part in equality, so a custom and a default goal with the same other
     * fields compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Goal) return false

        if (id != other.id) return false
        if (technicalValue != other.technicalValue) return false
        if (name != other.name) return false
        if (enabled != other.enabled) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the usual multiply-by-31 scheme, so equal goals
     * get equal hashes; isCustom is left out here too.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + technicalValue.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + if (enabled) 1 else 0

        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Goal(id=")
        sb.append(id)
        sb.append(", technicalValue=")
        sb.append(technicalValue)
        sb.append(", name=")
        sb.append(name)
        sb.append(", enabled=")
        sb.append(enabled)
        sb.append(")")
        return sb.toString()
    }

}
