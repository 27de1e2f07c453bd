/*
 * Dagger Factory implementation for MedicalInfoCleanTask; its only member is get, the provider
 * method for that type.
 */
package velrato.android.virtuagym.domain.cleaner.task.coach.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MedicalInfoCleanTask_Factory implements Factory<MedicalInfoCleanTask> {
  @Override
  public MedicalInfoCleanTask get() {
    throw null;
  }
}
