package velrato.android.virtuagym.domain.sync.task.coach.foodplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ElriTecDownloadFoodPlans; the class has a no-argument constructor, which
 * this factory calls.
 */
@DaggerGenerated
public final class ElriTecDownloadFoodPlans_Factory implements Factory<ElriTecDownloadFoodPlans> {
  @Override
  public ElriTecDownloadFoodPlans get() {
    new ElriTecDownloadFoodPlans();
    throw null;
  }
}
