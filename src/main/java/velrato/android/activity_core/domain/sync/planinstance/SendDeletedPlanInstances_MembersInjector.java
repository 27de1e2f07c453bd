/*
 * Dagger MembersInjector whose injectMembers casts its argument to SendDeletedPlanInstances and
 * then throws a NullPointerException, setting no fields.
 */
package velrato.android.activity_core.domain.sync.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendDeletedPlanInstances_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    SendDeletedPlanInstances instance = (SendDeletedPlanInstances) o;
    throw null;
  }
}
