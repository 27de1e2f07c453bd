/*
 * Implements Dagger's MembersInjector contract for SearchUsersActivity, the hook Dagger calls with
 * an existing activity instance to set its injected members.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SearchUsersActivity_MembersInjector implements MembersInjector<SearchUsersActivity> {
  @Override
  public void injectMembers(SearchUsersActivity instance) {
    throw null;
  }
}
