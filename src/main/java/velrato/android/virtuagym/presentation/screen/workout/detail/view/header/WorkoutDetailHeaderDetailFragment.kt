/*
 * Shows the details tab of the workout header: the plan name as a description, the goal as one
 * chip, and each comma-separated equipment entry as its own chip. The item must be assigned before
 * the view is created, because it is read only in onViewCreated.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.flexbox.FlexboxLayout
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.addChip
import velrato.android.virtuagym.pro.sportgooi.R

class WorkoutDetailHeaderDetailFragment : Fragment() {

    var item: WorkoutDetailHeaderItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.getFragmentComponent(this).injectWorkoutDetailHeaderDetailFragment2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_workout_detail_header_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no item set, the inflated layout is left as it is.
        item?.let { item ->
            val planDescription = item.planName
            requireView().findViewById<TextView>(R.id.workout_description).text = planDescription.ifEmpty { "-" }
            requireView().findViewById<FlexboxLayout>(R.id.goal_chips).addChip(item.goal.name)
            // The string is split on commas without trimming, so "a, b" gives the chips "a" and "
            // b". An empty string still yields one empty chip.
            item.equipment.split(",").forEach { requireView().findViewById<FlexboxLayout>(R.id.equipment_chips).addChip(it) }
        }
    }

    companion object {}
}
