/*
 * Dagger members injector for UserActivitiesCleanTask. injectMembers casts its argument, which
 * throws ClassCastException for other types, and then throws NullPointerException.
 */
package velrato.android.activity_core.domain.cleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserActivitiesCleanTask_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(final Object instance) {
        UserActivitiesCleanTask injectee = (UserActivitiesCleanTask) instance;
        throw new NullPointerException();
    }
}
