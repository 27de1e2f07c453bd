/*
 * Dagger MembersInjector whose injectMembers casts its argument to SendUpdatedPlanInstances and
 * then throws a NullPointerException, setting no fields.
 */
package velrato.android.activity_core.domain.sync.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendUpdatedPlanInstances_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    SendUpdatedPlanInstances instance = (SendUpdatedPlanInstances) o;
    throw null;
  }
}
