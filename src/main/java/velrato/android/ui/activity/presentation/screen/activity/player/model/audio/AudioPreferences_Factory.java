/*
 * Dagger Factory acting as the provider of AudioPreferences for the dependency graph.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.model.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioPreferences_Factory implements Factory {
  // Raw Factory, so get is typed Object and callers must cast.
  @Override
  public Object get() {
    throw null;
  }
}
