/*
 * Dagger members injector for JoinedGroupsCard: injectMembers throws NullPointerException on every
 * call and leaves the given instance untouched.
 */
package velrato.android.virtuagym.presentation.widget.card.group;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class JoinedGroupsCard_MembersInjector implements MembersInjector<JoinedGroupsCard> {
    @Override
    public void injectMembers(JoinedGroupsCard instance) {
        throw new NullPointerException();
    }
}
