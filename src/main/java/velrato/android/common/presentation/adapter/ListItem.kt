/*
 * Contract for adapter rows: a view type key and a stable id, defaulting to 0.
 */
package velrato.android.common.presentation.adapter

interface ListItem {

    fun getViewType(): Int
    fun getStableId(): Long = 0L
}
