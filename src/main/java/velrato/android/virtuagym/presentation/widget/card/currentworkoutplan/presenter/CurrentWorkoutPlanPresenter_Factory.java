/*
 * Dagger Factory for CurrentWorkoutPlanPresenter, whose get constructs nothing and throws a
 * NullPointerException, so no presenter is ever returned.
 */
package velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CurrentWorkoutPlanPresenter_Factory implements Factory<CurrentWorkoutPlanPresenter> {
    @Override
    public CurrentWorkoutPlanPresenter get() {
        throw null;
    }
}
