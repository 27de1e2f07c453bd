/*
 * Dagger MembersInjector for ActivityRepository; injectMembers() assigns no fields and throws a
 * NullPointerException for any instance passed.
 */
package velrato.android.activity_core.domain.db.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityRepository_MembersInjector implements MembersInjector<ActivityRepository> {
  @Override
  public void injectMembers(ActivityRepository instance) {
    throw null;
  }
}
