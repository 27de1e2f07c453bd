/*
 * Forwards a click on a graph call-out to the call-out's listener. Selector 0 calls onDelete and
 * any other value calls onEdit. When the listener is null, the click does nothing.
 */
package app.progress.graph

import velrato.android.common.presentation.progress.detail.view.graph.CallOut

class CallOutClickListener(
    val callOut: CallOut,
    val selector: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (selector) {
            0 -> {
                val callOutListener = callOut.listener
                if (callOutListener != null) {
                    callOutListener.onDelete()
                }
            }
            else -> {
                val callOutListener = callOut.listener
                if (callOutListener != null) {
                    callOutListener.onEdit()
                }
            }
        }
    }
}
