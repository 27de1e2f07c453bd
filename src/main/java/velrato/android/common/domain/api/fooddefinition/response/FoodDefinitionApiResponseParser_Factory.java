/*
 * Dagger factory whose get() builds a new FoodDefinitionApiResponseParser on every call, so no
 * parser instance is shared between separate injections or component users.
 */
package velrato.android.common.domain.api.fooddefinition.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodDefinitionApiResponseParser_Factory
    implements Factory<FoodDefinitionApiResponseParser> {
  @Override
  public FoodDefinitionApiResponseParser get() {
    return new FoodDefinitionApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
