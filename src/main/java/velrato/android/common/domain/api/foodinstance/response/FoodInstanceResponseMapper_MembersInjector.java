/*
 * Dagger members injector for FoodInstanceResponseMapper, where injectMembers takes the target as
 * a plain Object and casts it to FoodInstanceResponseMapper first.
 */
package velrato.android.common.domain.api.foodinstance.response;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodInstanceResponseMapper_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    FoodInstanceResponseMapper instance = (FoodInstanceResponseMapper) o;
    throw null;
  }
}
