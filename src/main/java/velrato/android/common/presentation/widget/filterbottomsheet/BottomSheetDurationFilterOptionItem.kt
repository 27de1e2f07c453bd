/*
 * A duration filter choice that also carries a plain option item for the generic filter list.
 */
package velrato.android.common.presentation.widget.filterbottomsheet

class BottomSheetDurationFilterOptionItem(
    val uniqueId: Long,
    val name: String,
    val durationOption: DurationOption?,
    var isSelected: Boolean = false
) {
    /**
     * This item is built once, so later assignments to isSelected don't reach it.
     */
    val filterOptionItem = BottomSheetFilterOptionItem(uniqueId, name, isSelected)

    open class DurationOption {
        class MinutesRange(val from: Int?, val to: Int?)

        // The no-argument constructor leaves range null.
        val range: MinutesRange?

        constructor() {
            this.range = null
        }

        constructor(range: MinutesRange?) {
            this.range = range
        }
    }
}
