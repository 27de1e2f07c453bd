package velrato.android.virtuagym.domain.sync.task.coach.foodplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ElriTecFoodPlanSyncTask, looked up by the component through the Factory
 * interface.
 */
@DaggerGenerated
public final class ElriTecFoodPlanSyncTask_Factory implements Factory<ElriTecFoodPlanSyncTask> {
  @Override
  public ElriTecFoodPlanSyncTask get() {
    throw null;
  }
}
