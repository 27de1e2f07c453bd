package velrato.android.virtuagym.domain.sync.task.coach.foodplan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecFoodPlanSyncTask; it works on an instance the caller
 * already owns.
 */
@DaggerGenerated
public final class ElriTecFoodPlanSyncTask_MembersInjector implements MembersInjector<ElriTecFoodPlanSyncTask> {
  @Override
  public void injectMembers(ElriTecFoodPlanSyncTask instance) {
    throw null;
  }
}
