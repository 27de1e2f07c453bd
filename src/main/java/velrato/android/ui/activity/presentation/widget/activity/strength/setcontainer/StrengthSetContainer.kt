/*
 * Callback that reports a clicked set by its child index.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer

interface StrengthSetContainer {

    interface OnSetClickedListener {
        fun onSetClicked(index: Int)
    }
}
