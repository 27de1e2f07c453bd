/*
 * Dagger members injector for PrivacySettingsActivity; injectMembers receives an activity instance
 * that already exists instead of constructing a new one.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PrivacySettingsActivity_MembersInjector implements MembersInjector<PrivacySettingsActivity> {
  @Override
  public void injectMembers(PrivacySettingsActivity instance) {
    throw null;
  }
}
