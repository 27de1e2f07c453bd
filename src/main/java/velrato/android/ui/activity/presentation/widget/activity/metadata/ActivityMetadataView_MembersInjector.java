/*
 * Implements Dagger's MembersInjector contract for ActivityMetadataView, so injection targets a
 * view instance that exists before injectMembers is called.
 */
package velrato.android.ui.activity.presentation.widget.activity.metadata;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityMetadataView_MembersInjector implements MembersInjector<ActivityMetadataView> {
  @Override
  public void injectMembers(ActivityMetadataView instance) {
    throw null;
  }
}
