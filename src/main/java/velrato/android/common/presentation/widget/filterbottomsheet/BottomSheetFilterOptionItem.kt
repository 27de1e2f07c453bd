/*
 * One filter row with an id, optional image data, a name and a mutable selection flag; the short
 * constructor leaves the image fields null.
 */
package velrato.android.common.presentation.widget.filterbottomsheet

data class BottomSheetFilterOptionItem(
    val uniqueId: Long,
    val imageId: String?,
    val imageFallbackResId: Int?,
    val name: String,
    var isSelected: Boolean
) {
    constructor(uniqueId: Long, name: String, isSelected: Boolean = false) : this(uniqueId, null, null, name, isSelected)
}
