/*
 * Dagger MembersInjector for CurrentWorkoutPlanPresenter, whose injectMembers assigns nothing to
 * the given presenter and ends by throwing a NullPointerException from throw null.
 */
package velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CurrentWorkoutPlanPresenter_MembersInjector implements MembersInjector<CurrentWorkoutPlanPresenter> {
    @Override
    public void injectMembers(CurrentWorkoutPlanPresenter instance) {
        throw null;
    }
}
