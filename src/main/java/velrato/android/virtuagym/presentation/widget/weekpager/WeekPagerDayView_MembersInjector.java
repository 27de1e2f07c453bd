/*
 * Dagger members injector for WeekPagerDayView, holding no providers.
 */
package velrato.android.virtuagym.presentation.widget.weekpager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WeekPagerDayView_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Only a WeekPagerDayView is accepted; anything else fails this cast with ClassCastException.
    WeekPagerDayView view = (WeekPagerDayView) instance;
    throw null;
  }
}
