/*
 * Dagger members injector for DownloadMemberNotes whose injectMembers assigns nothing and throws
 * NullPointerException for whatever instance it receives.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadMemberNotes_MembersInjector implements MembersInjector<DownloadMemberNotes> {
  @Override
  public void injectMembers(DownloadMemberNotes instance) {
    throw null;
  }
}
