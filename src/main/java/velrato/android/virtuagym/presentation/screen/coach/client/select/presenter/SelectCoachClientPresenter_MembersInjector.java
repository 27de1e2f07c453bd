/*
 * Dagger members injector for SelectCoachClientPresenter; injectMembers casts the object it is
 * given to that presenter type, so passing any other type fails with ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SelectCoachClientPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    SelectCoachClientPresenter selectCoachClientPresenter = (SelectCoachClientPresenter) instance;
    throw null;
  }
}
