/*
 * Dagger Factory for CoachClientDownloadClubEvents; get() ends in throw null, a
 * NullPointerException, without building an instance.
 */
package velrato.android.virtuagym.domain.sync.task.coach.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientDownloadClubEvents_Factory implements Factory<CoachClientDownloadClubEvents> {
  @Override
  public CoachClientDownloadClubEvents get() {
    throw null;
  }
}
