/*
 * Dagger factory for FoodInstanceResponseMapper; the raw Factory type makes get() return Object.
 */
package velrato.android.common.domain.api.foodinstance.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodInstanceResponseMapper_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
