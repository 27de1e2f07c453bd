/*
 * Dagger Factory that supplies ProfilePickerBus instances to the object graph.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfilePickerBus_Factory implements Factory {
  @Override
  public Object get() {
    // This class keeps no cached instance: each call builds and returns a distinct bus.
    return new ProfilePickerBus();
  }

  public static final class InstanceHolder {
  }
}
