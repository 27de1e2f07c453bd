/*
 * Dagger MembersInjector typed to CoachClientDataMapper, the class that declares an @Inject
 * lateinit mapper field.
 */
package velrato.android.coaching.domain.db.client;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientDataMapper_MembersInjector implements MembersInjector<CoachClientDataMapper> {
  @Override
  public void injectMembers(CoachClientDataMapper instance) {
    throw null;
  }
}
