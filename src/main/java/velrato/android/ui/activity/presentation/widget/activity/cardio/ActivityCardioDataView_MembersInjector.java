/*
 * Implements Dagger's MembersInjector contract for ActivityCardioDataView, so a component can pass
 * a view that was already constructed to injectMembers.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityCardioDataView_MembersInjector implements MembersInjector<ActivityCardioDataView> {
  @Override
  public void injectMembers(ActivityCardioDataView instance) {
    throw null;
  }
}
