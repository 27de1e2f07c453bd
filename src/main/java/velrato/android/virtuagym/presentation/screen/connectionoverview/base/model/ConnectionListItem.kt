package velrato.android.virtuagym.presentation.screen.connectionoverview.base.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem

/**
 * Row contract read by the connection item adapters; the Int properties are used as resource ids
 * passed to setText.
 */
interface ConnectionListItem : ListItem {

    val iconRes: Int

    val subtitleRes: Int

    val descriptionRes: Int

    val timestamp: Timestamp?

    fun isLeftButtonVisible(): Boolean

    val leftButtonTextRes: Int

    fun isRightButtonVisible(): Boolean

    fun isRightButtonEnabled(): Boolean

    val rightButtonTextRes: Int

    fun isEnabled(): Boolean

    /**
     * Every item reports the same id 0, so adapters cannot tell items apart by id unless an
     * implementation overrides this.
     */
    override fun getStableId(): Long = 0
}
