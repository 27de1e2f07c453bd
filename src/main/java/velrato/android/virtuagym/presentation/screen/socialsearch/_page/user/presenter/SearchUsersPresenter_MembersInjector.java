/*
 * Implements Dagger's MembersInjector contract for SearchUsersPresenter, the hook Dagger calls
 * with an already built presenter to set its injected members.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SearchUsersPresenter_MembersInjector implements MembersInjector<SearchUsersPresenter> {
  @Override
  public void injectMembers(SearchUsersPresenter instance) {
    throw null;
  }
}
