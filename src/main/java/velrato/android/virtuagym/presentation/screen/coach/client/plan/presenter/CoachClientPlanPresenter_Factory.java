/*
 * Dagger factory for CoachClientPlanPresenter, implementing the raw Factory interface, so get is
 * typed to return Object.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachClientPlanPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // The presenter's constructor takes no arguments.
    new CoachClientPlanPresenter();
    throw null;
  }
}
