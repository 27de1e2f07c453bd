/*
 * Dagger MembersInjector for GroupCardGroupItemDelegateAdapter.GroupCardGroupItemViewHolder;
 * injectMembers receives an existing holder, but its only statement is throw null, which raises a
 * NullPointerException before any field is set.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GroupCardGroupItemDelegateAdapter_GroupCardGroupItemViewHolder_MembersInjector implements MembersInjector<GroupCardGroupItemDelegateAdapter.GroupCardGroupItemViewHolder> {
    @Override
    public void injectMembers(GroupCardGroupItemDelegateAdapter.GroupCardGroupItemViewHolder instance) {
        throw null;
    }
}
