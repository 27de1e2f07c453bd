/*
 * Dagger MembersInjector over raw Object; injectMembers first casts its argument to
 * CoachClientRequester, so any other type fails with ClassCastException.
 */
package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    CoachClientRequester instance = (CoachClientRequester) o;
    throw null;
  }
}
