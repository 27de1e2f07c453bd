package velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for BrideDexPresenter, which has a no-argument constructor.
 */
@DaggerGenerated
public final class BrideDexPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // The presenter is constructed first, so constructor side effects run on every call.
    new BrideDexPresenter();
    throw null;
  }
}
