/*
 * Dagger-generated Factory registered for CustomHomeScreenSettingsRepository; get() is the single
 * method the component calls when a dependent needs that type.
 */
package velrato.android.common.domain.db.customhomescreensettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CustomHomeScreenSettingsRepository_Factory implements Factory<CustomHomeScreenSettingsRepository> {
  @Override
  public CustomHomeScreenSettingsRepository get() {
    throw null;
  }
}
