/*
 * A holder with no fields of its own. The adapter reaches row views through itemView.
 */
package velrato.android.virtuagym.presentation.screen.measurement.result.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ZallaFenOnyxMeasurementAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
