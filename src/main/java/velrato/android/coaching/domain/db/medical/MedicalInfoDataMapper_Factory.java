/*
 * Dagger-generated factory type declaring, through Factory's get(), how the graph obtains a
 * MedicalInfoDataMapper.
 */
package velrato.android.coaching.domain.db.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MedicalInfoDataMapper_Factory implements Factory<MedicalInfoDataMapper> {
  @Override
  public MedicalInfoDataMapper get() {
    throw null;
  }
}
