/*
 * A RecyclerView adapter that hands each row to one of three injected delegate adapters, chosen by
 * the row's view type. The delegates arrive by field injection, and the two listeners are set by
 * the caller. Both are wired together only when the adapter is attached: onAttachedToRecyclerView
 * passes the listeners to their delegates and fills the SparseArray that getDelegateAdapters gives
 * to the base class. Both listeners must be assigned before attachment.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import javax.inject.Inject

class ConnectionOverviewAdapter @Inject constructor() : MultiViewTypeAdapter() {

    @Inject lateinit var headerItemDelegate: ConnectionHeaderItemDelegateAdapter
    @Inject lateinit var deviceItemDelegate: ConnectionDeviceItemDelegateAdapter
    @Inject lateinit var googleFitItemDelegate: ConnectionGoogleFitItemDelegateAdapter

    /**
     * Both listeners are lateinit and are read in onAttachedToRecyclerView, so attaching the
     * adapter before they are set throws.
     */
    lateinit var deviceItemListener: ConnectionDeviceItemDelegateAdapter.Listener
    lateinit var googleFitItemListener: ConnectionGoogleFitItemDelegateAdapter.Listener

    private val viewTypeDelegates = SparseArray<ViewTypeDelegateAdapter>()

    init {
        setHasStableIds(false)
    }

    /**
     * Field injection runs after the constructor, so the delegates cannot be read in init.
     * SparseArray.put replaces an existing key, so attaching again does not duplicate entries.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        deviceItemDelegate.listener = deviceItemListener
        googleFitItemDelegate.listener = googleFitItemListener

        viewTypeDelegates.put(ListItemType.HEADER_ITEM, headerItemDelegate)
        viewTypeDelegates.put(ListItemType.DEVICE_ITEM, deviceItemDelegate)
        viewTypeDelegates.put(ListItemType.GOOGLE_FIT_ITEM, googleFitItemDelegate)
    }

    /**
     * Empty until the adapter is attached.
     */
    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> {
        return viewTypeDelegates
    }

    class ListItemType {
        companion object {
            const val HEADER_ITEM: Int = 0
            const val DEVICE_ITEM: Int = 1
            const val GOOGLE_FIT_ITEM: Int = 2
        }
    }

}
