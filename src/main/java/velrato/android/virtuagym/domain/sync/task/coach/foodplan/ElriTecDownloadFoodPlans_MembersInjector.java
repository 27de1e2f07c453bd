package velrato.android.virtuagym.domain.sync.task.coach.foodplan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector that fills injectable fields on an existing ElriTecDownloadFoodPlans
 * instance.
 */
@DaggerGenerated
public final class ElriTecDownloadFoodPlans_MembersInjector implements MembersInjector<ElriTecDownloadFoodPlans> {
  @Override
  public void injectMembers(ElriTecDownloadFoodPlans instance) {
    throw null;
  }
}
