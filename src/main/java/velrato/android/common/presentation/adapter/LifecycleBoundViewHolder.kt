package velrato.android.common.presentation.adapter

/**
 * View holder that is from an adapter that is lifecycle bound and requires some recycling logic on recycle
 */
interface LifecycleBoundViewHolder {
    /**
     * Called from MultiViewTypeAdapter.onViewRecycled before the holder returns to the pool.
     */
    fun recycle()
}
