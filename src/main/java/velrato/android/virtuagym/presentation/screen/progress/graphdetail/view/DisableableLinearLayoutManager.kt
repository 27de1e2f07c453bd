/*
 * A LinearLayoutManager built with a null context whose two scroll checks return false, so a
 * RecyclerView using it ignores scroll gestures.
 */
package velrato.android.virtuagym.presentation.screen.progress.graphdetail.view

import androidx.recyclerview.widget.LinearLayoutManager

// Layout manager that never scrolls in either direction.
class DisableableLinearLayoutManager protected constructor() : LinearLayoutManager(null) {

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
