/*
 * Implements Dagger's MembersInjector contract for RecentSearchMapper: injectMembers receives an
 * instance that already exists, whose injectable members are to be filled.
 */
package velrato.android.virtuagym.domain.model.recentsearch;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RecentSearchMapper_MembersInjector implements MembersInjector<RecentSearchMapper> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(RecentSearchMapper instance) {
    throw null;
  }
}
