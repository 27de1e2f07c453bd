/*
 * Dagger MembersInjector for CovidConfirmationPresenter; injectMembers throws a
 * NullPointerException on every call, so no dependency is ever set on the presenter.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CovidConfirmationPresenter_MembersInjector implements MembersInjector<CovidConfirmationPresenter> {
  @Override
  public void injectMembers(CovidConfirmationPresenter instance) {
    throw null;
  }
}
