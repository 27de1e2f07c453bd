/*
 * Shows an activity's instructions as a numbered list, where each row pairs a circled position
 * number with the instruction's description. Row count and binding both read the public
 * instructions list, so callers replace that list and then notify the adapter, as the instructions
 * screen does.
 */
package velrato.android.virtuagym.presentation.screen.activity.instructions.view

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.extensions.createDiffCallback
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.widget.circle.BrandAwareCircledCharacter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ActivityInstructionAdapter @Inject constructor() : ListAdapter<ActivityInstruction, RecyclerView.ViewHolder>(createDiffCallback({ first: ActivityInstruction, second: ActivityInstruction -> first.description == second.description })) {

    // Every row is read from this list; it starts empty, so the list shows nothing until it is
    // assigned.
    var instructions: List<ActivityInstruction> = ArrayList()

    override fun getItemCount(): Int {
        return instructions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        holder as ActivityInstructionItemViewHolder
        val instruction = instructions[position]
        // Numbers are 1-based: position 0 shows "1" and position 4 shows "5".
        val number = (position + 1).toString()
        holder.itemView.findViewById<BrandAwareCircledCharacter>(R.id.item_number).setCharacter(number)
        holder.itemView.findViewById<TextView>(R.id.item_instruction).text = instruction.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.activity_instruction_item)
        return ActivityInstructionItemViewHolder(view)
    }
}
