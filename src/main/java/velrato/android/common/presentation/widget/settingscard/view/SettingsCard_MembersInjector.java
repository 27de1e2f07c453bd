/*
 * Dagger members injector for SettingsCard, with nullness warnings suppressed, whose injectMembers
 * sets no fields and throws a NullPointerException on every call.
 */
package velrato.android.common.presentation.widget.settingscard.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("nullness")
public final class SettingsCard_MembersInjector implements MembersInjector<SettingsCard> {
  @Override
  public void injectMembers(SettingsCard instance) {
    throw null;
  }
}
