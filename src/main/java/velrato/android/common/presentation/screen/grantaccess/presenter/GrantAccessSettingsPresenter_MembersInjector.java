/*
 * MembersInjector for GrantAccessSettingsPresenter whose injectMembers does nothing, so field
 * injection leaves the presenter's fields unchanged.
 */
package velrato.android.common.presentation.screen.grantaccess.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GrantAccessSettingsPresenter_MembersInjector implements MembersInjector<GrantAccessSettingsPresenter> {
  @Override
  public void injectMembers(GrantAccessSettingsPresenter instance) {
  }
}
