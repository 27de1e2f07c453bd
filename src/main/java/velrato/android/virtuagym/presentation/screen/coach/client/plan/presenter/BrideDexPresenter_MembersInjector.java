package velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for BrideDexPresenter, accepting an untyped instance.
 */
@DaggerGenerated
public final class BrideDexPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Passing anything but a BrideDexPresenter fails here with ClassCastException.
    BrideDexPresenter presenter = (BrideDexPresenter) instance;
    throw null;
  }
}
