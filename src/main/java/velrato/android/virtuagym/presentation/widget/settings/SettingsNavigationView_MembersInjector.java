/*
 * Implements Dagger's raw MembersInjector for SettingsNavigationView, taking an instance that
 * already exists through injectMembers.
 */
package velrato.android.virtuagym.presentation.widget.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class SettingsNavigationView_MembersInjector implements MembersInjector {

  // The constructor has no parameters, so the injector keeps no state.
  public SettingsNavigationView_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // The cast throws ClassCastException for any non-null argument of another type.
    SettingsNavigationView instance = (SettingsNavigationView) o;
    throw null;
  }

}
