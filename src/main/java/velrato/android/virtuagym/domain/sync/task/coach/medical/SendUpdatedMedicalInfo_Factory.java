/*
 * Dagger factory for SendUpdatedMedicalInfo whose get() throws NullPointerException each time
 * instead of supplying the object.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SendUpdatedMedicalInfo_Factory implements Factory<SendUpdatedMedicalInfo> {
  @Override
  public SendUpdatedMedicalInfo get() {
    throw null;
  }
}
