package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecDownloadForceInsertActivities, filling fields on an
 * instance after its construction.
 */
@DaggerGenerated
public final class ElriTecDownloadForceInsertActivities_MembersInjector implements MembersInjector<ElriTecDownloadForceInsertActivities> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(ElriTecDownloadForceInsertActivities instance) {
    throw null;
  }
}
