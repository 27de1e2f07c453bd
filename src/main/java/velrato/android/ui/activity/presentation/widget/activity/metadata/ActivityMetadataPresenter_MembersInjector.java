/*
 * Implements Dagger's MembersInjector contract for ActivityMetadataPresenter, whose injectMembers
 * operates on an already-constructed presenter passed in by the caller.
 */
package velrato.android.ui.activity.presentation.widget.activity.metadata;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityMetadataPresenter_MembersInjector implements MembersInjector<ActivityMetadataPresenter> {
  @Override
  public void injectMembers(ActivityMetadataPresenter instance) {
    throw null;
  }
}
