/*
 * Implements Dagger's Factory contract for DownloadClubEvents, with get() as the method callers
 * use to obtain one.
 */
package velrato.android.virtuagym.domain.sync.task.clubevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DownloadClubEvents_Factory implements Factory<DownloadClubEvents> {
  @Override
  public DownloadClubEvents get() {
    throw null;
  }
}
