/*
 * Dagger Factory for ActivityAudioPlayer; get creates the player through its no-argument
 * constructor.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.model.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityAudioPlayer_Factory implements Factory {
  @Override
  public Object get() {
    // Each get call constructs a fresh player; no instance is cached in this factory.
    new ActivityAudioPlayer();
    throw null;
  }
}
