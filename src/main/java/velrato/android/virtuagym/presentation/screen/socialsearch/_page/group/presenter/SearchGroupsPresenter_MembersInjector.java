/*
 * Implements Dagger's MembersInjector contract for SearchGroupsPresenter, the hook Dagger calls
 * with an already built presenter to set its injected members.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SearchGroupsPresenter_MembersInjector implements MembersInjector<SearchGroupsPresenter> {
  @Override
  public void injectMembers(SearchGroupsPresenter instance) {
    throw null;
  }
}
