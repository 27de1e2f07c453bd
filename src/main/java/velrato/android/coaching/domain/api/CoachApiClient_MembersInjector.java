/*
 * Dagger MembersInjector whose injectMembers casts its argument to CoachApiClient, then throws a
 * NullPointerException.
 */
package velrato.android.coaching.domain.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachApiClient_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    CoachApiClient instance = (CoachApiClient) o;
    throw null;
  }
}
