/*
 * Dagger Factory for ActivityHeartRateSessionDataMapper whose get() throws a NullPointerException
 * and never returns a mapper to the caller.
 */
package velrato.android.activity_core.domain.db.activityheartratesession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityHeartRateSessionDataMapper_Factory implements Factory<ActivityHeartRateSessionDataMapper> {
  @Override
  public ActivityHeartRateSessionDataMapper get() {
    throw null;
  }
}
