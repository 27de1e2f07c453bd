/*
 * Supplies the header row of the body-metrics list. It inflates the header layout into a holder
 * that keeps nothing else, and binding does nothing because nothing in the row depends on the item
 * it is given.
 */
package velrato.android.common.presentation.progress.selector.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.pro.sportgooi.R

class BodyMetricsHeaderDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_body_metrics_header_item))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
    }

    /**
     * The holder only wraps the inflated view. Because it is an inner class, each instance also
     * holds a reference to its delegate.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
