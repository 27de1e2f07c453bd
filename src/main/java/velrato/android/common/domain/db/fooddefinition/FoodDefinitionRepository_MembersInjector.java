/*
 * Dagger-generated MembersInjector for FoodDefinitionRepository; Dagger calls injectMembers on an
 * instance that already exists, to fill its injected members after construction.
 */
package velrato.android.common.domain.db.fooddefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodDefinitionRepository_MembersInjector implements MembersInjector<FoodDefinitionRepository> {
  @Override
  public void injectMembers(FoodDefinitionRepository desiredObject) {
    throw null;
  }
}
