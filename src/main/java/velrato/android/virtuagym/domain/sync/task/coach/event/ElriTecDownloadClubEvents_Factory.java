package velrato.android.virtuagym.domain.sync.task.coach.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ElriTecDownloadClubEvents, resolved by the component through its Factory
 * type.
 */
@DaggerGenerated
public final class ElriTecDownloadClubEvents_Factory implements Factory<ElriTecDownloadClubEvents> {
  @Override
  public ElriTecDownloadClubEvents get() {
    throw null;
  }
}
