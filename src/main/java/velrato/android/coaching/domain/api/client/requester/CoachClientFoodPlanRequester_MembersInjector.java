/*
 * Dagger MembersInjector over raw Object; injectMembers first casts its argument to
 * CoachClientFoodPlanRequester, so any other type fails with ClassCastException.
 */
package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientFoodPlanRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    CoachClientFoodPlanRequester instance = (CoachClientFoodPlanRequester) o;
    throw null;
  }
}
