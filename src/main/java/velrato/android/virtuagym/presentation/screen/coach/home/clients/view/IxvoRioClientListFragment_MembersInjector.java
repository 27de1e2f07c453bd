package velrato.android.virtuagym.presentation.screen.coach.home.clients.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for IxvoRioClientListFragment.
 */
@DaggerGenerated
public final class IxvoRioClientListFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    IxvoRioClientListFragment ixvoRioClientListFragment = (IxvoRioClientListFragment) instance;
    // Throwing null raises a NullPointerException.
    throw null;
  }
}
