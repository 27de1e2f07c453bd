/*
 * Dagger-generated factory type declaring, through Factory's get(), how the graph obtains a
 * MedicalInfoFactory.
 */
package velrato.android.coaching.domain.db.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MedicalInfoFactory_Factory implements Factory<MedicalInfoFactory> {
  @Override
  public MedicalInfoFactory get() {
    throw null;
  }
}
