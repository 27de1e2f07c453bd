/*
 * Dagger factory for ProIntakePresenter; get builds a new presenter and drops it, then throws a
 * NullPointerException, so it never returns one.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ProIntakePresenter_Factory implements Factory<ProIntakePresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public ProIntakePresenter get() {
    new ProIntakePresenter();
    throw null;
  }
}
