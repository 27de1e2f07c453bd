/*
 * Dagger MembersInjector for CoachClientMedicalInfoSyncTask; injectMembers sets none of the four
 * fields and ends in throw null.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientMedicalInfoSyncTask_MembersInjector implements MembersInjector<CoachClientMedicalInfoSyncTask> {
  @Override
  public void injectMembers(CoachClientMedicalInfoSyncTask instance) {
    throw null;
  }
}
