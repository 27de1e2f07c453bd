/*
 * Dagger MembersInjector for CoachClientDownloadActivities, marked as generated with unused
 * warnings suppressed; injectMembers throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientDownloadActivities_MembersInjector implements MembersInjector<CoachClientDownloadActivities> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(CoachClientDownloadActivities instance) {
    throw null;
  }
}
