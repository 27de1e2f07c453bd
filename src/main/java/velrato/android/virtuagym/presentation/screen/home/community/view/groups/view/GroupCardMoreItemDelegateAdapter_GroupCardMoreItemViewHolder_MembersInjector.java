/*
 * Dagger MembersInjector for GroupCardMoreItemDelegateAdapter.GroupCardMoreItemViewHolder;
 * injectMembers receives an existing holder, but its only statement is throw null, which raises a
 * NullPointerException before any field is set.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GroupCardMoreItemDelegateAdapter_GroupCardMoreItemViewHolder_MembersInjector implements MembersInjector<GroupCardMoreItemDelegateAdapter.GroupCardMoreItemViewHolder> {
    @Override
    public void injectMembers(GroupCardMoreItemDelegateAdapter.GroupCardMoreItemViewHolder instance) {
        throw null;
    }
}
