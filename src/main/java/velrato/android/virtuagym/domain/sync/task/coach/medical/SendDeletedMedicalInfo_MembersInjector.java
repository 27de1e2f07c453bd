/*
 * Dagger members injector for SendDeletedMedicalInfo whose injectMembers ignores its argument and
 * always throws NullPointerException before touching any field.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendDeletedMedicalInfo_MembersInjector implements MembersInjector<SendDeletedMedicalInfo> {
  @Override
  public void injectMembers(SendDeletedMedicalInfo instance) {
    throw null;
  }
}
