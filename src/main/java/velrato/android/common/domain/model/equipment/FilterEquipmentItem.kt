/*
 * Serializable filter option with a key, a display name and a mutable selection flag, compared by
 * value over all three fields.
 */
package velrato.android.common.domain.model.equipment

import java.io.Serializable

class FilterEquipmentItem(val key: String,
                          val name: String,
                          var isSelected: Boolean = false) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterEquipmentItem) return false

        if (key != other.key) return false
        if (name != other.name) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Folds the fields the same way as equals, with 31 as multiplier. Because isSelected is
     * included, toggling it changes the hash, so an item must not be toggled while it sits in a
     * hash-based set or map key.
     */
    override fun hashCode(): Int {
        val h1 = key.hashCode() * 31
        val h2 = (h1 + name.hashCode()) * 31
        return h2 + if (isSelected) 1 else 0
    }

    override fun toString(): String {
        return "FilterEquipmentItem(key=$key, name=$name, isSelected=$isSelected)"
    }

    companion object

}
