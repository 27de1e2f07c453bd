/*
 * Dagger-generated members injector for MedicalInfoRepository; injectMembers(instance) is Dagger's
 * hook for filling injectable members of an existing object.
 */
package velrato.android.coaching.domain.db.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MedicalInfoRepository_MembersInjector implements MembersInjector<MedicalInfoRepository> {
  @Override
  public void injectMembers(MedicalInfoRepository instance) {
    throw null;
  }
}
