/*
 * Dagger members injector for PlanDefinitionRequester. injectMembers casts its argument, which
 * throws ClassCastException for other types, and then throws NullPointerException without setting
 * any member.
 */
package velrato.android.activity_core.domain.api.plandefinition.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlanDefinitionRequester_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(final Object instance) {
        PlanDefinitionRequester injectee = (PlanDefinitionRequester) instance;
        throw new NullPointerException();
    }
}
