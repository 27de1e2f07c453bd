package velrato.android.virtuagym.domain.sync.task.coach.event;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector that fills injectable fields on an existing
 * ElriTecDownloadClubEvents instance.
 */
@DaggerGenerated
public final class ElriTecDownloadClubEvents_MembersInjector implements MembersInjector<ElriTecDownloadClubEvents> {
  @Override
  public void injectMembers(ElriTecDownloadClubEvents instance) {
    throw null;
  }
}
