/*
 * Dagger MembersInjector for TrainingSettingsDisplayDensityInteractor, working on an interactor
 * that already exists instead of constructing one.
 */
package velrato.android.ui.activity.presentation.screen.settings.training.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrainingSettingsDisplayDensityInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The raw interface passes Object, so any other argument type fails here with
    // ClassCastException.
    TrainingSettingsDisplayDensityInteractor interactor = (TrainingSettingsDisplayDensityInteractor) instance;
    throw null;
  }
}
