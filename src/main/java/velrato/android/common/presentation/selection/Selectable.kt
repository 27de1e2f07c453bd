package velrato.android.common.presentation.selection

/**
 * An item that keeps its own selected state, so a [Selector] can select and deselect it.
 */
interface Selectable {
    fun isSelected(): Boolean
    fun select()
    fun deselect()
}
