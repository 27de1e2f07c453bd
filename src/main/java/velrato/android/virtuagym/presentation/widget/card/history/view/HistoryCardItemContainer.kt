/*
 * A LinearLayout subclass built from XML through its two-argument constructor that adds no
 * behaviour of its own.
 */
package velrato.android.virtuagym.presentation.widget.card.history.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class HistoryCardItemContainer : LinearLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
