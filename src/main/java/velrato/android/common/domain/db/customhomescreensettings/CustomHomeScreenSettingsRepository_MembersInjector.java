/*
 * Dagger-generated MembersInjector for CustomHomeScreenSettingsRepository; Dagger calls
 * injectMembers with an instance that already exists, to fill its injected members after
 * construction.
 */
package velrato.android.common.domain.db.customhomescreensettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CustomHomeScreenSettingsRepository_MembersInjector implements MembersInjector<CustomHomeScreenSettingsRepository> {
  @Override
  public void injectMembers(CustomHomeScreenSettingsRepository desiredObject) {
    throw null;
  }
}
