/*
 * Dagger MembersInjector for ProgressOverviewActivity, acting on an existing activity instance.
 */
package velrato.android.virtuagym.presentation.screen.progress.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProgressOverviewActivity_MembersInjector
    implements MembersInjector<ProgressOverviewActivity> {
  @Override
  public void injectMembers(ProgressOverviewActivity instance) {
    // throw null ends each call with a NullPointerException.
    throw null;
  }
}
