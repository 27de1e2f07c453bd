/*
 * Implements Dagger's MembersInjector contract for ActivityListItemOrderInteractor; injectMembers
 * targets an existing interactor, so construction and member injection stay separate steps.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityListItemOrderInteractor_MembersInjector implements MembersInjector<ActivityListItemOrderInteractor> {
  @Override
  public void injectMembers(ActivityListItemOrderInteractor instance) {
    throw null;
  }
}
