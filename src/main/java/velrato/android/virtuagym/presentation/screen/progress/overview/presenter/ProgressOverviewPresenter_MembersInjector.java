/*
 * Dagger MembersInjector for a ProgressOverviewPresenter instance that already exists.
 */
package velrato.android.virtuagym.presentation.screen.progress.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProgressOverviewPresenter_MembersInjector
    implements MembersInjector<ProgressOverviewPresenter> {
  @Override
  public void injectMembers(ProgressOverviewPresenter instance) {
    // throw null makes every call fail with a NullPointerException.
    throw null;
  }
}
