/*
 * Dagger Factory serving as the provider of ActivityPlayerRetrieveInteractor for the dependency
 * graph.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerRetrieveInteractor_Factory implements Factory {
  // Raw Factory, so get returns Object and callers must cast.
  @Override
  public Object get() {
    throw null;
  }
}
