/*
 * Dagger-generated factory type that declares, through Factory's get(), how the graph obtains a
 * MedicalInfoApiRequester.
 */
package velrato.android.coaching.domain.api.medicalinfo.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MedicalInfoApiRequester_Factory implements Factory<MedicalInfoApiRequester> {
  @Override
  public MedicalInfoApiRequester get() {
    throw null;
  }
}
