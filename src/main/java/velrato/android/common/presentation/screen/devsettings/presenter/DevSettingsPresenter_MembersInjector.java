/*
 * Injects nothing into a DevSettingsPresenter: injectMembers is empty, so calling it has no effect
 * on the presenter or any other state.
 */
package velrato.android.common.presentation.screen.devsettings.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevSettingsPresenter_MembersInjector implements MembersInjector<DevSettingsPresenter> {
  @Override
  public void injectMembers(DevSettingsPresenter instance) {
  }
}
