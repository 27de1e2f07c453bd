/*
 * Dagger factory typed to FoodInstanceCleanTask, through which the graph obtains the clean task
 * for food instances.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodInstanceCleanTask_Factory implements Factory<FoodInstanceCleanTask> {
  @Override
  public FoodInstanceCleanTask get() {
    throw null;
  }
}
