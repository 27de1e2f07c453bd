package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ElriTecMedicalInfoSyncTask, resolved by the component through its Factory
 * type.
 */
@DaggerGenerated
public final class ElriTecMedicalInfoSyncTask_Factory implements Factory<ElriTecMedicalInfoSyncTask> {
  @Override
  public ElriTecMedicalInfoSyncTask get() {
    throw null;
  }
}
