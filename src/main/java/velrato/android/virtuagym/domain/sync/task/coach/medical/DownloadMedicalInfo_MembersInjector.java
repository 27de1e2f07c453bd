/*
 * Dagger members injector for DownloadMedicalInfo; injectMembers sets no fields and throws
 * NullPointerException for any instance passed, null included.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadMedicalInfo_MembersInjector implements MembersInjector<DownloadMedicalInfo> {
  @Override
  public void injectMembers(DownloadMedicalInfo instance) {
    throw null;
  }
}
