/*
 * Dagger members injector for FilterMuscleGroupBottomSheetFragment whose injectMembers casts the
 * object and then throws a NullPointerException.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FilterMuscleGroupBottomSheetFragment_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // A null argument passes the cast, so the NullPointerException on the next line is still
        // what ends the call.
        FilterMuscleGroupBottomSheetFragment filterMuscleGroupBottomSheetFragment = (FilterMuscleGroupBottomSheetFragment) o;
        throw null;
    }
}
