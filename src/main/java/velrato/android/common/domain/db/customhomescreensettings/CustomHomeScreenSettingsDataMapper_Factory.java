/*
 * Dagger-generated Factory that supplies CustomHomeScreenSettingsDataMapper instances to the
 * dependency graph, needing no dependencies because the mapper has a no-argument constructor.
 */
package velrato.android.common.domain.db.customhomescreensettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CustomHomeScreenSettingsDataMapper_Factory implements Factory<CustomHomeScreenSettingsDataMapper> {
  @Override
  public CustomHomeScreenSettingsDataMapper get() {
    // A new mapper on every call; the factory keeps no instance, so nothing is shared between
    // callers.
    return new CustomHomeScreenSettingsDataMapper();
  }

  public static final class InstanceHolder {
  }
}
