/*
 * Gives Dagger SearchGroupsPresenter objects through its Factory interface; get() builds the
 * presenter with its no-argument constructor and takes no dependencies.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SearchGroupsPresenter_Factory implements Factory<SearchGroupsPresenter> {
  @Override
  public SearchGroupsPresenter get() {
    new SearchGroupsPresenter();
    throw null;
  }
}
