/*
 * Implements Dagger's MembersInjector contract for ActivityHistoryInteractor, so a component can
 * pass an already built interactor instance to injectMembers.
 */
package velrato.android.ui.activity.presentation.widget.activity.history;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityHistoryInteractor_MembersInjector implements MembersInjector<ActivityHistoryInteractor> {
  @Override
  public void injectMembers(ActivityHistoryInteractor instance) {
    throw null;
  }
}
