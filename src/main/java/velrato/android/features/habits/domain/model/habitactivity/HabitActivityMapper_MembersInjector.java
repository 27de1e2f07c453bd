/*
 * Dagger MembersInjector for HabitActivityMapper: injectMembers takes an untyped instance and
 * casts it, so passing any other type raises ClassCastException.
 */
package velrato.android.features.habits.domain.model.habitactivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitActivityMapper_MembersInjector implements MembersInjector {

    @Override
    public void injectMembers(Object instance) {
        HabitActivityMapper habitMapper = (HabitActivityMapper) instance;
        throw null;
    }
}
