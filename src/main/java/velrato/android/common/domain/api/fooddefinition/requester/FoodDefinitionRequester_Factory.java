/*
 * Implements Dagger's Factory contract for FoodDefinitionRequester, the hook a Dagger component
 * calls through get() for that type.
 */
package velrato.android.common.domain.api.fooddefinition.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodDefinitionRequester_Factory
    implements Factory<FoodDefinitionRequester> {
  @Override
  public FoodDefinitionRequester get() {
    throw null;
  }
}
