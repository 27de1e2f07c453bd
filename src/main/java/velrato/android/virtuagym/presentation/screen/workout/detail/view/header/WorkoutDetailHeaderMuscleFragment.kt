/*
 * Shows the muscles tab of the workout header by passing the assigned muscle-group list to the
 * MuscleGroupsView in its layout once the view exists. The list must be set before the view is
 * created. If it is null, the view is not updated.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import velrato.android.virtuagym.pro.sportgooi.R

class WorkoutDetailHeaderMuscleFragment : Fragment() {

    var muscleGroups: List<MuscleGroupsView.MuscleGroupItem>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_workout_detail_header_muscle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        muscleGroups?.let {
            requireView().findViewById<MuscleGroupsView>(R.id.muscle_avatar).updateMuscleGroups(it)
        }
    }
}
