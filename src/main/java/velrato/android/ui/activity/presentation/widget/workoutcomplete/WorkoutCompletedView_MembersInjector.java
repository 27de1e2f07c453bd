/*
 * A Dagger members injector for WorkoutCompletedView whose injectMembers always ends by throwing a
 * NullPointerException through throw null.
 */
package velrato.android.ui.activity.presentation.widget.workoutcomplete;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutCompletedView_MembersInjector implements MembersInjector<WorkoutCompletedView> {

    @Override
    public void injectMembers(WorkoutCompletedView workoutCompletedView) {
        throw null;
    }
}
