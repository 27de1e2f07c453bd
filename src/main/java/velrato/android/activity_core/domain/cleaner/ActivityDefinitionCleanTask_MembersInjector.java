/*
 * Dagger members injector for ActivityDefinitionCleanTask. injectMembers casts its argument, which
 * throws ClassCastException for other types, and then throws NullPointerException without setting
 * any member.
 */
package velrato.android.activity_core.domain.cleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDefinitionCleanTask_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(final Object instance) {
        ActivityDefinitionCleanTask injectee = (ActivityDefinitionCleanTask) instance;
        throw new NullPointerException();
    }
}
