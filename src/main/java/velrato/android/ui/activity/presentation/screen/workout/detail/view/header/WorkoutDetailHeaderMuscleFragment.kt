/*
 * Shows the muscle-group tab of the workout header. It passes the muscle group list, set by the
 * caller before the view exists, to the muscle avatar view.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import velrato.android.virtuagym.pro.sportgooi.R

class WorkoutDetailHeaderMuscleFragment : Fragment() {

    /**
     * Must be set before onViewCreated runs. Later changes are not pushed to the view.
     */
    var muscleGroupItems: List<MuscleGroupsView.MuscleGroupItem>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? = inflater.inflate(R.layout.fragment_workout_detail_header_muscle, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null list leaves the avatar as inflated. An empty list is still passed through.
        muscleGroupItems?.let {
            view.findViewById<MuscleGroupsView>(R.id.muscle_avatar).updateMuscleGroups(it)
        }
    }
}
