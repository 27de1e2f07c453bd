/*
 * Shows a numbered list of activity instructions inside an OK dialog, with the header tinted in
 * the injected primary color. setupContent first injects the dialog through the view component,
 * because primaryColor is read right after that. It then attaches a list adapter and hands it the
 * instruction list given to the constructor. The adapter ignores its ArrayAdapter backing data and
 * reads only its own instructions list, so getCount and getView always agree on the same rows.
 */
package velrato.android.ui.activity.presentation.widget.dialog.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ActivityInstructionsDialog(context: Context, private val activityInstructions: List<ActivityInstruction>) : OkDialog(context) {

    @Inject lateinit var primaryColor: PrimaryColor

    public override fun setupContent() {
        // This must run before primaryColor is read below, because reading a lateinit field before
        // injection throws.
        InjectorActivityUI.getViewComponent(dialogContentView).injectActivityInstructionsDialog(this)

        val textView = findViewById<TextView>(R.id.header)
        textView.setTextColor(primaryColor.colorValue)

        val context = this.context
        val instructionAdapter = WorkoutInstructionAdapter(context)
        val instructionListView = findViewById<ListView>(R.id.instructions_list)
        instructionListView.adapter = instructionAdapter
        // The adapter is attached while still empty, so it is given its data afterwards and
        // notifyDataSetChanged makes the list redraw with the instructions.
        instructionAdapter.instructions = activityInstructions
        instructionAdapter.notifyDataSetChanged()
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.dialog_activity_instructions
    }

    inner class WorkoutInstructionAdapter(context: Context) : ArrayAdapter<String>(context, -1) {

        /**
         * Starts empty, so the list has no rows until setupContent assigns the dialog's
         * instructions.
         */
        var instructions: List<ActivityInstruction> = ArrayList()

        override fun getCount(): Int {
            return instructions.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            // Recycled rows are reused as they are; only a null convertView inflates a new row.
            if (convertView == null) {
                val inflater = LayoutInflater.from(parent.context)
                convertView = inflater.inflate(R.layout.dialog_instruction_item, parent, false)
            }

            val index = convertView!!.findViewById<TextView>(R.id.index)
            // Numbering is one-based, so position 0 shows "1." and position 4 shows "5.".
            index.text = (position + 1).toString() + "."

            val description = convertView.findViewById<TextView>(R.id.text)
            description.text = instructions[position].description

            return convertView
        }
    }
}
