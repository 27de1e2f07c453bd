/*
 * Implements Dagger's MembersInjector contract for SearchGroupsFragment, the hook Dagger calls
 * with an existing fragment instance to set its injected members.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SearchGroupsFragment_MembersInjector implements MembersInjector<SearchGroupsFragment> {
  @Override
  public void injectMembers(SearchGroupsFragment instance) {
    throw null;
  }
}
