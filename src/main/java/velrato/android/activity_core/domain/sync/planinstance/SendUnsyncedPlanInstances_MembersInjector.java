/*
 * Dagger MembersInjector whose injectMembers casts its argument to SendUnsyncedPlanInstances,
 * failing on other types, then throws a NullPointerException.
 */
package velrato.android.activity_core.domain.sync.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendUnsyncedPlanInstances_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    SendUnsyncedPlanInstances instance = (SendUnsyncedPlanInstances) o;
    throw null;
  }
}
