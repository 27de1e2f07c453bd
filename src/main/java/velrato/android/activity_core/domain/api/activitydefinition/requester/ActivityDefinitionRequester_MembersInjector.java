/*
 * Dagger members injector for ActivityDefinitionRequester. injectMembers casts its argument, which
 * throws ClassCastException for any other type, and then throws NullPointerException without
 * setting any member.
 */
package velrato.android.activity_core.domain.api.activitydefinition.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDefinitionRequester_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(final Object instance) {
        ActivityDefinitionRequester injectee = (ActivityDefinitionRequester) instance;
        throw new NullPointerException();
    }
}
