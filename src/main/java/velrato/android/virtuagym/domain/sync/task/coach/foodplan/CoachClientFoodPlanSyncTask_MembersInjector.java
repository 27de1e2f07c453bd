/*
 * Dagger MembersInjector for CoachClientFoodPlanSyncTask; injectMembers assigns nothing and ends
 * in throw null, a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.foodplan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientFoodPlanSyncTask_MembersInjector implements MembersInjector<CoachClientFoodPlanSyncTask> {
  @Override
  public void injectMembers(CoachClientFoodPlanSyncTask instance) {
    throw null;
  }
}
