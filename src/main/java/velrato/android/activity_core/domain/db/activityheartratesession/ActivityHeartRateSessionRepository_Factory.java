/*
 * Dagger Factory for ActivityHeartRateSessionRepository whose get() throws a NullPointerException
 * and never returns a repository to the caller.
 */
package velrato.android.activity_core.domain.db.activityheartratesession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityHeartRateSessionRepository_Factory implements Factory<ActivityHeartRateSessionRepository> {
  @Override
  public ActivityHeartRateSessionRepository get() {
    throw null;
  }
}
