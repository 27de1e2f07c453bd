/*
 * Dagger MembersInjector for HeartRatePulsePageFragment; the fragment is created elsewhere and
 * then passed to injectMembers, which receives it as its only argument.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRatePulsePageFragment_MembersInjector implements MembersInjector<HeartRatePulsePageFragment> {
  @Override
  public void injectMembers(HeartRatePulsePageFragment instance) {
    throw null;
  }
}
