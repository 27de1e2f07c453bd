/*
 * Dagger Factory for CoachClientMedicalInfoSyncTask; get() ends in throw null, raising a
 * NullPointerException instead of returning a task.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientMedicalInfoSyncTask_Factory implements Factory<CoachClientMedicalInfoSyncTask> {
  @Override
  public CoachClientMedicalInfoSyncTask get() {
    throw null;
  }
}
