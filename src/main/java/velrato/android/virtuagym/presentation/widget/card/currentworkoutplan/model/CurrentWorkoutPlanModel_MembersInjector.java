/*
 * Dagger MembersInjector for CurrentWorkoutPlanModel, whose injectMembers sets no fields on the
 * given model and ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CurrentWorkoutPlanModel_MembersInjector implements MembersInjector<CurrentWorkoutPlanModel> {
    @Override
    public void injectMembers(CurrentWorkoutPlanModel instance) {
        throw null;
    }
}
