/*
 * Dagger-generated members injector for MedicalInfoDataMapper; injectMembers(instance) is Dagger's
 * hook for filling injectable members of an existing object.
 */
package velrato.android.coaching.domain.db.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MedicalInfoDataMapper_MembersInjector implements MembersInjector<MedicalInfoDataMapper> {
  @Override
  public void injectMembers(MedicalInfoDataMapper instance) {
    throw null;
  }
}
