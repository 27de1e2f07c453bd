/*
 * Dagger MembersInjector whose injectMembers casts its argument to DownloadPlanInstances and then
 * throws a NullPointerException, setting no fields.
 */
package velrato.android.activity_core.domain.sync.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadPlanInstances_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    DownloadPlanInstances instance = (DownloadPlanInstances) o;
    throw null;
  }
}
