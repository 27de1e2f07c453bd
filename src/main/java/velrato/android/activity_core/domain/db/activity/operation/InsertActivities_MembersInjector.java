/*
 * Dagger MembersInjector for InsertActivities; injectMembers() assigns no fields and throws a
 * NullPointerException for any instance passed.
 */
package velrato.android.activity_core.domain.db.activity.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class InsertActivities_MembersInjector implements MembersInjector<InsertActivities> {
  @Override
  public void injectMembers(InsertActivities instance) {
    throw null;
  }
}
