/*
 * Dagger Factory for GrantAccessSettingsPresenter; the class stores nothing, and get() constructs
 * a brand-new presenter with no arguments every time it runs.
 */
package velrato.android.common.presentation.screen.grantaccess.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GrantAccessSettingsPresenter_Factory implements Factory<GrantAccessSettingsPresenter> {
  @Override
  public GrantAccessSettingsPresenter get() {
    return new GrantAccessSettingsPresenter();
  }
}
