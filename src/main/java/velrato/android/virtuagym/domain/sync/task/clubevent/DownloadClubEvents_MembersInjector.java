/*
 * Implements Dagger's MembersInjector contract for DownloadClubEvents: injectMembers receives an
 * instance that already exists, whose injectable members are to be filled.
 */
package velrato.android.virtuagym.domain.sync.task.clubevent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadClubEvents_MembersInjector implements MembersInjector<DownloadClubEvents> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(DownloadClubEvents instance) {
    throw null;
  }
}
