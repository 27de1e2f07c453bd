/*
 * Builds the home screen list adapter by putting one delegate per CustomHomeScreenAdapterViewType
 * id into a SparseArray, which getDelegateAdapters hands to MultiViewTypeAdapter.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class CustomHomeScreenAdapter(tileListener: CustomHomeScreenItemTileDelegateAdapter.Listener) : MultiViewTypeAdapter() {

    private val delegateAdapters = SparseArray<ViewTypeDelegateAdapter>()

    override fun getDelegateAdapters() = delegateAdapters

    init {
        setHasStableIds(false)
        delegateAdapters.put(CustomHomeScreenAdapterViewType.ViewTypeHeader, CustomHomeScreenItemHeaderDelegateAdapter())
        // Only the tile delegate gets the listener, so tile taps reach the caller while header and
        // banner rows get none.
        delegateAdapters.put(CustomHomeScreenAdapterViewType.ViewTypeTile, CustomHomeScreenItemTileDelegateAdapter(tileListener))
        delegateAdapters.put(CustomHomeScreenAdapterViewType.ViewTypeBanner, CustomHomeScreenItemBannerDelegateAdapter())
    }
}
