/*
 * Dagger MembersInjector for AudioPreferences, operating on an already constructed instance
 * instead of building one.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.model.audio;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioPreferences_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The raw parameter is Object; a wrong type fails this cast with ClassCastException.
    AudioPreferences preferences = (AudioPreferences) instance;
    throw null;
  }
}
