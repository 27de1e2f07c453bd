/*
 * Dagger factory for FoodPortionCleanTask; the generated component calls get whenever this type
 * must be supplied.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodPortionCleanTask_Factory implements Factory<FoodPortionCleanTask> {
  @Override
  public FoodPortionCleanTask get() {
    throw null;
  }
}
