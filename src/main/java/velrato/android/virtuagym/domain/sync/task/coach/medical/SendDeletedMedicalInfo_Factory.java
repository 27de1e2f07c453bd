/*
 * Dagger factory for SendDeletedMedicalInfo; every call to get() ends in a NullPointerException
 * rather than a new object.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SendDeletedMedicalInfo_Factory implements Factory<SendDeletedMedicalInfo> {
  @Override
  public SendDeletedMedicalInfo get() {
    throw null;
  }
}
