/*
 * Dagger MembersInjector for CurrentWorkoutPlanCard, whose injectMembers sets no fields on the
 * given card and ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CurrentWorkoutPlanCard_MembersInjector implements MembersInjector<CurrentWorkoutPlanCard> {
    @Override
    public void injectMembers(CurrentWorkoutPlanCard instance) {
        throw null;
    }
}
