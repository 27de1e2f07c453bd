/*
 * Dagger MembersInjector for ActivityHistoryRetrieveInteractor; its only method, injectMembers,
 * takes an interactor instance that the caller has already constructed.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityHistoryRetrieveInteractor_MembersInjector implements MembersInjector<ActivityHistoryRetrieveInteractor> {
  @Override
  public void injectMembers(ActivityHistoryRetrieveInteractor instance) {
    throw null;
  }
}
