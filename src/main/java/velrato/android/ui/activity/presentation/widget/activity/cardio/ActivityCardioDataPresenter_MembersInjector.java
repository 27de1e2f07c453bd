/*
 * Implements Dagger's MembersInjector contract for ActivityCardioDataPresenter, so a component can
 * pass an already built presenter instance to injectMembers.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityCardioDataPresenter_MembersInjector implements MembersInjector<ActivityCardioDataPresenter> {
  @Override
  public void injectMembers(ActivityCardioDataPresenter instance) {
    throw null;
  }
}
