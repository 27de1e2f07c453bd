package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecDownloadActivities, filling fields on an instance after
 * its construction.
 */
@DaggerGenerated
public final class ElriTecDownloadActivities_MembersInjector implements MembersInjector<ElriTecDownloadActivities> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(ElriTecDownloadActivities instance) {
    throw null;
  }
}
