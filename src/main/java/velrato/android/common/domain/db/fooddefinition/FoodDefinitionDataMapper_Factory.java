/*
 * Dagger-generated Factory for FoodDefinitionDataMapper; unlike the other mapper factories here,
 * this mapper also has a MembersInjector.
 */
package velrato.android.common.domain.db.fooddefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodDefinitionDataMapper_Factory implements Factory<FoodDefinitionDataMapper> {
  @Override
  public FoodDefinitionDataMapper get() {
    throw null;
  }
}
