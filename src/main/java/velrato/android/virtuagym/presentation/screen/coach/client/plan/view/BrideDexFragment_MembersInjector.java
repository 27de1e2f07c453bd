package velrato.android.virtuagym.presentation.screen.coach.client.plan.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for BrideDexFragment, accepting an untyped instance.
 */
@DaggerGenerated
public final class BrideDexFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Passing anything but a BrideDexFragment fails here with ClassCastException.
    BrideDexFragment fragment = (BrideDexFragment) instance;
    throw null;
  }
}
