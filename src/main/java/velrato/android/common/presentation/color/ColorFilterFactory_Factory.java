/*
 * Dagger provider for ColorFilterFactory: each get call builds a new instance with the no-argument
 * constructor, with no caching or dependencies.
 */
package velrato.android.common.presentation.color;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ColorFilterFactory_Factory implements Factory<ColorFilterFactory> {
  @Override
  public ColorFilterFactory get() {
    return new ColorFilterFactory();
  }

  public static final class InstanceHolder {
  }
}
