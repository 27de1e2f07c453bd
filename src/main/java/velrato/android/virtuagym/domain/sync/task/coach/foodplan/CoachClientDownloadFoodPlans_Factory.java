/*
 * Dagger Factory for CoachClientDownloadFoodPlans; get() builds an instance, discards it and ends
 * in throw null, a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.foodplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientDownloadFoodPlans_Factory implements Factory<CoachClientDownloadFoodPlans> {
  @Override
  public CoachClientDownloadFoodPlans get() {
    new CoachClientDownloadFoodPlans();
    throw null;
  }
}
