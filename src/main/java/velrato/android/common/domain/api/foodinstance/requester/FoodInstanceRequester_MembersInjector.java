/*
 * Dagger members injector for FoodInstanceRequester, where injectMembers takes the target as a
 * plain Object and casts it to FoodInstanceRequester first.
 */
package velrato.android.common.domain.api.foodinstance.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodInstanceRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    FoodInstanceRequester instance = (FoodInstanceRequester) o;
    throw null;
  }
}
