/*
 * Implements Dagger's MembersInjector contract for the nested SearchGroupsItemAdapter.ViewHolder
 * type, the hook Dagger calls with an existing view holder to set its injected members.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SearchGroupsItemAdapter_ViewHolder_MembersInjector implements MembersInjector<SearchGroupsItemAdapter.ViewHolder> {
  @Override
  public void injectMembers(SearchGroupsItemAdapter.ViewHolder instance) {
    throw null;
  }
}
