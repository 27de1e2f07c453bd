/*
 * Dagger MembersInjector for ActivityDataMapper; injectMembers() sets nothing on the instance and
 * throws a NullPointerException on every call.
 */
package velrato.android.activity_core.domain.db.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDataMapper_MembersInjector implements MembersInjector<ActivityDataMapper> {
  @Override
  public void injectMembers(ActivityDataMapper instance) {
    throw null;
  }
}
