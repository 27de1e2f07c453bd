/*
 * Dagger factory for FoodDefinitionCleanTask; the generated component calls get whenever this type
 * must be supplied.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodDefinitionCleanTask_Factory implements Factory<FoodDefinitionCleanTask> {
  @Override
  public FoodDefinitionCleanTask get() {
    throw null;
  }
}
