/*
 * Implements Dagger's Factory contract for ActivityMetadataPresenter, with get() as the provider
 * method Dagger invokes to supply this presenter.
 */
package velrato.android.ui.activity.presentation.widget.activity.metadata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityMetadataPresenter_Factory implements Factory<ActivityMetadataPresenter> {
  @Override
  public ActivityMetadataPresenter get() {
    new ActivityMetadataPresenter();
    throw null;
  }
}
