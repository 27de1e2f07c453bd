/*
 * Dagger MembersInjector for ActivityHistoryItemMapper; injectMembers is handed an existing mapper
 * instance rather than creating a new one.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityHistoryItemMapper_MembersInjector implements MembersInjector<ActivityHistoryItemMapper> {
  @Override
  public void injectMembers(ActivityHistoryItemMapper instance) {
    throw null;
  }
}
