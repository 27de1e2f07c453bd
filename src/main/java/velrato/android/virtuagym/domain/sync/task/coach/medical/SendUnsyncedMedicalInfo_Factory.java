/*
 * Dagger factory for SendUnsyncedMedicalInfo; get() has no construction path and throws
 * NullPointerException on each call.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SendUnsyncedMedicalInfo_Factory implements Factory<SendUnsyncedMedicalInfo> {
  @Override
  public SendUnsyncedMedicalInfo get() {
    throw null;
  }
}
