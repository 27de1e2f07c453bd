/*
 * A message row for the stream that carries either a string resource id or a literal text, plus an
 * icon; whichever constructor is used leaves the other text field null.
 */
package velrato.android.virtuagym.presentation.widget.stream.model

import androidx.annotation.DrawableRes
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamAdapterViewType

class StreamItemMessage : ListItem {

    var messageStringResId: Int? = null
    var message: String? = null
    @DrawableRes var iconResId: Int = 0

    constructor(messageStringResId: Int, @DrawableRes iconResId: Int) {
        this.messageStringResId = messageStringResId
        this.iconResId = iconResId
    }

    constructor(message: String, @DrawableRes iconResId: Int) {
        this.message = message
        this.iconResId = iconResId
    }

    /**
     * Every message item therefore reports the same id and the same view type.
     */
    override fun getStableId(): Long {
        // The message view type also serves as the id of the message item.
        return StreamAdapterViewType.VIEW_TYPE_MESSAGE.toLong()
    }

    override fun getViewType(): Int {
        return StreamAdapterViewType.VIEW_TYPE_MESSAGE
    }
}
