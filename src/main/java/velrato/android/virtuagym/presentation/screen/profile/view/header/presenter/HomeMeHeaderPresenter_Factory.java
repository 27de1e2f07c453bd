/*
 * Dagger factory for HomeMeHeaderPresenter; get creates a presenter and discards it, then throws a
 * NullPointerException, so no instance reaches the caller.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HomeMeHeaderPresenter_Factory implements Factory<HomeMeHeaderPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public HomeMeHeaderPresenter get() {
    new HomeMeHeaderPresenter();
    throw null;
  }
}
