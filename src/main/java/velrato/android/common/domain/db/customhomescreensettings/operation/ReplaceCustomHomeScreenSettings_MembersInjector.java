/*
 * Dagger-generated MembersInjector for ReplaceCustomHomeScreenSettings; Dagger calls injectMembers
 * with an instance that already exists, to fill its injected members after construction.
 */
package velrato.android.common.domain.db.customhomescreensettings.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReplaceCustomHomeScreenSettings_MembersInjector implements MembersInjector<ReplaceCustomHomeScreenSettings> {
  @Override
  public void injectMembers(ReplaceCustomHomeScreenSettings desiredObject) {
    throw null;
  }
}
