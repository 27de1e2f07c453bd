/*
 * Dagger Factory acting as the provider of ActivityPlayerPageModel instances for the dependency
 * graph.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerPageModel_Factory implements Factory {
  // Declared raw, so get returns Object and callers must cast the result.
  @Override
  public Object get() {
    throw null;
  }
}
