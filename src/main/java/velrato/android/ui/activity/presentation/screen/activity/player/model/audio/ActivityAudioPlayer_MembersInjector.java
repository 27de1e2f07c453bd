/*
 * Dagger MembersInjector for ActivityAudioPlayer, filling dependencies into a player that already
 * exists, such as one from ActivityAudioPlayer_Factory.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.model.audio;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityAudioPlayer_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Cast from raw Object; arguments that are not an ActivityAudioPlayer fail with
    // ClassCastException.
    ActivityAudioPlayer player = (ActivityAudioPlayer) instance;
    throw null;
  }
}
