/*
 * Dagger MembersInjector for ActivityHeartRateSessionDataMapper; injectMembers() assigns no fields
 * and throws a NullPointerException for whatever instance is passed.
 */
package velrato.android.activity_core.domain.db.activityheartratesession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityHeartRateSessionDataMapper_MembersInjector implements MembersInjector<ActivityHeartRateSessionDataMapper> {
  @Override
  public void injectMembers(ActivityHeartRateSessionDataMapper instance) {
    throw null;
  }
}
