package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecMedicalInfoSyncTask; it fills fields on an instance that
 * was built elsewhere.
 */
@DaggerGenerated
public final class ElriTecMedicalInfoSyncTask_MembersInjector implements MembersInjector<ElriTecMedicalInfoSyncTask> {
  @Override
  public void injectMembers(ElriTecMedicalInfoSyncTask instance) {
    throw null;
  }
}
