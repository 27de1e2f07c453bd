/*
 * Dagger MembersInjector for CreatePlannedActivitiesForDay; injectMembers() assigns no fields and
 * throws a NullPointerException for any instance passed in.
 */
package velrato.android.activity_core.domain.db.activity.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CreatePlannedActivitiesForDay_MembersInjector implements MembersInjector<CreatePlannedActivitiesForDay> {
  @Override
  public void injectMembers(CreatePlannedActivitiesForDay instance) {
    throw null;
  }
}
