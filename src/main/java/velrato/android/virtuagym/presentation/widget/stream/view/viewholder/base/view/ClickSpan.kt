/*
 * Lets a stretch of text forward taps to a listener. Because updateDrawState skips the super call,
 * the text is drawn without the link colour and underline that ClickableSpan normally applies.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpan(private val listener: OnClickListener) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener.onSpanClicked()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

    public interface OnClickListener {
        fun onSpanClicked()
    }

    companion object
}
