/*
 * Renders one page of the habit completed pager from a HabitCompletedDialogModel. newInstance
 * stores the model in the arguments bundle under a fixed key. onViewCreated reads it back and sets
 * the title, description and icon.
 */
package velrato.android.features.habits.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import velrato.android.virtuagym.pro.sportgooi.R

class HabitCompletedDialogPageFragment : androidx.fragment.app.Fragment() {

    companion object {
        fun newInstance(page: HabitCompletedDialogModel): HabitCompletedDialogPageFragment {
            val bundle = Bundle()
            // This key must match the one read in onViewCreated.
            bundle.putSerializable("habit_dialog_page", page)
            val fragment = HabitCompletedDialogPageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_habit_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the model are missing, the cast yields null and the views keep their
        // layout defaults.
        val model = arguments?.getSerializable("habit_dialog_page") as HabitCompletedDialogModel?
        model?.let {
            view.findViewById<TextView>(R.id.pager_title)?.setText(it.titleId)
            view.findViewById<TextView>(R.id.pager_description)?.setText(it.descriptionId)
            view.findViewById<ImageView>(R.id.confirmation_icon)?.setImageResource(it.iconResId)
        }
    }
}
