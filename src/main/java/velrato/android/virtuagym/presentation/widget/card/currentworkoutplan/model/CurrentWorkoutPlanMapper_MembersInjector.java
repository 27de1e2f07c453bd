/*
 * Dagger MembersInjector for CurrentWorkoutPlanMapper, whose injectMembers sets no fields on the
 * given mapper and ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CurrentWorkoutPlanMapper_MembersInjector implements MembersInjector<CurrentWorkoutPlanMapper> {
    @Override
    public void injectMembers(CurrentWorkoutPlanMapper instance) {
        throw null;
    }
}
