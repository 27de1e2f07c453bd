/*
 * MembersInjector for DevSettingsActivity with an empty injectMembers, so the activity gains no
 * injected fields through this class.
 */
package velrato.android.common.presentation.screen.devsettings.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevSettingsActivity_MembersInjector implements MembersInjector<DevSettingsActivity> {
  @Override
  public void injectMembers(DevSettingsActivity instance) {
  }
}
