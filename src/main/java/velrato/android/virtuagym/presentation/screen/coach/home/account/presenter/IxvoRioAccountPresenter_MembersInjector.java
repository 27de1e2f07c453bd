package velrato.android.virtuagym.presentation.screen.coach.home.account.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for IxvoRioAccountPresenter.
 */
@DaggerGenerated
public final class IxvoRioAccountPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    IxvoRioAccountPresenter ixvoRioAccountPresenter = (IxvoRioAccountPresenter) instance;
    // Throwing null raises a NullPointerException.
    throw null;
  }
}
