package velrato.android.virtuagym.presentation.screen.connectionoverview.base.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem

/**
 * Row contract read by the connection item adapters; the Int getters are used as resource ids
 * passed to setText.
 */
interface ConnectionListItem : ListItem {

    fun getIconRes(): Int

    fun getSubtitleRes(): Int

    fun getDescriptionRes(): Int

    fun getTimestamp(): Timestamp?

    fun isLeftButtonVisible(): Boolean

    fun getLeftButtonTextRes(): Int

    fun isRightButtonVisible(): Boolean

    fun isRightButtonEnabled(): Boolean

    fun getRightButtonTextRes(): Int

    fun isEnabled(): Boolean

    /**
     * Every item reports the same id 0, so adapters cannot tell items apart by id unless an
     * implementation overrides this.
     */
    override fun getItemId(): Long = 0
}
