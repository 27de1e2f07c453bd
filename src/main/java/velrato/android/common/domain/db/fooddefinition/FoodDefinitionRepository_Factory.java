/*
 * Dagger-generated Factory registered for FoodDefinitionRepository; the component calls get()
 * whenever a dependent needs that type.
 */
package velrato.android.common.domain.db.fooddefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodDefinitionRepository_Factory implements Factory<FoodDefinitionRepository> {
  @Override
  public FoodDefinitionRepository get() {
    throw null;
  }
}
