/*
 * Dagger member injector for ActivityVideoViewPresenter; injectMembers sets no member of the
 * instance it is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityVideoViewPresenter_MembersInjector implements MembersInjector<ActivityVideoViewPresenter> {
  @Override
  public void injectMembers(ActivityVideoViewPresenter instance) {
    throw null;
  }
}
