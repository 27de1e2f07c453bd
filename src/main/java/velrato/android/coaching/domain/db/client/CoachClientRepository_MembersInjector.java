/*
 * Dagger MembersInjector typed to CoachClientRepository, the class that declares an @Inject
 * lateinit mapper field.
 */
package velrato.android.coaching.domain.db.client;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientRepository_MembersInjector implements MembersInjector<CoachClientRepository> {
  @Override
  public void injectMembers(CoachClientRepository instance) {
    throw null;
  }
}
