/*
 * Dagger provider for LocalUriRetrieveInteractor; get builds no instance and exits by throwing
 * instead of returning a value.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LocalUriRetrieveInteractor_Factory implements Factory<LocalUriRetrieveInteractor> {
  @Override
  public LocalUriRetrieveInteractor get() {
    throw null;
  }
}
