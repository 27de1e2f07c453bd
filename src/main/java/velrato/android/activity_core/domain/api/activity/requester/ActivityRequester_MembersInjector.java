/*
 * Dagger members injector for ActivityRequester. injectMembers casts its argument, which throws
 * ClassCastException for other types, and then throws NullPointerException.
 */
package velrato.android.activity_core.domain.api.activity.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityRequester_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(final Object instance) {
        ActivityRequester injectee = (ActivityRequester) instance;
        throw new NullPointerException();
    }
}
