/*
 * Dagger-generated factory for CoachHomeClientListPresenter, whose get calls the presenter's
 * no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachHomeClientListPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new CoachHomeClientListPresenter();
    throw null;
  }
}
