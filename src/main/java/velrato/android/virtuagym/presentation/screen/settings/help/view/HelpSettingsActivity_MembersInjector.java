/*
 * Implements Dagger's MembersInjector for HelpSettingsActivity, whose members are injected on an
 * existing activity.
 */
package velrato.android.virtuagym.presentation.screen.settings.help.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HelpSettingsActivity_MembersInjector implements MembersInjector<HelpSettingsActivity> {
  @Override
  public void injectMembers(HelpSettingsActivity instance) {
    // Every call raises NullPointerException without reading the instance.
    throw null;
  }
}
