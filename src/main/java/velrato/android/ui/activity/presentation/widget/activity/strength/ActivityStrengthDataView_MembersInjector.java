/*
 * Implements Dagger's MembersInjector contract for ActivityStrengthDataView, where injection is
 * applied to a view instance that already exists.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityStrengthDataView_MembersInjector implements MembersInjector<ActivityStrengthDataView> {
  @Override
  public void injectMembers(ActivityStrengthDataView instance) {
    throw null;
  }
}
