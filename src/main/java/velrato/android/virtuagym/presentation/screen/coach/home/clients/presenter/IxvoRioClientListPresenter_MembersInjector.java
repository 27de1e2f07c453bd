package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for IxvoRioClientListPresenter.
 */
@DaggerGenerated
public final class IxvoRioClientListPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    IxvoRioClientListPresenter ixvoRioClientListPresenter = (IxvoRioClientListPresenter) instance;
    // Throwing null raises a NullPointerException.
    throw null;
  }
}
