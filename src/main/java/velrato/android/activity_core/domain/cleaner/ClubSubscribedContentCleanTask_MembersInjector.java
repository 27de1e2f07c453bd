/*
 * Dagger members injector for ClubSubscribedContentCleanTask. injectMembers casts its argument,
 * which throws ClassCastException for other types, and then throws NullPointerException without
 * setting any member.
 */
package velrato.android.activity_core.domain.cleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubSubscribedContentCleanTask_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(final Object instance) {
        ClubSubscribedContentCleanTask injectee = (ClubSubscribedContentCleanTask) instance;
        throw new NullPointerException();
    }
}
