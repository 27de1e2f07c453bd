/*
 * Dagger factory whose get builds a FilterMuscleGroupPresenter, drops it, and then throws a
 * NullPointerException.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FilterMuscleGroupPresenter_Factory implements Factory {
    @Override
    public Object get() {
        new FilterMuscleGroupPresenter();
        throw null;
    }
}
