/*
 * Dagger MembersInjector for HabitCompletedDialog: injectMembers receives an untyped instance and
 * casts it, so passing any other type raises ClassCastException.
 */
package velrato.android.features.habits.presentation.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitCompletedDialog_MembersInjector implements MembersInjector {

    @Override
    public void injectMembers(Object instance) {
        HabitCompletedDialog habitCompletedDialog = (HabitCompletedDialog) instance;
        throw null;
    }
}
