/*
 * Implements Dagger's MembersInjector for ScheduleDayPresenter, the hook for filling injected
 * members afterwards.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ScheduleDayPresenter_MembersInjector implements MembersInjector<ScheduleDayPresenter> {
  @Override
  public void injectMembers(ScheduleDayPresenter instance) {
    // Throwing null raises NullPointerException at once, so the instance argument is never read.
    throw null;
  }
}
