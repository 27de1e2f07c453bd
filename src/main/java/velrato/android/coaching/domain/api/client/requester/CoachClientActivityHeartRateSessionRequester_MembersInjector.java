/*
 * Dagger MembersInjector for CoachClientActivityHeartRateSessionRequester over raw Object;
 * injectMembers first casts its argument, so passing any other type fails with ClassCastException.
 */
package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientActivityHeartRateSessionRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    CoachClientActivityHeartRateSessionRequester instance = (CoachClientActivityHeartRateSessionRequester) o;
    throw null;
  }
}
