/*
 * Implements Dagger's MembersInjector contract for ActivityListItemLinkInteractor, where
 * injectMembers works on a caller-supplied instance instead of creating the interactor itself.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityListItemLinkInteractor_MembersInjector implements MembersInjector<ActivityListItemLinkInteractor> {
  @Override
  public void injectMembers(ActivityListItemLinkInteractor instance) {
    throw null;
  }
}
