/*
 * Dagger members injector for ActivityHeartRateSessionRequester. injectMembers casts its argument,
 * which throws ClassCastException for any other type, and then throws NullPointerException without
 * setting any member.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityHeartRateSessionRequester_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(final Object instance) {
        ActivityHeartRateSessionRequester injectee = (ActivityHeartRateSessionRequester) instance;
        throw new NullPointerException();
    }
}
