/*
 * Dagger provider for LocalVideoDownloadInteractor; get builds no instance and exits by throwing
 * instead of returning a value.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LocalVideoDownloadInteractor_Factory implements Factory<LocalVideoDownloadInteractor> {
  @Override
  public LocalVideoDownloadInteractor get() {
    throw null;
  }
}
