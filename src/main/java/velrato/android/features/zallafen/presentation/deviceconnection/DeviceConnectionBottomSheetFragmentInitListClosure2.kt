/*
 * Shows the list divider whenever the scanning list is scrolled away from its starting position,
 * and hides it again once the list returns there.
 */
package velrato.android.features.zallafen.presentation.deviceconnection

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show

class DeviceConnectionBottomSheetFragmentInitListClosure2(
    private val fragment: DeviceConnectionBottomSheetFragment
) : RecyclerView.OnScrollListener() {

    /**
     * Net vertical scroll offset since this listener was attached; for example, scrolling down 40
     * and then up 40 gives 0, which hides the divider.
     */
    private var totalDy: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        totalDy += dy

        val divider = fragment.binding!!.connectionScanningListDivider
        if (totalDy != 0) {
            divider.show()
        } else {
            divider.hide()
        }
    }
}
