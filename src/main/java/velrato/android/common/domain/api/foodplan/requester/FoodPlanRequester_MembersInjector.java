/*
 * Dagger members injector whose injectMembers accepts any Object and casts it to
 * FoodPlanRequester, raising ClassCastException for other types.
 */
package velrato.android.common.domain.api.foodplan.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodPlanRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    FoodPlanRequester instance = (FoodPlanRequester) o;
    throw null;
  }
}
