/*
 * Implements Dagger's MembersInjector interface for ActivityHistoryPresenter, exposing
 * injectMembers, which takes an existing presenter object as its single argument.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityHistoryPresenter_MembersInjector implements MembersInjector<ActivityHistoryPresenter> {
  @Override
  public void injectMembers(ActivityHistoryPresenter instance) {
    throw null;
  }
}
