/*
 * Dagger members injector for ActivityCoreApiClient. injectMembers casts its argument, which
 * throws ClassCastException for other types, and then throws NullPointerException.
 */
package velrato.android.activity_core.domain.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityCoreApiClient_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(final Object instance) {
        ActivityCoreApiClient injectee = (ActivityCoreApiClient) instance;
        throw new NullPointerException();
    }
}
