/*
 * Dagger members injector that casts its argument to FilterMuscleGroupPresenter and then throws
 * without assigning anything.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FilterMuscleGroupPresenter_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // Any argument that is not a FilterMuscleGroupPresenter raises ClassCastException here.
        FilterMuscleGroupPresenter filterMuscleGroupPresenter = (FilterMuscleGroupPresenter) o;
        throw null;
    }
}
