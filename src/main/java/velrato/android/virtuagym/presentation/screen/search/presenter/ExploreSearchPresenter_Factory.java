/*
 * Lets Dagger obtain ExploreSearchPresenter objects through the Factory interface used as a
 * provider.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ExploreSearchPresenter_Factory implements Factory<ExploreSearchPresenter> {
  @Override
  public ExploreSearchPresenter get() {
    new ExploreSearchPresenter();
    // Throwing null raises NullPointerException, so the presenter constructed above is dropped.
    throw null;
  }
}
