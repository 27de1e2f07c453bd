package velrato.android.common.presentation.widget.slider

import android.view.View
import android.widget.TextView

class SliderOptionLayoutListener(
    private val slider: SliderView,
    private val position: Int,
    private val textView: TextView
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // If a default selected position is provided, it's needed to wait until it's fully rendered
        // to know the X position of the option
        slider.selectOption(position)
        // After obtaining the position, the listener is removed because it's not needed anymore
        textView.removeOnLayoutChangeListener(this)
    }

}
