/*
 * Implements Dagger's MembersInjector contract for SearchUsersFragment, the hook Dagger calls with
 * an existing fragment instance to set its injected members.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SearchUsersFragment_MembersInjector implements MembersInjector<SearchUsersFragment> {
  @Override
  public void injectMembers(SearchUsersFragment instance) {
    throw null;
  }
}
