/*
 * Provides DevSettingsPresenter through the Factory interface; each get() builds one with the
 * no-argument constructor and hands it back without keeping a reference.
 */
package velrato.android.common.presentation.screen.devsettings.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevSettingsPresenter_Factory implements Factory<DevSettingsPresenter> {
  @Override
  public DevSettingsPresenter get() {
    return new DevSettingsPresenter();
  }
}
