/*
 * Implements Dagger's MembersInjector contract for FoodDefinitionRequester, the hook a Dagger
 * component calls to fill injectable members of an existing instance.
 */
package velrato.android.common.domain.api.fooddefinition.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodDefinitionRequester_MembersInjector
    implements MembersInjector<FoodDefinitionRequester> {
  @Override
  public void injectMembers(FoodDefinitionRequester instance) {
    throw null;
  }
}
