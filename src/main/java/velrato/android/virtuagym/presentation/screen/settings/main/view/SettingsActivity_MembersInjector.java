/*
 * Implements Dagger's MembersInjector for SettingsActivity, the hook for assigning members after
 * creation.
 */
package velrato.android.virtuagym.presentation.screen.settings.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  @Override
  public void injectMembers(SettingsActivity instance) {
    // Throwing null raises NullPointerException, leaving the activity unchanged.
    throw null;
  }
}
