/*
 * Dagger Factory for CoachClientFoodPlanSyncTask; get() ends in throw null, raising a
 * NullPointerException rather than returning a task.
 */
package velrato.android.virtuagym.domain.sync.task.coach.foodplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientFoodPlanSyncTask_Factory implements Factory<CoachClientFoodPlanSyncTask> {
  @Override
  public CoachClientFoodPlanSyncTask get() {
    throw null;
  }
}
