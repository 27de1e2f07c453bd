/*
 * Dagger factory for SelectCoachClientPresenter; its get method begins by constructing a new
 * presenter instance.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SelectCoachClientPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new SelectCoachClientPresenter();
    throw null;
  }
}
