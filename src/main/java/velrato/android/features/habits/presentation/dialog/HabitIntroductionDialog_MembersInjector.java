/*
 * Dagger MembersInjector for HabitIntroductionDialog: injectMembers receives an untyped instance
 * and casts it, so passing any other type raises ClassCastException.
 */
package velrato.android.features.habits.presentation.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitIntroductionDialog_MembersInjector implements MembersInjector {

    @Override
    public void injectMembers(Object instance) {
        HabitIntroductionDialog habitIntroductionDialog = (HabitIntroductionDialog) instance;
        throw null;
    }
}
