/*
 * Dagger MembersInjector for CoachClientDownloadFoodPlans; injectMembers sets no field and ends in
 * throw null, raising a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.foodplan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientDownloadFoodPlans_MembersInjector implements MembersInjector<CoachClientDownloadFoodPlans> {
  @Override
  public void injectMembers(CoachClientDownloadFoodPlans instance) {
    throw null;
  }
}
