package velrato.android.virtuagym.presentation.screen.coach.home.account.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for IxvoRioAccountPresenter.
 */
@DaggerGenerated
public final class IxvoRioAccountPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new IxvoRioAccountPresenter();
    // Throwing null raises a NullPointerException, so get() never returns.
    throw null;
  }
}
