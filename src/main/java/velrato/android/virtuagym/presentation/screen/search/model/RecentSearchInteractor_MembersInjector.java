/*
 * Implements Dagger's MembersInjector for RecentSearchInteractor, the hook that assigns members
 * after construction.
 */
package velrato.android.virtuagym.presentation.screen.search.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RecentSearchInteractor_MembersInjector implements MembersInjector<RecentSearchInteractor> {
  @Override
  public void injectMembers(RecentSearchInteractor instance) {
    // Throwing null raises NullPointerException at once, so nothing is assigned.
    throw null;
  }
}
