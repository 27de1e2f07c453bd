/*
 * Dagger MembersInjector for UserHabitCleanTask: injectMembers takes an untyped instance and casts
 * it, so passing any other type raises ClassCastException.
 */
package velrato.android.features.habits.domain.db.habit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserHabitCleanTask_MembersInjector implements MembersInjector {

    @Override
    public void injectMembers(Object instance) {
        UserHabitCleanTask userHabitCleanTask = (UserHabitCleanTask) instance;
        throw null;
    }
}
