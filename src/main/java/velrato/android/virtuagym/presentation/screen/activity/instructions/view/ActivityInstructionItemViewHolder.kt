/*
 * Bare holder for one inflated instruction row; the adapter finds and fills its views.
 */
package velrato.android.virtuagym.presentation.screen.activity.instructions.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ActivityInstructionItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
