/*
 * Dagger MembersInjector over raw Object; injectMembers first casts its argument to
 * CoachClientActivityRequester, so any other type fails with ClassCastException.
 */
package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientActivityRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    CoachClientActivityRequester instance = (CoachClientActivityRequester) o;
    throw null;
  }
}
