/*
 * Dagger factory for FoodInstanceApiResponseParser; each get call builds a new parser through its
 * no-argument constructor, so no instance is shared.
 */
package velrato.android.common.domain.api.foodinstance.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodInstanceApiResponseParser_Factory implements Factory {
  @Override
  public Object get() {
    return new FoodInstanceApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
