package velrato.android.common.presentation.widget.picker.formatter

import velrato.android.common.presentation.widget.picker.Increment

/**
 * A formatter that takes into account scale (for decimals) and a unit (for labeled values).
 */
class UnitIncrementFormatter(
    @JvmField val unit: String?,
    increment: Increment?
) : IncrementFormatter(
    increment!!
) {
    /**
     * Appends the unit after a space, e.g. "12" and "cm" give "12 cm"; a null unit prints "null".
     */
    override fun format(value: Int): String {
        return String.format("%s %s", super.format(value), unit)
    }
}
