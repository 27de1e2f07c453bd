/*
 * Dagger Factory for DevSettingsModel whose get() calls the no-argument constructor directly,
 * producing a new model on every call.
 */
package velrato.android.common.presentation.screen.devsettings.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevSettingsModel_Factory implements Factory<DevSettingsModel> {
  @Override
  public DevSettingsModel get() {
    // No caching happens here, so two get() calls give two distinct objects.
    return new DevSettingsModel();
  }

  public static final class InstanceHolder {
  }
}
