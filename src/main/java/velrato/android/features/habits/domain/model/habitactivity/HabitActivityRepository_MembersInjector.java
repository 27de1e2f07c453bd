/*
 * Dagger MembersInjector for HabitActivityRepository: injectMembers receives an untyped instance
 * and casts it, so passing any other type raises ClassCastException.
 */
package velrato.android.features.habits.domain.model.habitactivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HabitActivityRepository_MembersInjector implements MembersInjector {

    @Override
    public void injectMembers(Object instance) {
        HabitActivityRepository habitActivityRepository = (HabitActivityRepository) instance;
        throw null;
    }
}
