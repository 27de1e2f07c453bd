/*
 * Dagger MembersInjector for ActivityHeartRateSessionRepository; injectMembers() assigns no fields
 * and throws a NullPointerException for whatever instance is passed.
 */
package velrato.android.activity_core.domain.db.activityheartratesession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityHeartRateSessionRepository_MembersInjector implements MembersInjector<ActivityHeartRateSessionRepository> {
  @Override
  public void injectMembers(ActivityHeartRateSessionRepository instance) {
    throw null;
  }
}
