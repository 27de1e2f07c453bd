/*
 * Dagger members injector for PlanInstanceRequester. injectMembers casts its argument, which
 * throws ClassCastException for other types, and then throws NullPointerException without setting
 * any member.
 */
package velrato.android.activity_core.domain.api.planinstance.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlanInstanceRequester_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(final Object instance) {
        PlanInstanceRequester injectee = (PlanInstanceRequester) instance;
        throw new NullPointerException();
    }
}
