/*
 * Implements Dagger's MembersInjector for ScheduleDayFragment, whose members are set on an
 * existing fragment.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ScheduleDayFragment_MembersInjector implements MembersInjector<ScheduleDayFragment> {
  @Override
  public void injectMembers(ScheduleDayFragment instance) {
    // Every call raises NullPointerException before any member of the fragment is assigned.
    throw null;
  }
}
