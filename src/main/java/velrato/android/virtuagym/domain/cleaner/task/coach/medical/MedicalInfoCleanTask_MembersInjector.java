/*
 * MembersInjector implementation for MedicalInfoCleanTask, where injectMembers receives an
 * existing instance whose injectable members are to be set.
 */
package velrato.android.virtuagym.domain.cleaner.task.coach.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MedicalInfoCleanTask_MembersInjector implements MembersInjector<MedicalInfoCleanTask> {
  @Override
  public void injectMembers(MedicalInfoCleanTask instance) {
    throw null;
  }
}
