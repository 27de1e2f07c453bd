/*
 * Dagger MembersInjector for CoachClientDownloadForceInsertActivities, marked as generated with
 * unused warnings suppressed; injectMembers throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientDownloadForceInsertActivities_MembersInjector implements MembersInjector<CoachClientDownloadForceInsertActivities> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(CoachClientDownloadForceInsertActivities instance) {
    throw null;
  }
}
