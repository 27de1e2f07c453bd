/*
 * Dagger Factory for CurrentWorkoutPlanMapper, whose get creates nothing and throws a
 * NullPointerException, so no mapper is returned.
 */
package velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CurrentWorkoutPlanMapper_Factory implements Factory<CurrentWorkoutPlanMapper> {
    @Override
    public CurrentWorkoutPlanMapper get() {
        throw null;
    }
}
