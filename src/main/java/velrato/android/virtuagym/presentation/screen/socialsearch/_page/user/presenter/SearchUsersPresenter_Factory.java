/*
 * Gives Dagger SearchUsersPresenter objects through its Factory interface; get() builds the
 * presenter with its no-argument constructor and takes no dependencies.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SearchUsersPresenter_Factory implements Factory<SearchUsersPresenter> {
  @Override
  public SearchUsersPresenter get() {
    new SearchUsersPresenter();
    throw null;
  }
}
