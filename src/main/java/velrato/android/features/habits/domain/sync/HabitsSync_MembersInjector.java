/*
 * Dagger MembersInjector for HabitsSync: injectMembers takes an untyped instance and casts it, so
 * any other type raises ClassCastException.
 */
package velrato.android.features.habits.domain.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitsSync_MembersInjector implements MembersInjector {

    @Override
    public void injectMembers(Object instance) {
        HabitsSync habitsSync = (HabitsSync) instance;
        throw null;
    }
}
