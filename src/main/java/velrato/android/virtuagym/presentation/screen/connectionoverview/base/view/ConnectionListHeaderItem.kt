/*
 * A list entry that carries only a title string resource. Every other ConnectionListItem member
 * returns 0, null or false, so the entry has no icon, texts, timestamp or buttons and reports
 * itself as disabled.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionListItem

class ConnectionListHeaderItem(
    val titleResId: Int
) : ConnectionListItem {
    /**
     * The fixed view type 0 is shared by every header instance.
     */
    override fun getViewType(): Int = 0
    override val iconRes: Int
        get() = 0
    override val subtitleRes: Int
        get() = 0
    override val descriptionRes: Int
        get() = 0
    override val timestamp: Timestamp?
        get() = null
    override fun isEnabled(): Boolean = false
    override fun isLeftButtonVisible(): Boolean = false
    override val leftButtonTextRes: Int
        get() = 0
    override fun isRightButtonVisible(): Boolean = false
    override fun isRightButtonEnabled(): Boolean = false
    override val rightButtonTextRes: Int
        get() = 0
}
