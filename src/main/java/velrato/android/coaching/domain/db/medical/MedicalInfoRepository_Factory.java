/*
 * Dagger-generated factory type declaring, through Factory's get(), how the graph obtains a
 * MedicalInfoRepository.
 */
package velrato.android.coaching.domain.db.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MedicalInfoRepository_Factory implements Factory<MedicalInfoRepository> {
  @Override
  public MedicalInfoRepository get() {
    throw null;
  }
}
