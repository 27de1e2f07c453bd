/*
 * A RecyclerView that always lays out its rows in a vertical LinearLayoutManager and has a
 * setAdapter overload typed for ActivityListItemAdapter. Drag and drop is turned on by building an
 * ItemTouchHelper from MovableItemTouchHelperCallback and attaching it to this view.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.widget.recyclerview.moveable.MovableItemTouchHelperCallback

/**
 * A null context throws here because of the !! operator.
 */
class ActivityListItemRecyclerView(context: Context?, attrs: AttributeSet?) : RecyclerView(context!!, attrs) {

    private var itemTouchHelper: ItemTouchHelper? = null

    init {
        layoutManager = LinearLayoutManager(this.context)
    }

    fun setAdapter(adapter: ActivityListItemAdapter<*>?) {
        super.setAdapter(adapter)
    }

    fun setDragAndDropListener(listener: MovableItemTouchHelperCallback.Listener) {
        val callback = MovableItemTouchHelperCallback(listener)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(this)
    }
}
