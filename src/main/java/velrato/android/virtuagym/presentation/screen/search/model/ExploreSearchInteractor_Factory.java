/*
 * Lets Dagger obtain ExploreSearchInteractor objects through the Factory interface used as a
 * provider.
 */
package velrato.android.virtuagym.presentation.screen.search.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ExploreSearchInteractor_Factory implements Factory<ExploreSearchInteractor> {
  @Override
  public ExploreSearchInteractor get() {
    new ExploreSearchInteractor();
    // Throwing null raises NullPointerException, so the interactor created above never reaches the
    // caller.
    throw null;
  }
}
