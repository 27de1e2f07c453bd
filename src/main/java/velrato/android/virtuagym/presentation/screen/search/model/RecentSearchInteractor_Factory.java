/*
 * Lets Dagger obtain RecentSearchInteractor objects through the Factory interface.
 */
package velrato.android.virtuagym.presentation.screen.search.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RecentSearchInteractor_Factory implements Factory<RecentSearchInteractor> {
  @Override
  public RecentSearchInteractor get() {
    // No instance is built here; throwing null raises NullPointerException on every call.
    throw null;
  }
}
