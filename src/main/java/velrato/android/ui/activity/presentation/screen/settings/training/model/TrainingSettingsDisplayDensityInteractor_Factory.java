/*
 * Dagger Factory acting as the provider of TrainingSettingsDisplayDensityInteractor for the
 * dependency graph.
 */
package velrato.android.ui.activity.presentation.screen.settings.training.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrainingSettingsDisplayDensityInteractor_Factory implements Factory {
  // Raw Factory, so get is typed Object and callers must cast.
  @Override
  public Object get() {
    throw null;
  }
}
