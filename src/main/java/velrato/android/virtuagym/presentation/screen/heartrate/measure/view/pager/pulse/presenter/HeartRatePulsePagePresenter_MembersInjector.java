/*
 * Dagger MembersInjector for HeartRatePulsePagePresenter, handed an already constructed presenter
 * through injectMembers, so it works on the given instance and returns nothing.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRatePulsePagePresenter_MembersInjector implements MembersInjector<HeartRatePulsePagePresenter> {
  @Override
  public void injectMembers(HeartRatePulsePagePresenter instance) {
    throw null;
  }
}
