/*
 * Dagger-generated MembersInjector for FoodDefinitionDataMapper; Dagger calls injectMembers on a
 * mapper that already exists, to fill its injected members after construction.
 */
package velrato.android.common.domain.db.fooddefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodDefinitionDataMapper_MembersInjector implements MembersInjector<FoodDefinitionDataMapper> {
  @Override
  public void injectMembers(FoodDefinitionDataMapper desiredObject) {
    throw null;
  }
}
