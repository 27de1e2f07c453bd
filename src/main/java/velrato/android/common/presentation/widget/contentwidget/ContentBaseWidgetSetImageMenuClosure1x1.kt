/*
 * Click handler bound to one fixed position; each click forwards that position to the listener,
 * whatever view was clicked.
 */
package velrato.android.common.presentation.widget.contentwidget

import android.view.View

class ContentBaseWidgetSetImageMenuClosure1x1(
    private val listener: ContentBaseWidget.OnImageMenuClickedListener,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        listener.onImageMenuClicked(position)
    }
}
