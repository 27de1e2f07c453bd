/*
 * Implements Dagger's Factory interface for RegisterCoachBasicInfoPresenter, whose get() method is
 * the entry point Dagger uses whenever a component needs that basic-info presenter.
 */
package velrato.android.virtuagym.presentation.screen.coach.welcome.registercoach.basicInfo.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterCoachBasicInfoPresenter_Factory implements Factory<RegisterCoachBasicInfoPresenter> {
  @Override
  public RegisterCoachBasicInfoPresenter get() {
    new RegisterCoachBasicInfoPresenter();
    throw null;
  }
}
