/*
 * Dagger MembersInjector for ActivityHistoryRepository, declaring injectMembers, which receives an
 * already existing repository instance as its parameter.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityHistoryRepository_MembersInjector implements MembersInjector<ActivityHistoryRepository> {
  @Override
  public void injectMembers(ActivityHistoryRepository instance) {
    throw null;
  }
}
