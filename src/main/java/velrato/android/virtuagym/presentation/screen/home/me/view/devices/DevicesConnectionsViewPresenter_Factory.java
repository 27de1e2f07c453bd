/*
 * Dagger Factory that the object graph calls to obtain a DevicesConnectionsViewPresenter.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.devices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevicesConnectionsViewPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // The constructed presenter is discarded, and throw null raises NullPointerException, so
    // callers never receive an instance.
    new DevicesConnectionsViewPresenter();
    throw null;
  }
}
