/*
 * Implements Dagger's MembersInjector for ExploreSearchPresenter, filling injected members of an
 * existing presenter.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ExploreSearchPresenter_MembersInjector implements MembersInjector<ExploreSearchPresenter> {
  @Override
  public void injectMembers(ExploreSearchPresenter instance) {
    // Throwing null raises NullPointerException before the instance is read.
    throw null;
  }
}
