/*
 * Dagger MembersInjector whose injectMembers casts its argument to
 * CoachClientPlanInstanceRequester, then throws a NullPointerException, setting no fields.
 */
package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientPlanInstanceRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    CoachClientPlanInstanceRequester instance = (CoachClientPlanInstanceRequester) o;
    throw null;
  }
}
