/*
 * Holds the display data for one activity row together with its checked state, and exposes that
 * state through Selectable so selection code can read and change it. Subclasses that override
 * isSelectable to return false make select and deselect leave isChecked unchanged.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import androidx.annotation.DrawableRes
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.presentation.selection.Selectable

open class ActivityListItem(
    val uniqueLocalId: Long,
    val thumbnailImageId: String?,
    @DrawableRes val thumbnailFallbackResId: Int,
    open val title: String?,
    open val subtitle: String?,
    val equipment: String?,
    val isPro: Boolean,
    var isChecked: Boolean,
    val type: Int?,
    val activity: Activity?,
    var showAnimations: Boolean
) : Selectable {

    override fun isSelected(): Boolean {
        return isChecked
    }

    override fun select() {
        if (isSelectable()) {
            isChecked = true
        }
    }

    override fun deselect() {
        if (isSelectable()) {
            isChecked = false
        }
    }

    open fun isSelectable(): Boolean = true
}
