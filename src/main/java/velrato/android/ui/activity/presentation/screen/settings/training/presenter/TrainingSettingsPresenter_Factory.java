/*
 * Dagger Factory for TrainingSettingsPresenter; get builds the presenter through its no-argument
 * constructor.
 */
package velrato.android.ui.activity.presentation.screen.settings.training.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrainingSettingsPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // Construction only; member injection is a separate step done by
    // TrainingSettingsPresenter_MembersInjector.
    new TrainingSettingsPresenter();
    throw null;
  }
}
