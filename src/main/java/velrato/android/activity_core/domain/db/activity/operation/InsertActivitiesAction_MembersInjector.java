/*
 * Dagger MembersInjector for InsertActivitiesAction; injectMembers() assigns no fields and throws
 * a NullPointerException for any instance passed in.
 */
package velrato.android.activity_core.domain.db.activity.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class InsertActivitiesAction_MembersInjector implements MembersInjector<InsertActivitiesAction> {
  @Override
  public void injectMembers(InsertActivitiesAction instance) {
    throw null;
  }
}
