/*
 * Binds measurement items to list rows, each showing a metric name and a value. Items that are not
 * valid to save show "-" as the value, with both texts in the disabled colour. Valid items show
 * the real value in the primary colour. The activity replaces items as a whole and then notifies
 * the adapter.
 */
package velrato.android.virtuagym.presentation.screen.measurement.result.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.presentation.screen.measurement.result.model.ZallaFenOnyxMeasurementItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_holder_measurement_list_item.view.*

class ZallaFenOnyxMeasurementAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Starting with an empty list makes getItemCount return 0 until the first items are shown.
    var items: List<ZallaFenOnyxMeasurementItem> = mutableListOf()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates this holder type.
        val neoHolder = holder as ZallaFenOnyxMeasurementAdapterViewHolder
        val item = items[position]
        // Both branches set a colour because holders are recycled. A branch that left the colour
        // unset would keep the colour of the item previously bound to that row.
        if (item.isValidToSave) {
            neoHolder.itemView.device_measurement_metric.setTextColor(
                neoHolder.itemView.resources.getColor(
                    R.color.fg_text_primary
                )
            )
        } else {
            neoHolder.itemView.device_measurement_metric.setTextColor(
                neoHolder.itemView.resources.getColor(
                    R.color.fg_text_disabled
                )
            )
        }
        neoHolder.itemView.device_measurement_metric.text = item.metricName

        if (item.isValidToSave) {
            neoHolder.itemView.device_measurement_metric_value.text = item.value
            neoHolder.itemView.device_measurement_metric_value
                .setTextColor(neoHolder.itemView.resources.getColor(R.color.fg_text_primary))
        } else {
            // A dash replaces the value for items that cannot be saved.
            neoHolder.itemView.device_measurement_metric_value.text = "-"
            neoHolder.itemView.device_measurement_metric_value
                .setTextColor(neoHolder.itemView.resources.getColor(R.color.fg_text_disabled))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = inflater.inflate(R.layout.view_holder_measurement_list_item, parent, false)
        return ZallaFenOnyxMeasurementAdapterViewHolder(view)
    }

}
