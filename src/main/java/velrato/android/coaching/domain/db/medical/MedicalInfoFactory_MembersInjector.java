/*
 * Dagger-generated members injector for MedicalInfoFactory; injectMembers(instance) is Dagger's
 * hook for filling an existing object's injectable members.
 */
package velrato.android.coaching.domain.db.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MedicalInfoFactory_MembersInjector implements MembersInjector<MedicalInfoFactory> {
  @Override
  public void injectMembers(MedicalInfoFactory instance) {
    throw null;
  }
}
