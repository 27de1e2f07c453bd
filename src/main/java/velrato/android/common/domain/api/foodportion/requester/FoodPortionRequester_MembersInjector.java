/*
 * Dagger members injector whose injectMembers accepts any Object and casts it to
 * FoodPortionRequester, raising ClassCastException for other types.
 */
package velrato.android.common.domain.api.foodportion.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodPortionRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    FoodPortionRequester instance = (FoodPortionRequester) o;
    throw null;
  }
}
