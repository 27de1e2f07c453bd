/*
 * A FrameLayout that inflates its search bar layout into itself when constructed, so setHint can
 * then find the search_hint text view and set its hint.
 */
package velrato.android.virtuagym.presentation.widget.card.searchbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import velrato.android.common.extensions.inflate
import velrato.android.virtuagym.pro.sportgooi.R

class SearchBarCard(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    init {
        inflate(R.layout.widget_search_bar_card, true)
    }

    fun setHint(text: String) {
        findViewById<TextView>(R.id.search_hint).hint = text
    }
}
