package velrato.android.virtuagym.presentation.screen.coach.home.account.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for IxvoRioAccountFragment.
 */
@DaggerGenerated
public final class IxvoRioAccountFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    IxvoRioAccountFragment ixvoRioAccountFragment = (IxvoRioAccountFragment) instance;
    // Throwing null raises a NullPointerException.
    throw null;
  }
}
