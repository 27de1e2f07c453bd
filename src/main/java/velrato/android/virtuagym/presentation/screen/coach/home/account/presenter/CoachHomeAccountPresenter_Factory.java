/*
 * Dagger Factory binding for CoachHomeAccountPresenter, which get() builds through the presenter's
 * no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.account.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachHomeAccountPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new CoachHomeAccountPresenter();
    throw null;
  }
}
