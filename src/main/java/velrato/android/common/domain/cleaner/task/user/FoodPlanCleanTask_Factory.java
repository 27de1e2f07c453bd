/*
 * Dagger factory for FoodPlanCleanTask: get returns a new task from its no-argument constructor on
 * each call, never a shared one.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodPlanCleanTask_Factory implements Factory<FoodPlanCleanTask> {
  @Override
  public FoodPlanCleanTask get() {
    return new FoodPlanCleanTask();
  }

  public static final class InstanceHolder {
  }
}
