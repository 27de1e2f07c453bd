/*
 * Dagger factory for DownloadMemberNotes; get() never yields an object and throws
 * NullPointerException on every request.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DownloadMemberNotes_Factory implements Factory<DownloadMemberNotes> {
  @Override
  public DownloadMemberNotes get() {
    throw null;
  }
}
