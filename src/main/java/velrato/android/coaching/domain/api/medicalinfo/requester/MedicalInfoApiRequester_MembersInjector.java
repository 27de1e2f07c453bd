/*
 * Dagger-generated members injector for MedicalInfoApiRequester, whose injectMembers(instance) is
 * Dagger's hook for filling injectable members of an existing object.
 */
package velrato.android.coaching.domain.api.medicalinfo.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MedicalInfoApiRequester_MembersInjector implements MembersInjector<MedicalInfoApiRequester> {
  @Override
  public void injectMembers(MedicalInfoApiRequester instance) {
    throw null;
  }
}
