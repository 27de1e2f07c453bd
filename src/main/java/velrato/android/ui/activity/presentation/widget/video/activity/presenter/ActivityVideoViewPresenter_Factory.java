/*
 * Dagger provider for ActivityVideoViewPresenter; get runs the no-argument constructor, so its
 * work still happens, then throws without returning the object.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityVideoViewPresenter_Factory implements Factory<ActivityVideoViewPresenter> {
  @Override
  public ActivityVideoViewPresenter get() {
    new ActivityVideoViewPresenter();
    throw null;
  }
}
