/*
 * Dagger members injector for SendUpdatedMedicalInfo; injectMembers leaves the given instance
 * untouched because its sole statement throws NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendUpdatedMedicalInfo_MembersInjector implements MembersInjector<SendUpdatedMedicalInfo> {
  @Override
  public void injectMembers(SendUpdatedMedicalInfo instance) {
    throw null;
  }
}
