/*
 * Dagger members injector for SendUnsyncedMedicalInfo; injectMembers performs no injection, and
 * any call, with any instance or null, ends in a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendUnsyncedMedicalInfo_MembersInjector implements MembersInjector<SendUnsyncedMedicalInfo> {
  @Override
  public void injectMembers(SendUnsyncedMedicalInfo instance) {
    throw null;
  }
}
