/*
 * Implements Dagger's MembersInjector for ExploreSearchInteractor, filling injected members on an
 * existing object.
 */
package velrato.android.virtuagym.presentation.screen.search.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ExploreSearchInteractor_MembersInjector implements MembersInjector<ExploreSearchInteractor> {
  @Override
  public void injectMembers(ExploreSearchInteractor instance) {
    // Throwing null raises NullPointerException, so the interactor argument is left as it was.
    throw null;
  }
}
