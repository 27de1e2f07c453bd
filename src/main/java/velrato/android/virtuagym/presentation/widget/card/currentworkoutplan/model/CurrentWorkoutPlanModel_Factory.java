/*
 * Dagger Factory for CurrentWorkoutPlanModel, whose get creates nothing and throws a
 * NullPointerException, so no model is returned.
 */
package velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CurrentWorkoutPlanModel_Factory implements Factory<CurrentWorkoutPlanModel> {
    @Override
    public CurrentWorkoutPlanModel get() {
        throw null;
    }
}
