/*
 * Dagger MembersInjector for TrainingSettingsPresenter, applied to an existing presenter such as
 * one built by TrainingSettingsPresenter_Factory.
 */
package velrato.android.ui.activity.presentation.screen.settings.training.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrainingSettingsPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Narrows the raw Object argument; a wrong type fails with ClassCastException.
    TrainingSettingsPresenter presenter = (TrainingSettingsPresenter) instance;
    throw null;
  }
}
